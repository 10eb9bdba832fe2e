/*
 * Sends a GET for the task list, tagged with the caller's cifId, and reports the outcome on
 * _apiResponse. The response handler is chosen once from the endpoint URL. If the URL contains
 * promotions?category_id=2, the body is buffered into a string and an empty string becomes an
 * error; otherwise the body is streamed straight into Gson. Both branches parse into List<Task>
 * and call NetworkManager.parseHeader before publishing Success, and both send HTTP errors, null
 * bodies and exceptions to handleApiResult as ApiResult.Error. The call is enqueued at the end, so
 * results arrive after the function returns.
 */
package com.solravia.parentmodule.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants.Companion.ApiEndpoint
import com.solravia.parentmodule.Constants.Companion.Header
import com.solravia.parentmodule.Model.LimitsandPending.Task
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * cifId goes only into the X_REQUEST_BY header; the URL does not depend on it.
 */
suspend fun ParentDashboardVM.getTaskRequest(cifId: String) {
    // Constants for the API call
    val url = ApiEndpoint.GET_TASK.url
    val networkManager = NetworkManager.instance

    val method = HttpMethod.GET.toString()
    val headers = mapOf(
        Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
        Header.ACCEPT_JSON.key to Header.ACCEPT_JSON.value,
        Header.X_APP_KEYWORD.key to Header.X_APP_KEYWORD.value,
        Header.X_REQUEST_BY.key to cifId,
        Header.COOKIE.key to Header.COOKIE.value
    )
    val onResponse: (Call<ResponseBody>, Response<ResponseBody>) -> Unit

    // Determine which success branch to use based on URL
    if (url.contains("promotions?category_id=2", false)) {
        // Chosen when the URL contains the promotions marker, matched case-sensitively; this
        // handler buffers the whole body before parsing.
        onResponse = { call: Call<ResponseBody>, response: Response<ResponseBody> ->
            Log.e("bigres", "here")
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    try {
                        // Use streaming to read the response body
                        val source = responseBody.source()
                        val stringBuilder = StringBuilder()

                        // readString drains all remaining bytes in one call, so the loop normally
                        // runs once; an empty body skips it and leaves the builder empty.
                        while (!source.exhausted()) {
                            stringBuilder.append(source.readString(Charsets.UTF_8))
                        }

                        val responseStr = stringBuilder.toString()


                        // Only a zero-length body is caught here; a body of whitespace still goes
                        // on to Gson.
                        if (responseStr.isNotEmpty()) {
                            // Define the type for the List<Task> explicitly
                            val listType = object : TypeToken<List<Task>>() {}.type
                            // The anonymous TypeToken subclass keeps the List<Task> element type
                            // that erasure would lose, so Gson builds Task objects rather than
                            // maps.
                            val parsedResponse = Gson().fromJson<List<Task>>(responseStr, listType)

                            // Header parsing runs only for a body that parsed without throwing.
                            networkManager.parseHeader(response)
                            handleApiResult(
                                ApiResult.Success(parsedResponse),
                                _apiResponse
                            )
                        } else {
                            val errorMessage = "Response body is empty"
                            handleApiResult(
                                ApiResult.Error(Exception(errorMessage)),
                                _apiResponse
                            )
                        }
                    } catch (e: Exception) {
                        // Handle parsing exceptions
                        val errorMessage = "Exception while reading response: ${e.message}"
                        // This branch logs the stack trace before reporting; the default branch
                        // reports without logging.
                        Log.e("Error", errorMessage, e)
                        handleApiResult(
                            ApiResult.Error(Exception("Parsing error: ${e.message}")),
                            _apiResponse
                        )
                    }
                } else {
                    // Handle null response body
                    val errorMessage = "Response body is null"
                    handleApiResult(ApiResult.Error(Exception(errorMessage)), _apiResponse)
                }
            } else {
                // Handle unsuccessful response
                val errorMessage = networkManager.getErrorMessage(response.message(), response.code())
                handleApiResult(ApiResult.Error(Exception(errorMessage)), _apiResponse)
            }
        }
    } else {
        // Default handler: Gson reads the character stream directly, without first buffering it
        // into a string.
        onResponse = { call: Call<ResponseBody>, response: Response<ResponseBody> ->
            Log.e("bigres", "default")
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    try {
                        // Use the charStream for direct parsing
                        val reader = responseBody.charStream()

                        // Define the type for the List<Task> explicitly
                        val listType = object : TypeToken<List<Task>>() {}.type
                        // Unlike the buffered branch, there is no empty-body check here; Gson hits
                        // end of input and returns null, which is published as Success(null).
                        val parsedResponse = Gson().fromJson<List<Task>>(reader, listType)

                        networkManager.parseHeader(response)
                        handleApiResult(
                            ApiResult.Success(parsedResponse),
                            _apiResponse
                        )
                    } catch (e: Exception) {
                        // Handle parsing exceptions
                        val errorMessage = "Parsing error: ${e.message}"
                        handleApiResult(
                            ApiResult.Error(Exception(errorMessage)),
                            _apiResponse
                        )
                    }
                } else {
                    // Handle null response body
                    val errorMessage = "Response body is null"
                    handleApiResult(ApiResult.Error(Exception(errorMessage)), _apiResponse)
                }
            } else {
                // Handle unsuccessful response
                val errorMessage = networkManager.getErrorMessage(response.message(), response.code())
                handleApiResult(ApiResult.Error(Exception(errorMessage)), _apiResponse)
            }
        }
    }

    // Transport failures such as timeouts arrive here and are passed on unwrapped.
    val onFailure: (Call<ResponseBody>, Throwable) -> Unit = { call, t ->
        handleApiResult(ApiResult.Error(t), _apiResponse)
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
        null
    )

    // Returns right away; the chosen onResponse or onFailure runs when Retrofit delivers the
    // reply.
    call.enqueue(callbackInstance)
}
