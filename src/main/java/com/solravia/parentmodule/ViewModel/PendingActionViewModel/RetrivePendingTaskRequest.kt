/*
 * Fetches one pending task's details with an asynchronous GET and turns the reply into an
 * ApiResult<PendingDetails>. That result goes to handleApiResult together with
 * _retriveTaskPendingResponse. The URL is built from the user id, task id and task type. The call
 * goes out through NetworkManager with JSON and app-keyword headers, no query parameters and no
 * body. The callback picks one of two read paths by a substring of the URL, and every outcome ends
 * in a single handleApiResult call.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.LimitsandPending.PendingDetails
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The function returns as soon as the call is enqueued, so the result is only available later
 * through the callback, never on return.
 */
private fun TransactionViewModel.retrivePendingTaskRequest(
    uUid: String,
    taskId: String,
    taskType: String
) {
    val mNetwork = NetworkManager.instance
    // The same URL string is tested again inside onResponse to choose how the body is read.
    val url = Constants.taskDetails(uUid, taskId, taskType)

    val httpMethod = HttpMethod.GET.toString() //keep the GET

    // Only these three headers are sent; unlike the task-details request, no cookie header is
    // added here.
    val headers = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value
    )

    val queryParams = emptyMap<String, String>()

    val apiService = mNetwork.createService() //creating apiservice reference

    // The trailing null is the request body, which fits the GET method; enqueue returns at once,
    // and exactly one of the two callback methods runs when the call completes.
    mNetwork.createCall(apiService, url, httpMethod, headers, queryParams, null) //calling the api
        .enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure skips all parsing, and the original Throwable becomes the
                // cause of the wrapped Exception.
                handleApiResult(ApiResult.Error(Exception(t)), _retriveTaskPendingResponse)

            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The if expression yields the value reported by the handleApiResult call at the
                // end. A URL containing the promotions substring gets a whole-body read, and any
                // other URL is parsed straight from the stream.
                val result: ApiResult<PendingDetails> = if (url.contains("promotions?category_id=2")) {

                    Log.e("bigres", "here")

                    // isSuccessful holds only for HTTP codes 200 to 299, so a 404, for example,
                    // skips parsing and goes to processErrorResponse.
                    if (response.isSuccessful) {
                        // run is inline, so this return leaves onResponse itself, skipping the
                        // final handleApiResult so the null-body error is reported only once.
                        val body = response.body() ?: run {
                            handleApiResult(
                                ApiResult.Error(Exception("Response body is null")),
                                _retriveTaskPendingResponse
                            )
                            return
                        }

                        try {
                            val source = body.source()
                            // read from a peeked copy so the body source itself is left unconsumed
                            val peekSource = source.peek()
                            val stringBuilder = StringBuilder()

                            // Reading until the peeked source is exhausted collects the whole body
                            // into the builder as UTF-8 text.
                            while (!peekSource.exhausted()) {
                                stringBuilder.append(peekSource.readString(Charsets.UTF_8))
                            }

                            val jsonResponse = stringBuilder.toString()

                            // An empty body is reported as an error here instead of being handed
                            // to Gson.
                            if (jsonResponse.isNotEmpty()){
                                val dataModel = Gson().fromJson<PendingDetails>(
                                    jsonResponse,
                                    object : TypeToken<PendingDetails>() {}.type
                                )

                                // Headers are parsed only after deserialization succeeded, so a
                                // reply that fails to parse never reaches parseHeader.
                                mNetwork.parseHeader(response)
                                ApiResult.Success(dataModel)
                            }else{
                                ApiResult.Error(Exception("Response body is empty"))
                            }

                        } catch (e: Exception) {
                            // Any failure while reading or deserializing, such as malformed JSON,
                            // becomes a Parsing error result instead of escaping the callback.
                            Log.e("Error", "Exception while reading response: ${e.message}", e)
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } else {
                        val errorMessage = mNetwork.processErrorResponse(response.code(), response.message())
                        ApiResult.Error(Exception(errorMessage))
                    }

                } else {
                    Log.e("bigres", "default")

                    if (response.isSuccessful) {
                        val body = response.body() ?: run {
                            handleApiResult(
                                ApiResult.Error(Exception("Response body is null")),
                                _retriveTaskPendingResponse
                            )

                            return
                        }

                        try {
                            // Gson reads directly from the body's character stream here, with no
                            // empty-body check first.
                            val dataModel = Gson().fromJson<PendingDetails>(
                                body.charStream(),
                                object : TypeToken<PendingDetails>() {}.type
                            )

                            mNetwork.parseHeader(response)
                            ApiResult.Success(dataModel)
                        } catch (e: Exception) {
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } else {
                        // The error text comes from the status code and reason phrase, since a
                        // non-2xx body is not read on this path.
                        val errorMessage = mNetwork.processErrorResponse(response.code(), response.message())
                        ApiResult.Error(Exception(errorMessage))
                    }

                }

                handleApiResult(result, _retriveTaskPendingResponse)
            }

        })


}
