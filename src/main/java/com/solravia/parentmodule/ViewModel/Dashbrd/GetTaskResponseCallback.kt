/*
 * Turns the response of a task request into an ApiResult for the dashboard view model. Retrofit
 * calls onFailure when the call could not complete and onResponse when an HTTP answer arrived.
 * Both end in viewModel.handleApiResult, with viewModel._taskResponse as the target. onResponse
 * chooses how to read the body from the endpoint text: endpoints containing
 * "promotions?category_id=2" are read fully into a string first, and all others are streamed to
 * Gson through a character reader. Both ways parse a Task, call manager.parseHeader only after a
 * successful parse, and turn every failure into ApiResult.Error.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The endpoint is used only to choose the reading path in onResponse; manager and viewModel are
 * used for every outcome.
 */
class GetTaskResponseCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val viewModel: DashboardViewModel
) : Callback<ResponseBody> {

    /**
     * Transport failures, such as no connection or a timeout, pass the Throwable on unchanged,
     * unlike the other errors here, which are wrapped in a new Exception.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.handleApiResult(
            result = ApiResult.Error(
                error = t
            ),
            liveData = viewModel._taskResponse
        )
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        // This is a plain substring match on the endpoint; any other endpoint falls to the
        // streaming branch.
        if(endpoint.contains("promotions?category_id=2")){
            Log.e("bigres", "here")
            if (response.isSuccessful) {
                val responseBody = response.body()

                if (responseBody == null) {
                    viewModel.handleApiResult(
                        result = ApiResult.Error(
                            error = Exception("Response body is null")
                        ),
                        liveData = viewModel._taskResponse
                    )
                } else {
                    // Reading and parsing errors share this catch, so an I/O failure while reading
                    // is also reported as a parsing error.
                    try {
                        val source = responseBody.source()  // Get the source from ResponseBody
                        val bufferedSource = source.buffer()  // Buffer of the source
                        val stringBuilder = StringBuilder()
                        // readString takes everything left in the source, so this loop normally
                        // ends after one pass.
                        while (!bufferedSource.exhausted()) {
                            stringBuilder.append(bufferedSource.readString(Charsets.UTF_8))
                        }
                        val responseString = stringBuilder.toString()


                        // An empty body is reported as its own error before Gson sees it.
                        if (responseString.isNotEmpty()) {
                            val type = object : TypeToken<Task>() {}.type
                            val gson = Gson()
                            val parsedData: Task = gson.fromJson(responseString, type)
                            // This runs after fromJson, so a body that fails to parse never has
                            // its headers handed to parseHeader.
                            manager.parseHeader(response)
                            viewModel.handleApiResult(
                                result = ApiResult.Success(parsedData),
                                liveData = viewModel._taskResponse
                            )

                        } else {
                            viewModel.handleApiResult(
                                result = ApiResult.Error(
                                    error = Exception("Response body is empty")
                                ),
                                liveData = viewModel._taskResponse
                            )
                        }
                    } catch (e: Exception) {
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        viewModel.handleApiResult(
                            result = ApiResult.Error(
                                error = Exception("Parsing error: ${e.message}")
                            ),
                            liveData = viewModel._taskResponse
                        )
                    }
                }


            } else {
                // For a non-2xx answer, for example a 404, the status message and 404 go to
                // getErrorMessage, and its text becomes the error message.
                val errorMessage = manager.getErrorMessage(response.message(), response.code())
                viewModel.handleApiResult(
                    result = ApiResult.Error(
                        error = Exception(errorMessage)
                    ),
                    liveData = viewModel._taskResponse
                )

            }
        }
        else{
            Log.e("bigres", "default")
            if (response.isSuccessful) {
                // The body is streamed straight into Gson; unlike the other branch, there is no
                // separate empty-body check.
                response.body()?.let {
                    try {
                        val reader = it.charStream()
                        val gson = Gson()
                        val type = object : TypeToken<Task>() {}.type
                        val parsedData = gson.fromJson<Task>(reader,type)
                        manager.parseHeader(response)
                        viewModel.handleApiResult(
                            result = ApiResult.Success(parsedData),
                            liveData = viewModel._taskResponse
                        )
                    } catch (e: Exception) {
                        // Only the message of the caught exception is kept; the exception is not
                        // attached as a cause.
                        viewModel.handleApiResult(
                            result = ApiResult.Error(
                                error = Exception("Parsing error: ${e.message}")
                            ),
                            liveData = viewModel._taskResponse
                        )
                    }
                } ?: viewModel.handleApiResult(
                    result = ApiResult.Error(
                        error = Exception("Response body is null")
                    ),
                    liveData = viewModel._taskResponse
                )
            } else {
                viewModel.handleApiResult(
                    result = ApiResult.Error(
                        error = Exception(manager.getErrorMessage(response.message(), response.code()))
                    ),
                    liveData = viewModel._taskResponse
                )
            }
        }


    }
}
