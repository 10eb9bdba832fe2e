/*
 * Posts a card limit change for cardId and type after pointing the shared NetworkManager at
 * BASE_AUTH_URL, and feeds the outcome to ParentDashboardVM.handleApiResult with
 * _successLimitResponse. The request runs asynchronously through enqueue. onFailure covers
 * transport errors. onResponse turns an HTTP error, a missing body, an empty or unparsable body,
 * or a parsed Success into one ApiResult. Apart from the base URL switch and the target holder,
 * the steps match confirmLimitMFARequest.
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

internal fun confirmLimitRequest(
    cardId:String,
     type:String,
    requestBody: RequestBody,
    vm: ParentDashboardVM
) {
    val baseUrl = Constants.BASE_AUTH_URL
    val manager = NetworkManager.getInstance()
    // switchUrl changes the singleton manager, so it must come before createService for the
    // service to be built against it; nothing here switches it back.
    manager.switchUrl(baseUrl)
    val endpoint = Constants.postMangeLimit(cardId, type)
    val method = HttpMethod.POST.toString()
    // Content type and accept are JSON; the X_APP_KEYWORD key is paired with this module's
    // MX_APIKEY value.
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
        // Nothing was received, so the Throwable goes to the view model unchanged inside an Error.
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            val errorResult = ApiResult.Error<Nothing>(t)
            vm.handleApiResult(errorResult, vm._successLimitResponse)

        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // Endpoints containing promotions?category_id=2 take the buffered path, which reads
            // the body into a String and logs failures; any other endpoint streams the body
            // straight into Gson.
            val result: ApiResult<Success> = if (endpoint.contains("promotions?category_id=2")) {
                Log.e("bigres","here")
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        try {
                            // Read the whole body
                            val rawString = body.source().run {
                                val sb = StringBuilder()
                                // The loop stops once the source reports no bytes left.
                                while (!exhausted()) {
                                    // Decoding assumes UTF-8 regardless of the charset the
                                    // response declares.
                                    sb.append(readString(Charsets.UTF_8))
                                }
                                sb.toString()
                            }

                            // An empty string is rejected before Gson sees it, giving an Error
                            // with the message Response body is empty.
                            if (rawString.isNotEmpty()) {
                                val successType = object : TypeToken<Success>() {}.type
                                val getMoneyTransferResponse = Gson().fromJson<Success>(rawString, successType)
                                // parseHeader runs only on a parsed success, so error responses
                                // never reach it.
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
                    // A status outside 200 to 299, e.g. 500 with message Internal Server Error,
                    // yields Error(manager.message("Internal Server Error", 500)); the body is not
                    // read.
                    ApiResult.Error(Exception(manager.message(response.message(), response.code())))
                }
            } else {
                Log.e("bigres","default")
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        try {
                            // charStream decodes using the charset from the body's content type;
                            // an empty body is not checked for here.
                            val charStream = body.charStream()
                            val successType = object : TypeToken<Success>() {}.type
                            val getMoneyTransferResponse = Gson().fromJson<Success>(charStream, successType)
                            manager.parseHeader(response)
                            ApiResult.Success(getMoneyTransferResponse)
                        } catch (e: Exception) {
                            // Both I/O and JSON errors become Parsing error messages, so the two
                            // kinds cannot be told apart downstream.
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } else {
                        ApiResult.Error(Exception("Response body is null"))
                    }
                } else {
                    ApiResult.Error(Exception(manager.message(response.message(), response.code())))
                }
            }
            // Results go to _successLimitResponse, while confirmLimitMFARequest uses
            // _successLimitResponseMFA instead.
            vm.handleApiResult(result, vm._successLimitResponse)
            return
        }
    })
}
