/*
 * Requests the pending-approval task list for one status and child and publishes the outcome to
 * the view model's _paAllResponse holder. It builds the headers and a GET call through the shared
 * NetworkManager, enqueues the call and returns without waiting. The anonymous callback later
 * turns the response into an ApiResult. Both parsing routes, which are chosen by the endpoint
 * text, end in the same handleApiResult call.
 */
package com.solravia.mfbearnings.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mfbearnings.Constants
import com.solravia.parentmodule.Model.LimitsandPending.PendingTaskList
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Nothing here suspends, because enqueue hands the call to Retrofit and the function returns at
 * once, so returning does not mean a result is ready.
 */
internal suspend fun fetchPaTaskAllRequest(
    status: String,
    child: String,
    viewModel: TransactionViewModel
) {
    // This try covers only building and enqueuing the call; an exception thrown later inside the
    // callback is not caught here.
    try {
        val networkManager = NetworkManager.getInstance()

        val endpoint = Constants.get_pending_approval_tasks_all(status, child)
        val httpMethod = HttpMethod.GET.toString()
        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )
        val apiService = networkManager.createService()
        // The endpoint is already built from status and child, so an empty map and a null body are
        // passed.
        val call = networkManager.createCall(apiService, endpoint, httpMethod, headers, emptyMap(), null)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Handle the response

                if (endpoint.contains("promotions?category_id=2")) {
                    // Runs only when the endpoint contains promotions?category_id=2; reading the
                    // body into a string first lets an empty body be reported apart from a parse
                    // failure.
                    Log.e("bigres","here")
                    var result = if(response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            try {
                                // UTF-8 text is appended from the source's buffer until the buffer
                                // reports exhausted, then joined into jsonData.
                                val buffer = responseBody.source().buffer
                                val responseBodyString = StringBuilder()
                                while (!buffer.exhausted()) {
                                    responseBodyString.append(buffer.readString(Charsets.UTF_8))
                                }
                                val jsonData = responseBodyString.toString()
                                if (jsonData.isNotEmpty()) {
                                    val modelObj = Gson().fromJson<PendingTaskList>(
                                        jsonData,
                                        object : TypeToken<PendingTaskList>() {}.type
                                    )
                                    // Headers are parsed only after the model is built, so a read
                                    // or parse failure leaves parseHeader uncalled.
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
                        // A non-2xx response never touches the body; the error text is derived
                        // from the HTTP status message and code.
                        val errorMessage = networkManager.getErrorMessage(response.message(), response.code())
                        ApiResult.Error(Exception(errorMessage))
                    }
                    viewModel.handleApiResult(result, viewModel._paAllResponse)
                }else{
                    Log.e("bigres","default")
                    var result = if(response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            try {
                                // Gson reads straight from the body reader, and this branch has no
                                // empty-body check, so Gson's handling of empty input decides the
                                // outcome.
                                val jsonALLObj = Gson().fromJson<PendingTaskList>(responseBody.charStream(), object : TypeToken<PendingTaskList>() {}.type)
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
                        val errorMessage = networkManager.getErrorMessage(response.message(), response.code())
                        ApiResult.Error(Exception(errorMessage))
                    }
                    viewModel.handleApiResult(result, viewModel._paAllResponse)
                }
            }

            // Transport failures arrive with no Response, and the throwable is forwarded
            // unwrapped.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Handle network errors
                
                viewModel.handleApiResult(ApiResult.Error(t), viewModel._paAllResponse)
            }
        })

    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")
        // Unlike the callback paths, this writes the holder directly instead of going through
        // handleApiResult.
        viewModel._paAllResponse.value = ApiResult.Error(e)
    }
}
