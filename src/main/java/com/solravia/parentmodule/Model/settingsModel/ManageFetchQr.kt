/*
 * Fetches a user's child QR data with a GET request and publishes the result to the view model's
 * _childQrResponse holder. The URL comes from GET_CHILD_QR with the user ID, the same four headers
 * are attached, and the call is enqueued without waiting. When the response arrives, it is decoded
 * into a qrResponse and wrapped as ApiResult Success, or turned into an Error. Either way, it goes
 * through handleApiResult. Setup exceptions skip the callback and are posted straight to
 * _childQrResponse.
 */
package com.solravia.parentmodule.Model.settingsModel

import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.settingsModel.qrResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * As an extension of settingsViewModel, this function can use _childQrResponse and
 * handleApiResult. It returns as soon as the call is enqueued, not when the data arrives.
 */
internal suspend fun settingsViewModel.manageFetchQRRequest(userID: String) {
    try {
        val network = NetworkManager.getInstance()

        val url = Constants.UrlBuilder.GET_CHILD_QR(userID)

        val method = HttpMethod.GET.toString()
        // Four key and value pairs come from Constants; if two shared a key, mapOf would keep the
        // later one.
        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.let { it.key to it.value },
            Constants.Companion.Header.ACCEPT_JSON.let { it.key to it.value },
            Constants.Companion.Header.X_APP_KEYWORD.let { it.key to it.value },
            Constants.Companion.Header.COOKIE.let { it.key to it.value }
        )

        val service = network.createService()
        val call = network.createCall(service, url, method, headers, emptyMap(), null)

        // Retrofit calls onResponse for any HTTP reply and onFailure when no reply was received.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only the URL decides the branch. If it contains the promotions substring, the
                // body is collected into a string; otherwise Gson reads the stream itself.
                val result = when {
                    url.contains("promotions?category_id=2") -> {

                        // Big response path
                        Log.e("bigres","here")
                        // A status outside 200 to 299 skips body handling. For example, a 500 with
                        // its message is handed to getErrorMessage to build the error text.
                        if (response.isSuccessful) {
                            val resBody = response.body()
                            if (resBody != null) {
                                try {
                                    // Read the buffered body
                                    val buffer = resBody.source().buffer
                                    val builder = StringBuilder()
                                    // The buffered bytes are decoded in a single read.
                                    while (!buffer.exhausted()) {
                                        builder.append(buffer.readString(Charsets.UTF_8))
                                    }
                                    val jsonString = builder.toString()

                                    // A body that decodes to an empty string is reported as an
                                    // Error rather than parsed.
                                    if (jsonString.isNotEmpty()) {
                                        val type = object : TypeToken<qrResponse>() {}.type
                                        val parsed = Gson().fromJson<qrResponse>(jsonString, type)
                                        // Headers are parsed only when Gson returns without
                                        // throwing.
                                        network.parseHeader(response)
                                        ApiResult.Success(parsed)
                                    } else {
                                        ApiResult.Error(Exception("Response body is empty"))
                                    }
                                } catch (e: Exception) {
                                    // Read and parse exceptions are logged with the stack trace
                                    // and rewrapped with a Parsing error message.
                                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                }
                            } else {
                                ApiResult.Error(Exception("Response body is null"))
                            }
                        } else {
                            ApiResult.Error(Exception(
                                network.getErrorMessage(response.message(), response.code())
                            ))
                        }
                    }
                    else -> {
                        Log.e("bigres","default")
                        // Default path
                        if (response.isSuccessful) {
                            val resBody = response.body()
                            if (resBody != null) {
                                try {
                                    // The reader is handed to Gson directly, so no full string
                                    // copy of the body is made.
                                    val stream = resBody.charStream()
                                    val type = object : TypeToken<qrResponse>() {}.type
                                    val parsed = Gson().fromJson<qrResponse>(stream, type)
                                    network.parseHeader(response)
                                    ApiResult.Success(parsed)
                                } catch (e: Exception) {
                                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                }
                            } else {
                                ApiResult.Error(Exception("Response body is null"))
                            }
                        } else {
                            ApiResult.Error(Exception(
                                network.getErrorMessage(response.message(), response.code())
                            ))
                        }
                    }
                }

                // Every response outcome, successful or not, is routed to _childQrResponse through
                // handleApiResult.
                handleApiResult(result, _childQrResponse)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Failures without an HTTP reply, such as lost connections, timeouts or
                // cancellation, keep their original Throwable.
                handleApiResult(ApiResult.Error(t), _childQrResponse)
            }
        })

    } catch (e: Exception) {
        // This catch only sees exceptions from building or enqueuing the call. It posts the Error
        // to _childQrResponse itself instead of using handleApiResult.
        Log.e("Network", "Error during API call: ${e.message}")
        _childQrResponse.postValue(ApiResult.Error(e))
    }
}
