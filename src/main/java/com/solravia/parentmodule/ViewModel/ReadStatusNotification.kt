/*
 * Posts a caller-built request body to the read-status notification endpoint and reports the
 * parsed ReadStatusSuccess on _readStatusNotification. The URL comes from
 * Constants.readStatusNotification(), and one of two response handlers is picked from it. A URL
 * containing promotions?category_id=2 gets a handler that buffers the body into a string and
 * treats an empty string as an error; any other URL gets one that streams the body into Gson.
 * Either handler calls NetworkManager.parseHeader before publishing Success and turns HTTP errors,
 * null bodies and exceptions into ApiResult.Error. The call is enqueued, so the function returns
 * before any result is published.
 */
package com.solravia.parentmodule.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Constants.Companion.Header
import com.solravia.parentmodule.Model.Notification.ReadStatusSuccess
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * requestBody goes to createCall unchanged, alongside a JSON Content-Type header.
 */
suspend fun ParentDashboardVM.readStatusNotification(
    requestBody: RequestBody) {
    val networkManager = NetworkManager.instance

    // The URL also decides which response handler is used below.
    val url = Constants.readStatusNotification()
    val method = HttpMethod.POST.toString()
    val headers = mapOf(
        Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
        Header.ACCEPT_JSON.key to Header.ACCEPT_JSON.value,
        Header.COOKIE.key to Header.COOKIE.value
    )

    val onResponse: (Call<ResponseBody>, Response<ResponseBody>) -> Unit

    // Determine which success branch to use based on URL
    if (url.contains("promotions?category_id=2", false)) {
        // Buffered handler, used only when the URL contains the marker, matched case-sensitively.
        onResponse = { call: Call<ResponseBody>, response: Response<ResponseBody> ->
            Log.e("bigres", "here")
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    try {
                        // Use streaming to read the response body
                        val source = responseBody.source()
                        val stringBuilder = StringBuilder()

                        // readString takes every remaining byte, so this loop usually runs once
                        // and is skipped for an empty body.
                        while (!source.exhausted()) {
                            stringBuilder.append(source.readString(Charsets.UTF_8))
                        }

                        val responseStr = stringBuilder.toString()


                        // Only a zero-length string counts as empty; content made only of
                        // whitespace goes on to Gson.
                        if (responseStr.isNotEmpty()) {
                            // Define the type for ReadStatusSuccess explicitly
                            val type = object : TypeToken<ReadStatusSuccess>() {}.type
                            val parsedResponse = Gson().fromJson<ReadStatusSuccess>(responseStr, type)

                            // Runs only when the body parsed; every error path skips it.
                            networkManager.parseHeader(response)
                            handleApiResult(
                                ApiResult.Success(parsedResponse),
                                _readStatusNotification
                            )
                        } else {
                            val errorMessage = "Response body is empty"
                            handleApiResult(
                                ApiResult.Error(Exception(errorMessage)),
                                _readStatusNotification
                            )
                        }
                    } catch (e: Exception) {
                        // Handle parsing exceptions
                        val errorMessage = "Exception while reading response: ${e.message}"
                        // The original exception and its stack trace are logged, while the
                        // published error carries only its message.
                        Log.e("Error", errorMessage, e)
                        handleApiResult(
                            ApiResult.Error(Exception("Parsing error: ${e.message}")),
                            _readStatusNotification
                        )
                    }
                } else {
                    // Handle null response body
                    val errorMessage = "Response body is null"
                    handleApiResult(
                        ApiResult.Error(Exception(errorMessage)),
                        _readStatusNotification
                    )
                }
            } else {
                // Handle unsuccessful response
                val errorMessage = networkManager.getErrorMessage(response.message(), response.code())
                handleApiResult(ApiResult.Error(Exception(errorMessage)), _readStatusNotification)
            }
        }
    } else {
        // Default handler: the body's character stream goes straight to Gson with no empty check.
        onResponse = { call: Call<ResponseBody>, response: Response<ResponseBody> ->
            Log.e("bigres", "default")
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    try {
                        // Use the charStream for direct parsing
                        val reader = responseBody.charStream()

                        // Define the type for ReadStatusSuccess explicitly
                        val type = object : TypeToken<ReadStatusSuccess>() {}.type
                        // An empty body reaches Gson as end of input and comes back as null, which
                        // is then published as Success(null).
                        val parsedResponse = Gson().fromJson<ReadStatusSuccess>(reader, type)

                        networkManager.parseHeader(response)
                        handleApiResult(
                            ApiResult.Success(parsedResponse),
                            _readStatusNotification
                        )
                    } catch (e: Exception) {
                        // Handle parsing exceptions
                        val errorMessage = "Parsing error: ${e.message}"
                        // Covers Gson syntax errors and any exception from parseHeader or
                        // handleApiResult inside the try.
                        handleApiResult(
                            ApiResult.Error(Exception(errorMessage)),
                            _readStatusNotification
                        )
                    }
                } else {
                    // Handle null response body
                    val errorMessage = "Response body is null"
                    handleApiResult(
                        ApiResult.Error(Exception(errorMessage)),
                        _readStatusNotification
                    )
                }
            } else {
                // Handle unsuccessful response
                val errorMessage = networkManager.getErrorMessage(response.message(), response.code())
                // Reached for non-2xx replies only; the body of the error reply is not read.
                handleApiResult(ApiResult.Error(Exception(errorMessage)), _readStatusNotification)
            }
        }
    }

    // Timeouts and connection failures arrive here, and the Throwable is published unwrapped.
    val onFailure: (Call<ResponseBody>, Throwable) -> Unit = { call, t ->
        handleApiResult(ApiResult.Error(t), _readStatusNotification)
    }

    // Create the callback instance
    val callbackInstance = object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            onResponse(call, response)
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            onFailure(call, t)
        }
    }

    // Call the API
    val call = networkManager.createCall(
        networkManager.createService(),
        url,
        method,
        headers,
        emptyMap(),
        requestBody
    )

    // The request runs asynchronously; this function returns before either callback fires.
    call.enqueue(callbackInstance)
}
