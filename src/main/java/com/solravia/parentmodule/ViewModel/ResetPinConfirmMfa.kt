/*
 * Sends the reset-PIN confirmation POST for a card and turns the reply into an ApiResult for
 * ParentDashboardVM. The endpoint is built from cardId, and the request carries JSON, app-key and
 * cookie headers with no query parameters. The call is enqueued, so the outcome arrives in
 * Retrofit callbacks. A successful reply's body is parsed into ResetSuccess with Gson, and the
 * response is then passed to parseHeader. Any HTTP error, empty or null body, parse exception or
 * transport failure becomes ApiResult.Error, and every outcome is handed to handleApiResult with
 * _resetPinConfirmResponseMFA.
 */
package com.solravia.parentmodule.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Pcard.ResetSuccess
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.solravia.otpmodule.Constants as OtpConstants

/**
 * Returns before the request completes, so callers read the outcome through parentDashboardVM
 * rather than from a return value.
 */
fun resetPinConfirmMfa(
    cardId: String,
    requestBody: RequestBody,
    parentDashboardVM: ParentDashboardVM
)
{
    val endpoint = Constants.postResetPinConfirm(cardId)
    val networkManager = NetworkManager.getInstance()
    networkManager.createCall(
        apiService = networkManager.createService(),
        endpoint = endpoint,
        requestType = HttpMethod.POST.toString(),
        headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            OtpConstants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.MX_APIKEY.value,
            OtpConstants.Companion.Header.X_APP_KEYWORD_FB.key to OtpConstants.Companion.Header.X_APP_KEYWORD_FB.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        ),
        params = emptyMap(),
        body = requestBody
    ).enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // This buffered branch runs only when the endpoint string contains that promotions
            // substring; every other endpoint takes the streaming branch below.
            val result: ApiResult<ResetSuccess> = if (endpoint.contains("promotions?category_id=2")) {
                Log.e("bigres", "here")
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        try {
                            val source = body.source()
                            val stringBuilder = StringBuilder()
                            // Read the whole body.
                            while (!source.exhausted()) {
                                // readString consumes everything left in the source, so the loop
                                // normally finishes after one pass.
                                stringBuilder.append(source.readString(Charsets.UTF_8))
                            }
                            val jsonResponse = stringBuilder.toString()
                            if(jsonResponse.isNotEmpty()){
                                val gson = Gson()
                                val listType = object : TypeToken<ResetSuccess>() {}.type
                                val responseList = gson.fromJson<ResetSuccess>(jsonResponse, listType)
                                // Headers reach parseHeader only after parsing succeeds, so a body
                                // that fails to parse leaves them unprocessed.
                                networkManager.parseHeader(response)
                                ApiResult.Success(responseList)
                            } else {
                                ApiResult.Error(Exception("Response body is empty"))
                            }
                        } catch (e: Exception) {
                            Log.e("Error", "Exception while reading response: ${e.message}", e)
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } ?: ApiResult.Error(Exception("Response body is null"))
                } else {
                    // The message is built from the HTTP status text and code only; the error body
                    // is not read.
                    val errorMessage = networkManager.getNetworkErrorMessage(response.message(), response.code())
                    ApiResult.Error(Exception(errorMessage))
                }
            } else {
                Log.e("bigres", "default")
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        try {
                            val listType = object : TypeToken<ResetSuccess>() {}.type
                            // Parses directly from the body's character stream, without first
                            // copying it into a string.
                            val responseList = Gson().fromJson<ResetSuccess>(body.charStream(), listType)
                            networkManager.parseHeader(response)
                            ApiResult.Success(responseList)
                        } catch (e: Exception) {
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }

                    } ?: ApiResult.Error(Exception("Response body is null"))
                } else {
                    val errorMessage = networkManager.getNetworkErrorMessage(response.message(), response.code())
                    ApiResult.Error(Exception(errorMessage))
                }
            }
            // Both branches produce result before this single dispatch, so the view model gets one
            // call per response.
            parentDashboardVM.handleApiResult(result, parentDashboardVM._resetPinConfirmResponseMFA)
        }
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // Transport failures such as a lost connection or a cancelled call pass their
            // Throwable unchanged into the same handler and LiveData.
            parentDashboardVM.handleApiResult(ApiResult.Error(t), parentDashboardVM._resetPinConfirmResponseMFA)
        }
    })
}
