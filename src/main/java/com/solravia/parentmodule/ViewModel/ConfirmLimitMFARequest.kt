/*
 * Sends a POST for a card limit change to the endpoint built from cardId and type, and reports the
 * outcome to ParentDashboardVM through handleApiResult with the _successLimitResponseMFA holder.
 * The call is enqueued, so the function returns at once and the result arrives later in one of the
 * two callbacks. Each path ends in a handleApiResult call on that holder: transport failure, HTTP
 * error, missing or unreadable body, or parsed Success.
 */
package com.solravia.parentmodule.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Pcard.Success
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.solravia.otpmodule.Constants as OtpConstants

internal fun confirmLimitMFARequest(
    cardId:String,
    type:String,
    requestBody: RequestBody,
    vm: ParentDashboardVM
) {

    // No switchUrl call is made here, so the request goes to whatever base URL the shared
    // NetworkManager instance holds when createService runs.
    val manager = NetworkManager.getInstance()

    val endpoint = Constants.postMangeLimit(cardId, type)
    val method = HttpMethod.POST.toString()
    // The X_APP_KEYWORD header name comes from the OTP module's constants, while its value is this
    // module's MX_APIKEY.
    val headers = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        OtpConstants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.MX_APIKEY.value,
        OtpConstants.Companion.Header.X_APP_KEYWORD_FB.key to OtpConstants.Companion.Header.X_APP_KEYWORD_FB.value,
        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
    )
    val retrofitCall = manager.createCall(
        manager.createService(),
        endpoint,
        method,
        headers,
        emptyMap(),
        requestBody
    )
    retrofitCall.enqueue(object : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // Transport failures reach here, not onResponse; the Throwable is wrapped as it is.
            val errorResult = ApiResult.Error<Nothing>(t)
            vm.handleApiResult(errorResult, vm._successLimitResponseMFA)

        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // The branch is picked by substring: only an endpoint whose text contains
            // promotions?category_id=2 is read whole into a String first; every other endpoint is
            // streamed into Gson.
            val result: ApiResult<Success> = if (endpoint.contains("promotions?category_id=2")) {
                Log.e("bigres","here")
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        try {
                            // Read the whole body
                            val rawString = body.source().run {
                                val sb = StringBuilder()
                                // readString drains everything left in the source, so the loop
                                // usually runs once; checking exhausted() first makes an empty
                                // body yield an empty string.
                                while (!exhausted()) {
                                    sb.append(readString(Charsets.UTF_8))
                                }
                                sb.toString()
                            }

                            // Only this branch rejects an empty body; the streaming branch has no
                            // such check.
                            if (rawString.isNotEmpty()) {
                                val successType = object : TypeToken<Success>() {}.type
                                val getMoneyTransferResponse = Gson().fromJson<Success>(rawString, successType)
                                // Headers go to the manager only after the body has parsed, so a
                                // parse failure leaves them unprocessed.
                                manager.parseHeader(response)
                                ApiResult.Success(getMoneyTransferResponse)
                            } else {
                                ApiResult.Error(Exception("Response body is empty"))
                            }
                        } catch (e: Exception) {
                            Log.e("Error", "Exception while reading response: ${e.message}", e)
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } else {
                        ApiResult.Error(Exception("Response body is null"))
                    }
                } else {
                    // A non-2xx status, e.g. 401 with message Unauthorized, becomes an Error built
                    // from manager.message("Unauthorized", 401).
                    ApiResult.Error(Exception(manager.message(response.message(), response.code())))
                }
            } else {
                Log.e("bigres","default")
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        try {
                            val charStream = body.charStream()
                            val successType = object : TypeToken<Success>() {}.type
                            val getMoneyTransferResponse = Gson().fromJson<Success>(charStream, successType)
                            manager.parseHeader(response)
                            ApiResult.Success(getMoneyTransferResponse)
                        } catch (e: Exception) {
                            // Read and JSON errors from Gson land here; unlike the other branch,
                            // nothing is logged.
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } else {
                        ApiResult.Error(Exception("Response body is null"))
                    }
                } else {
                    ApiResult.Error(Exception(manager.message(response.message(), response.code())))
                }
            }
            vm.handleApiResult(result, vm._successLimitResponseMFA)
            return
        }
    })
}
