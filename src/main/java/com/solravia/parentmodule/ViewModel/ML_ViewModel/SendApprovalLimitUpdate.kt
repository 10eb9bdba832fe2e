/*
 * Sends a PUT that updates the approval limit identified by limitID and publishes the outcome to
 * _alResponse as an ApiResult. The endpoint comes from Constants, and the headers add JSON content
 * type and accept, the app keyword values and the cookie. The caller's RequestBody goes out as is
 * through NetworkManager's createService and createCall. The call is enqueued, so the function
 * returns before any response and the result is delivered later on Retrofit's callback. onResponse
 * picks one of two parsing paths by the endpoint text and turns the response into Success with a
 * LimitModel or into Error, then hands that to handleApiResult, while onFailure forwards the
 * throwable directly.
 */
package com.solravia.parentmodule.ViewModel.ML_ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.LimitModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback

internal suspend fun MlLimitsViewModel.sendApprovalLimitUpdate(
    limitID: String,
    requestBody: RequestBody
) {

    val networkManager = NetworkManager.getInstance()
    val updateApprovalLimit = Constants.updateApprovalLimit(
        limitID
    )
    val httpMethod = HttpMethod.PUT.toString()
    val header = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.MX_APIKEY.value,
        com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.key to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.value,
        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
    )
    // No query parameters are added; the endpoint string is sent as built.
    val queryParams = emptyMap<String, String>()

    val bodyObject = requestBody

    val model = networkManager.createService()

    val call: Call<ResponseBody> = networkManager.createCall(
        apiService = model,
        endpoint = updateApprovalLimit,
        requestType = httpMethod,
        headers = header,
        params = queryParams,
        body = bodyObject
    )

    call.enqueue(object : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // Transport failures, such as no connection or a cancelled call, reach here, and the
            // throwable is wrapped unchanged.
            handleApiResult(ApiResult.Error(t), _alResponse)
        }

        override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {

            // The branch depends only on whether the built endpoint contains this exact substring;
            // any other endpoint, whatever the status, takes the charStream path below.
            val result = if (updateApprovalLimit.contains("promotions?category_id=2")) {

                Log.e("bigres", "here")
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        try {
                            val bufferedSource = responseBody.source()
                            val sb = StringBuilder()
                            // Collects the whole body into a string, so an empty string
                            // can be rejected before Gson runs.
                            while (!bufferedSource.exhausted()) {
                                val chunk = bufferedSource.readString(Charsets.UTF_8)
                                sb.append(chunk)
                            }
                            val responseString = sb.toString()
                            if (responseString.isNotEmpty()) {
                                val bigResponse = Gson().fromJson<LimitModel>(
                                    responseString, object : TypeToken<LimitModel>() {}.type
                                )

                                // Response headers go to NetworkManager only after Gson returns,
                                // so a parse exception skips parseHeader.
                                networkManager.parseHeader(response = response)

                                ApiResult.Success(bigResponse)
                            } else {
                                ApiResult.Error(Exception("Response body is empty"))
                            }

                        } catch (e: Exception) {
                            // Any exception from reading or parsing is logged here with its stack
                            // trace, but only the message is kept in the Error.
                            Log.e("Error", "Exception while reading response: ${e.message}", e)
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } else {
                        ApiResult.Error(Exception("Response body is null"))
                    }

                } else {
                    // Non-2xx statuses skip the body; NetworkManager builds the message from the
                    // status code and reason phrase.
                    val errorMessage = networkManager.getErrorMessage(response.code(), response.message())
                    ApiResult.Error(Exception(errorMessage))
                }
            } else {
                Log.e("bigres", "default")
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        try {
                            // Streams straight from the body's reader without checking for
                            // emptiness first; an exception here becomes a "Parsing error" Error
                            // without logging.
                            val bigResponse = Gson().fromJson<LimitModel>(
                                responseBody.charStream(), object : TypeToken<LimitModel>() {}.type
                            )

                            networkManager.parseHeader(response = response)

                            ApiResult.Success(bigResponse)
                        } catch (e: Exception) {
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }

                    } else {
                        ApiResult.Error(Exception("Response body is null"))
                    }
                } else {
                    val errorMessage = networkManager.getErrorMessage(response.code(), response.message())
                    ApiResult.Error(Exception(errorMessage))
                }
            }

            // Every path above yields exactly one ApiResult, so _alResponse gets one update per
            // response.
            handleApiResult(result, _alResponse)
        }
    })

}
