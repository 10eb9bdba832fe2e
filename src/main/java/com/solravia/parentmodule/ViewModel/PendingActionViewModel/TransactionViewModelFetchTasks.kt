/*
 * Fetches the task list for one child as a TransactionViewModel extension and delivers the result
 * as an ApiResult<ApiResponse> to the view model's _tasksResponse field. fetchTasks builds the
 * endpoint from the child argument and issues a GET through the shared NetworkManager with JSON
 * and cookie headers. It enqueues a callback that chooses a parse path by endpoint substring,
 * checks the status, parses the body with Gson and then calls parseHeader. Every outcome from
 * onResponse and onFailure goes through handleApiResult. An exception raised before the request is
 * enqueued is posted straight to _tasksResponse instead.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.LimitsandPending.ApiResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The child string goes unchanged into Constants.get_task_per_child_new to form the endpoint
 * suffix.
 */
fun TransactionViewModel.fetchTasks(child: String) {
    try {
        val networkManager = NetworkManager.getInstance()
        val endpoint = Constants.get_task_per_child_new(child)
        val method = HttpMethod.GET.toString()
        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )
        // The request is a GET, so the body map is empty and only fills createCall's body
        // parameter.
        val body = emptyMap<String, Any>()

        // The callback runs asynchronously after enqueue returns. Exceptions thrown inside
        // onResponse or onFailure are therefore not caught by the outer try.
        networkManager.createCall(
            apiService = networkManager.createService(),
            endpointSuffix = endpoint,
            method = method,
            headers = headers,
            body = body,
            urlOverride = null
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Declaring ApiResult<ApiResponse> forces every branch, success or error, to yield
                // the same type handleApiResult expects for _tasksResponse.
                val result: ApiResult<ApiResponse> = when {
                    // This whole-body read branch runs only when the endpoint contains this
                    // substring. Any other endpoint falls through to the charStream parse below.
                    endpoint.contains("promotions?category_id=2") ->
                     {
                         Log.e("bigres","here")
                         if (response.isSuccessful) {
                             response.body()?.let { responseBody ->
                                 try {
                                     // peek() reads ahead without consuming the body's own source.
                                     // Because readString drains what remains, the loop typically
                                     // finishes after one iteration.
                                     val reader = responseBody.source().peek()
                                     val stringBuilder = StringBuilder()
                                     while (!reader.exhausted()) {
                                         stringBuilder.append(reader.readString(Charsets.UTF_8))
                                     }
                                     val jsonResponse = stringBuilder.toString()

                                     // An empty string is reported as "Response body is empty" and
                                     // Gson is not called.
                                     if (jsonResponse.isNotEmpty()) {
                                         val res = Gson().fromJson<ApiResponse>(
                                             jsonResponse,
                                             object : TypeToken<ApiResponse>() {}.type
                                         )
                                         // Headers are parsed only once the body has parsed. Since
                                         // this call sits inside the try, a parseHeader exception
                                         // is reported as a "Parsing error".
                                         networkManager.parseHeader(response)
                                         ApiResult.Success(res)
                                     } else {
                                         ApiResult.Error(Exception("Response body is empty"))
                                     }
                                 } catch (e: Exception) {
                                     // Log the exception for debugging
                                     Log.e("Error", "Exception while reading response: ${e.message}", e)
                                     ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                 }
                             } ?: ApiResult.Error(Exception("Response body is null"))
                         } else {
                             // Any status outside 200..299 ends here. For example, a 401 with
                             // message "Unauthorized" becomes an Error whose message is what
                             // handleResponse returns for ("Unauthorized", 401).
                             ApiResult.Error(Exception(networkManager.handleResponse(response.message(), response.code())))
                         }}
                    else -> {
                        Log.e("bigres","default")
                        if (response.isSuccessful) {
                        response.body()?.let { responseBody ->
                            try {
                                // The default path lets Gson parse directly from the decoded
                                // character stream instead of from a collected string.
                                val res = Gson().fromJson<ApiResponse>(
                                    responseBody.charStream(),
                                    object : TypeToken<ApiResponse>() {}.type
                                )
                                networkManager.parseHeader(response)
                                ApiResult.Success(res)
                            } catch (e: Exception) {
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        } ?: ApiResult.Error(Exception("Response body is null"))
                    } else {
                        ApiResult.Error(Exception(networkManager.handleResponse(response.message(), response.code())))
                    }}
                }

                // A single hand-off delivers whichever ApiResult was built to _tasksResponse.
                handleApiResult(result, _tasksResponse)


            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A missing throwable message falls back to "Unknown error", so the Error always
                // has text.
                val result = ApiResult.Error(Exception(t.message ?: "Unknown error"))
                handleApiResult(result, _tasksResponse)
            }
        })
    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")
        // Only failures before enqueue reach this line, and they are posted directly without going
        // through handleApiResult.
        _tasksResponse.postValue(ApiResult.Error(e))
    }
}
