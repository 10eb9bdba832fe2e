/*
 * Sends a POST to the remove-task endpoint for one task id and delivers the parsed TaskModel, or
 * an error, to the view model's _removeTask holder through handleApiResult. The request carries a
 * fixed set of JSON, app keyword and cookie headers from Constants and no query parameters.
 * Response handling follows the same two routes as the task-list callback but parses a single
 * TaskModel. Null bodies and successful parses are reported inside their branch with an early
 * return, while HTTP and parsing errors are gathered in resource and reported once at the end. The
 * call is asynchronous, so the function returns before any result arrives.
 */
package com.solravia.mfbearnings.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.Model.TaskModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * taskId is used only to build the endpoint path; requestBody is sent as the POST body.
 */
fun removeTaskRequest(viewModel: TransactionViewModel, taskId: String, requestBody: RequestBody) {
    val endpoint: String =
        Constants.removeTasks(taskId)
    val manager: NetworkManager = NetworkManager.getInstance()
    // Header names and values both come from Constants, so a header is changed there rather than
    // here.
    val headers: Map<String, String> = mapOf<String, String>(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
    )


    // The call is built from manager.createService(), the endpoint, the method name as a string,
    // these headers, an empty query map and the body.
    val call = manager.createCall(
        manager.createService(),
        endpoint,
        HttpMethod.POST.toString(),
        headers,
        emptyMap(),
        requestBody
    )

    // enqueue runs the request asynchronously and invokes exactly one of the two callbacks below
    // when it finishes.
    call.enqueue(object : retrofit2.Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            viewModel.handleApiResult(
                ApiResult.Error(t),
                viewModel._removeTask
            )
        }

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            // Declared without a value; each branch of the if/else below that does not return must
            // assign it once.
            val resource: ApiResult<TaskModel>

            // The endpoint comes from Constants.removeTasks, so which route runs depends on the
            // string that function builds for this task id.
            if (endpoint.contains("promotions?category_id=2")) {
                Log.e("bigres", "here")
                resource = if (!response.isSuccessful) {
                    ApiResult.Error(
                        Exception(
                            manager.getErrorMessage(response.code(), response.message())
                        )
                    )
                } else {
                    val bodyObj = response.body()
                    if (bodyObj == null) {
                        viewModel.handleApiResult(
                            ApiResult.Error(Exception("Response body is null")),
                            viewModel._removeTask
                        )
                        return
                    }
                    try {
                        val buffer =
                            bodyObj.source()
                        // The whole body is read into a string first, so an empty body is reported
                        // as its own error instead of reaching Gson.
                        val builder = StringBuilder()
                        // Read the whole body
                        while (!buffer.exhausted()) {
                            builder.append(buffer.readString(Charsets.UTF_8))
                        }

                        val jsonString = builder.toString()

                        // ✅ Parse the complete JSON
                        if (jsonString.isNotEmpty()) {
                            val parsedResponse: TaskModel = Gson().fromJson(
                                jsonString,
                                object : TypeToken<TaskModel>() {}.getType()
                            )
                            // Header parsing runs only after the body has been parsed
                            // successfully.
                            manager!!.parseHeader(response)
                            viewModel.handleApiResult(ApiResult.Success(parsedResponse), viewModel._removeTask)
                        } else {
                            viewModel.handleApiResult(
                                ApiResult.Error(Exception("Response body is empty")),
                                viewModel._removeTask
                            )
                        }
                        // Every outcome inside the try returns here, so resource is set from this
                        // branch only when an exception is caught.
                        return
                    } catch (e: Exception) {
                        Log.e("Error", "Exception while reading response: " + e.message, e)
                        // This Error becomes resource and is reported by the call at the end of
                        // onResponse.
                        ApiResult.Error(Exception("Parsing error: " + e.message))
                    }
                }
            } else {
                Log.e("bigres", "default")
                resource = if (response.isSuccessful) {
                    val bodyObj: ResponseBody? = response.body()
                    if (bodyObj == null) {
                        viewModel.handleApiResult(
                            ApiResult.Error(Exception("Response body is null")),
                            viewModel._removeTask
                        )
                        return
                    }
                    try {
                        // This route parses straight from the character stream and skips the
                        // empty-body check used above.
                        val parsedResponse: TaskModel = Gson().fromJson<TaskModel>(
                            bodyObj.charStream(),
                            object : TypeToken<TaskModel>() {}.getType()
                        )
                        manager!!.parseHeader(response)
                        viewModel.handleApiResult(ApiResult.Success(parsedResponse), viewModel._removeTask)
                        // Returning skips the final handleApiResult, so the success is reported
                        // only once.
                        return
                    } catch (e: Exception) {
                        ApiResult.Error(Exception("Parsing error: " + e.message))
                    }
                } else {
                    ApiResult.Error(
                        Exception(
                            manager.getErrorMessage(response.code(), response.message())
                        )
                    )
                }
            }

            // Reached only with an Error: an HTTP failure or a caught parsing exception.
            viewModel.handleApiResult(resource, viewModel._removeTask)
        }
    })
}
