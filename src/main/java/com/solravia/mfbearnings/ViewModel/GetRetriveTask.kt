/*
 * Retrieves a single task by id and delivers the result to the view model's task response holder.
 * The endpoint comes from the RETRIEV_TASK_DETAILS template, with the id substituted. The request
 * is an asynchronous GET with fixed headers, no query and no body. The Retrofit callback converts
 * the body, an error status or a transport failure into an ApiResult<RetriveTaskResponseModel> and
 * hands it to handleApiResult. The suspend function does not wait for that callback and returns
 * right after enqueueing.
 */
package com.solravia.mfbearnings.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.Model.RetriveTaskResponseModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Requests the task details and posts the result to _retriveTaskResponse.
 */
internal suspend fun TransactionViewModel.getRetriveTaskRequest(
    taskId: String
) {
    val networkManager = NetworkManager.getInstance()
    // Every "{id}" in the template is replaced. For example, a template "a/{id}/b" with taskId
    // "42" becomes "a/42/b".
    val endpoint = Constants.Companion.ApiEndpoint.RETRIEV_TASK_DETAILS.url.replace("{id}", taskId)
    val method = HttpMethod.GET.toString()

    // This header set adds X_CHANNEL_OTP to the JSON, app-keyword and cookie headers.
    val headers = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
        Constants.Companion.Header.X_CHANNEL_OTP.key to Constants.Companion.Header.X_CHANNEL_OTP.value,
        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
    )

    // The task id is already in the path, so the query map stays empty.
    val queryParams = emptyMap<String, String>()

    val service = networkManager.createService()
    // The body is null because the request is a GET.
    val call: Call<ResponseBody> = networkManager.createCall(
        apiService = service,
        endpoint = endpoint,
        requestType = method,
        headers = headers,
        params = queryParams,
        body = null
    )

    // Only one of the two callback methods fires per call, and each ends by updating
    // _retriveTaskResponse.
    call.enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // A substring test on the endpoint picks between reading the buffered bytes into a
            // string and streaming through charStream.
            val result: ApiResult<RetriveTaskResponseModel> = if (endpoint.contains("promotions?category_id=2")) {
                Log.e("bigres","here")
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        try {
                            val stringBuilder = StringBuilder()
                            val source = body.source()
                            // Only the bytes the source has already buffered are drained by the
                            // loop into the UTF-8 string.
                            val buffer = source.buffer
                            // Read the whole buffered body
                            while (!buffer.exhausted()) {
                                stringBuilder.append(buffer.readString(Charsets.UTF_8))
                            }
                            val jsonString = stringBuilder.toString()
                            // An empty string is reported as an Error, so Gson never sees it.
                            if (jsonString.isNotEmpty()) {
                                val gson = Gson()
                                // The TypeToken subclass tells Gson to build a
                                // RetriveTaskResponseModel from the string.
                                val modelObject = gson.fromJson<RetriveTaskResponseModel>(
                                     jsonString,
                                    object : TypeToken<RetriveTaskResponseModel>() {}.type
                                )
                                // Headers are parsed only once the body has been turned into a
                                // model.
                                networkManager.parseHeader(response)
                                ApiResult.Success(modelObject)
                            } else {
                                ApiResult.Error(Exception("Response body is empty"))
                            }
                        } catch (e: Exception) {
                            // Reading and parsing exceptions are logged with their stack trace
                            // before becoming a "Parsing error" result.
                            Log.e("Error", "Exception while reading response: ${e.message}", e)
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } else {
                        ApiResult.Error(Exception("Response body is null"))
                    }
                } else {
                    // A non-2xx response becomes an Error whose message getErrorMessage builds
                    // from the status code and reason phrase.
                    val errorMsg = networkManager.getErrorMessage(response.code(), response.message())
                    ApiResult.Error(Exception(errorMsg))
                }
            } else {
                Log.e("bigres","default")
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        try {
                            val gson = Gson()
                            // Gson reads directly from the body's character stream here, with no
                            // intermediate string or emptiness check.
                            val modelObject = gson.fromJson<RetriveTaskResponseModel>(
                                body.charStream(),
                                object : TypeToken<RetriveTaskResponseModel>() {}.type
                            )
                            networkManager.parseHeader(response)
                            ApiResult.Success(modelObject)
                        } catch (e: Exception) {
                            // Exceptions in this branch become a "Parsing error" result without
                            // being logged.
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } else {
                        ApiResult.Error(Exception("Response body is null"))
                    }
                } else {
                    val errorMsg = networkManager.getErrorMessage(response.code(), response.message())
                    ApiResult.Error(Exception(errorMsg))
                }
            }


            // This is the single hand-off of every response-based outcome to the view model.
            handleApiResult(result,_retriveTaskResponse )
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // Transport failures carry the original Throwable inside the Error unchanged.
            handleApiResult(ApiResult.Error(t),_retriveTaskResponse)
        }
    })
}
