package com.solravia.mfbearnings.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mfbearnings.Constants
import com.solravia.parentmodule.Model.LimitsandPending.PendingTaskList
import com.solravia.myretrofitconnection.ApiService
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Function to fetch pending approval tasks
internal suspend fun TransactionViewModel.fetchPaTaskRequest(
    status: String,
    child: String,
    page: String,
    size: String
) {
    // The try covers setup only. Response handling runs later in the callbacks.
    try {
        // The base URL is switched before createService below, so the service is built after
        // BASE_URL is set.
        val mNetworkManager = NetworkManager.instance
        mNetworkManager.switchUrl(Constants.BASE_URL)
        // Get the NetworkManager instance
        val networkManager = NetworkManager.instance

        // Paging values are passed through as strings into the URL, unchecked.
        val url = Constants.get_pending_approval_tasks(status, child, page, size)
        // Define the required HTTP method
        val method = HttpMethod.GET.toString()

        // These are the same fixed JSON and cookie headers as the earnings request.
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
            // Transport failures with no HTTP response go to _paResponse as ApiResult.Error.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                handleApiResult(ApiResult.Error(t), _paResponse)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The same URL test as the earnings fetch selects string-first parsing. Other URLs
                // stream the body.
                if (url.contains("promotions?category_id=2")) {
                    Log.e("bigres", "here")
                    // Handle the response here
                    val responseBodyResult: ApiResult<PendingTaskList> = if (response.isSuccessful) {

                        val responseBody = response.body()
                        if (responseBody != null) {

                            try {
                                // Read the full response body as a string
                                val bufferedSource = responseBody.source()
                                // The body is read in full, decoded as UTF-8, from a peeked
                                // copy of the source.
                                val stringBuilder = StringBuilder()

                                // Peek the buffered source so the body itself is not consumed
                                val buffer = bufferedSource.peek()

                                // Read from the buffered source and append it to the string builder
                                while (!buffer.exhausted()) {
                                    stringBuilder.append(buffer.readString(Charsets.UTF_8))
                                }

                                // An empty body becomes an Error here, because Gson would return
                                // null for it.
                                val responseString = stringBuilder.toString()

                                // Ensure responseString is not empty before parsing
                                if (responseString.isNotEmpty()) {
                                    val gson = Gson()
                                    // The anonymous subclass keeps PendingTaskList as the runtime
                                    // target type.
                                    val typeToken = object :
                                        TypeToken<PendingTaskList>() {}.type  // Get the type of PendingTaskList
                                    val parsedResponse = gson.fromJson<PendingTaskList>(
                                        responseString,
                                        typeToken
                                    )  // Explicitly parse response

                                    // Parse header information from the response
                                    networkManager.parseHeader(response)
                                    // parseHeader runs only after the parse succeeds.
                                    ApiResult.Success(parsedResponse)  // Return success result
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                            } catch (e: Exception) {
                                // The stack trace is logged here. The Error result carries only
                                // the message.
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
                        // A non-2xx response never reads its body. The message comes from the code
                        // and reason phrase.
                        ApiResult.Error(Exception(errorMessage))
                    }

                    // Each path ends in exactly one handleApiResult call on _paResponse.
                    handleApiResult(
                        responseBodyResult,
                        _paResponse
                    )  // Pass the result of response body
                } else {
                    Log.e("bigres", "default")

                    // Handle the response here
                    val responseBodyResult: ApiResult<PendingTaskList> = if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            // Gson parses straight from the stream, decoded with the Content-Type
                            // charset or UTF-8.
                            try {
                                val gson = Gson()
                                val typeToken = object :
                                    TypeToken<PendingTaskList>() {}.type  // Get the type of PendingTaskList
                                val parsedResponse = gson.fromJson<PendingTaskList>(
                                    responseBody.charStream(),
                                    typeToken
                                )  // Explicitly parse response


                                // Parse header information from the response
                                networkManager.parseHeader(response)
                                // An empty body reaches Success with a null value on this path.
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
                        _paResponse
                    )  // Pass the result of response body
                }
            }
        })
    } catch (e: Exception) {
        // This catches only setup and enqueue errors. Callback errors are never caught here.
        Log.e("Network", "Error during API call: ${e.message}")
        // Handle global exceptions
        _paResponse.postValue(ApiResult.Error(e))
    }
}
