/*
 * Fetches the task list for one child and publishes the outcome to the view model's _tasksResponse
 * holder. It first points the shared NetworkManager at Constants.BASE_URL, then builds headers and
 * a GET call and enqueues it. The function returns before any response arrives. The callback
 * parses the body into ApiResponse by one of two routes chosen by the endpoint text and reports
 * every outcome through handleApiResult.
 */
package com.solravia.mfbearnings.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.Model.ApiResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The suspend modifier does not make the caller wait for the response, because the result is
 * delivered later through the enqueued callback.
 */
internal suspend fun fetchTasksRequest(
    child: String,
    viewModel: TransactionViewModel
) {
    try {
        // The URL switch is applied to the shared instance before createService runs, so these two
        // steps must stay in this order if the service reads the current URL.
        NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
        val networkManager = NetworkManager.getInstance()

        val endpoint = Constants.get_task_per_child_new(child)
        val httpMethod = HttpMethod.GET.toString()
        // The cookie header value comes from Constants, not from any earlier response.
        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )

        val apiService = networkManager.createService()
        val call = networkManager.createCall(apiService, endpoint, httpMethod, headers, emptyMap(), null)

        // Exceptions thrown inside this callback fall outside the surrounding try.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Handle the response

                if (endpoint.contains("promotions?category_id=2")) {
                    // Runs only for endpoints containing promotions?category_id=2; an empty body
                    // yields its own error here instead of a parse error.
                    Log.e("bigres","here")
                    var result = if(response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            try {
                                // Text is pulled from the source's buffer in UTF-8 chunks until
                                // that buffer is exhausted.
                                val buffer = responseBody.source().buffer
                                val responseBodyString = StringBuilder()
                                while (!buffer.exhausted()) {
                                    responseBodyString.append(buffer.readString(Charsets.UTF_8))
                                }
                                val jsonData = responseBodyString.toString()
                                if (jsonData.isNotEmpty()) {
                                    val modelObj = Gson().fromJson<ApiResponse>(
                                        jsonData,
                                        object : TypeToken<ApiResponse>() {}.type
                                    )
                                    // Reached only after a successful parse, so a failed parse
                                    // leaves the headers unread.
                                    networkManager.parseHeader(response)
                                    ApiResult.Success(modelObj)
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
                    }
                    else {
                        // The body of an unsuccessful response is ignored, and only the status
                        // code and message feed the error text.
                        val errorMessage = networkManager.getErrorMessage(response.code(), response.message())
                        ApiResult.Error(Exception(errorMessage))
                    }
                    viewModel.handleApiResult(result, viewModel._tasksResponse)
                }else{
                    Log.e("bigres","default")
                    var result = if(response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            try {
                                // The reader is parsed directly, with no separate empty check, so
                                // only Gson's own behaviour on empty input applies.
                                val jsonALLObj = Gson().fromJson<ApiResponse>(responseBody.charStream(), object : TypeToken<ApiResponse>() {}.type)
                                networkManager.parseHeader(response)
                                ApiResult.Success(jsonALLObj)
                            } catch (e: Exception) {
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                        else {
                            ApiResult.Error(Exception("Response body is null"))
                        }
                    }
                    else {
                        val errorMessage = networkManager.getErrorMessage(response.code(), response.message())
                        ApiResult.Error(Exception(errorMessage))
                    }
                    viewModel.handleApiResult(result, viewModel._tasksResponse)
                }
            }

            // Covers failures with no HTTP response at all, forwarding the throwable as the error.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Handle network errors
                
                viewModel.handleApiResult(ApiResult.Error(t), viewModel._tasksResponse)
            }
        })

    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")
        // This sets the holder directly, bypassing handleApiResult, and is used only when building
        // or enqueuing the call throws.
        viewModel._tasksResponse.value = ApiResult.Error(e)
    }
}
