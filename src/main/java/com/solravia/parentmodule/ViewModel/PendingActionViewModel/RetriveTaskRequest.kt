/*
 * Fetches task details by id with an asynchronous GET and delivers an
 * ApiResult<RetriveTaskResponseModel> to handleApiResult along with _retriveTaskResponse. The
 * endpoint template from Constants has its {id} placeholder filled with the task id. The request
 * goes through NetworkManager with JSON, app-keyword and cookie headers, empty query parameters
 * and no body. Success, HTTP error, transport failure and read or parse failure each end in
 * exactly one handleApiResult call.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.LimitsandPending.RetriveTaskResponseModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private fun TransactionViewModel.retriveTaskRequest(taskId: String) {
    val mNetwork = NetworkManager.instance
    // replace swaps every {id} occurrence, so with taskId 42 a template ending in tasks/{id}
    // becomes tasks/42; an empty taskId simply removes the placeholder.
    val url = Constants.Companion.ApiEndpoint.RETRIEV_TASK_DETAILS.url.replace(
        "{id}",
        taskId
    )

    val httpMethod = HttpMethod.GET.toString() //keep the GET

    // COOKIE is the one header added over the pending-task request's set.
    val headers = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
    )

    val queryParams = emptyMap<String, String>()

    val apiService = mNetwork.createService() //creating apiservice reference

    // No body is sent, and enqueue hands the completed call to the callback below instead of
    // blocking.
    mNetwork.createCall(apiService, url, httpMethod, headers, queryParams, null) //calling the api
        .enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure never reaches parsing; the Throwable is kept as the cause of
                // the wrapped Exception.
                handleApiResult(ApiResult.Error(Exception(t)), _retriveTaskResponse)

            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The substring check picks the read path: a whole-body read for matching URLs, and a
                // direct stream parse otherwise.
                val result: ApiResult<RetriveTaskResponseModel> = if (url.contains("promotions?category_id=2")) {

                    Log.e("bigres", "here")

                    // Only HTTP codes 200 to 299 are parsed; a 500, for example, is turned into an
                    // error message from the code and reason phrase.
                    if (response.isSuccessful) {
                        // Because run is inline, this return exits onResponse, so the final
                        // handleApiResult is skipped and the null-body error is the only report.
                        val body = response.body() ?: run {
                            handleApiResult(
                                ApiResult.Error(Exception("Response body is null")),
                                _retriveTaskResponse
                            )
                            return
                        }

                        try {
                            val source = body.source()
                            // read from a peeked copy so the body source itself is left unconsumed
                            val peekSource = source.peek()
                            val stringBuilder = StringBuilder()

                            // The loop keeps reading until the peeked source is exhausted, so the
                            // builder ends up holding the entire body as UTF-8 text.
                            while (!peekSource.exhausted()) {
                                stringBuilder.append(peekSource.readString(Charsets.UTF_8))
                            }

                            val jsonResponse = stringBuilder.toString()

                            // A zero-length body yields an error result rather than a Gson call.
                            if (jsonResponse.isNotEmpty()){
                                val dataModel = Gson().fromJson<RetriveTaskResponseModel>(
                                    jsonResponse,
                                    object : TypeToken<RetriveTaskResponseModel>() {}.type
                                )

                                // parseHeader runs only after a successful deserialization, right
                                // before the Success result is built.
                                mNetwork.parseHeader(response)
                                ApiResult.Success(dataModel)
                            }else{
                                ApiResult.Error(Exception("Response body is empty"))
                            }

                        } catch (e: Exception) {
                            // Exceptions from reading the source or from Gson are logged and
                            // converted into a Parsing error result.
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
                                _retriveTaskResponse
                            )

                            return
                        }

                        try {
                            // This path hands the character stream to Gson without first checking
                            // for an empty body.
                            val dataModel = Gson().fromJson<RetriveTaskResponseModel>(
                                body.charStream(),
                                object : TypeToken<RetriveTaskResponseModel>() {}.type
                            )

                            mNetwork.parseHeader(response)
                            ApiResult.Success(dataModel)
                        } catch (e: Exception) {
                            // Unlike the whole-body path, this catch builds the error without
                            // logging it.
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } else {
                        val errorMessage = mNetwork.processErrorResponse(response.code(), response.message())
                        ApiResult.Error(Exception(errorMessage))
                    }

                }

                // Every branch that did not return early reaches this single report.
                handleApiResult(result, _retriveTaskResponse)
            }

        })


}
