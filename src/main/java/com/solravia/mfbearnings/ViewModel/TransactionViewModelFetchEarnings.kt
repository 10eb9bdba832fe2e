package com.solravia.mfbearnings.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.Model.ApiResponse
import com.solravia.myretrofitconnection.ApiService
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Function to fetch the earnings per child and status
internal suspend fun TransactionViewModel.fetchEarningsRequest(status: String, child:String) {
    // Get the NetworkManager instance

    try {
        // The same shared instance serves both the service and the call built below, and it reads
        // the response headers.
        val networkManager = NetworkManager.instance

        // The onResponse callback checks this string again to decide how to parse the body.
        val url = Constants.get_task_per_child_status(status, child)
        // Define the required HTTP method
        val method = HttpMethod.GET.toString()

        // Every request sends the same fixed JSON content type, Accept and cookie pairs from
        // Constants.
        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )

        // No need for request body in GET requests
        val body = null

        val apiService: ApiService = networkManager.createService()

        // Create the Call object using the NetworkManager
        val call = networkManager.createCall(
            apiService = apiService,
            endpoint = url,
            requestType = method,
            headers = headers, // Add headers
            params = emptyMap(),
            body = body
        )

        // Enqueue the API call
        call.enqueue(object : Callback<ResponseBody> {
            // Runs when no HTTP response arrived. The error goes through the same handler as parse
            // and status errors.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                handleApiResult(ApiResult.Error(t), _earningsResponse)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only URLs containing this exact query text read the body into a string first.
                // All others stream it into Gson. Both branches yield ApiResult<ApiResponse>.
                if (url.contains("promotions?category_id=2")) {
                    Log.e("bigres", "here")
                    // Handle the response here
                    val responseBodyResult: ApiResult<ApiResponse> = if (response.isSuccessful) {

                        val responseBody = response.body()
                        if (responseBody != null) {

                            try {
                                // Read the full response body as a string
                                val bufferedSource = responseBody.source()
                                // Each pass decodes all remaining bytes as UTF-8 and appends them
                                // until the peeked copy is exhausted.
                                val stringBuilder = StringBuilder()

                                // Peek the buffered source so the body itself is not consumed
                                val buffer = bufferedSource.peek()

                                // Read from the buffered source and append it to the string builder
                                while (!buffer.exhausted()) {
                                    stringBuilder.append(buffer.readString(Charsets.UTF_8))
                                }

                                // Gson returns null for empty input, so the empty check keeps a
                                // null out of Success.
                                val responseString = stringBuilder.toString()

                                // Ensure responseString is not empty before parsing
                                if (responseString.isNotEmpty()) {
                                    val gson = Gson()
                                    // An anonymous TypeToken subclass keeps ApiResponse as the
                                    // runtime target type.
                                    val typeToken = object : TypeToken<ApiResponse>() {}.type
                                    val parsedResponse = gson.fromJson<ApiResponse>(
                                        responseString,
                                        typeToken
                                    )  // Explicitly parse response

                                    // Parse header information from the response
                                    networkManager.parseHeader(response)
                                    // Headers are parsed only after a successful parse. An
                                    // exception from Gson skips parseHeader.
                                    ApiResult.Success(parsedResponse)  // Return success result
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                            } catch (e: Exception) {
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))  // Handle parsing error
                            }

                        } else {
                            // Handle null body case
                            ApiResult.Error(Exception("Response body is null"))
                        }
                    } else {
                        // Build the error message from the HTTP status
                        val errorMessage = networkManager.getErrorMessage(response.code(), response.message())
                        // A non-2xx response never reads its body. The message comes from the
                        // status code and reason phrase only.
                        ApiResult.Error(Exception(errorMessage))
                    }

                    // Every path in this branch reaches exactly one handleApiResult call.
                    handleApiResult(
                        responseBodyResult,
                        _earningsResponse
                    )  // Pass the result of response body
                } else {
                    Log.e("bigres", "default")

                    // Handle the response here
                    val responseBodyResult: ApiResult<ApiResponse> = if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {

                            try {
                                // charStream decodes with the charset from the Content-Type, or
                                // UTF-8 if none is given.
                                val gson = Gson()
                                val typeToken = object : TypeToken<ApiResponse>() {}.type
                                val parsedResponse =
                                    gson.fromJson<ApiResponse>(
                                        responseBody.charStream(),
                                        typeToken
                                    )  // Explicitly parse response

                                // Parse header information from the response
                                networkManager.parseHeader(response)
                                // Unlike the string path, there is no empty check here. Empty
                                // input leaves Gson's null inside Success.
                                ApiResult.Success(parsedResponse)  // Return success result

                            } catch (e: Exception) {
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))  // Handle parsing error
                            }

                        } else {
                            // Handle null body case
                            ApiResult.Error(Exception("Response body is null"))
                        }
                    } else {
                        // Build the error message from the HTTP status
                        val errorMessage = networkManager.getErrorMessage(response.code(), response.message())
                        ApiResult.Error(Exception(errorMessage))
                    }

                    handleApiResult(
                        responseBodyResult,
                        _earningsResponse
                    )  // Pass the result of response body
                }
            }
        })
    } catch (e: Exception) {
        // This catch sees only errors thrown while building or enqueueing the call. Callback
        // errors happen later, outside this try. postValue can be called from a background thread.
        Log.e("Network", "Error during API call: ${e.message}")
        // Handle global exceptions
        _earningsResponse.postValue(ApiResult.Error(e))
    }
}
