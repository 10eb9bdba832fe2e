/*
 * Fetches the pending-approval task list as a TransactionViewModel extension and delivers the
 * outcome as an ApiResult<PendingTaskList> to the view model's _paResponse field. fetchPATask
 * builds the endpoint from its four string arguments and sends a GET with JSON and cookie headers
 * through the shared NetworkManager. The enqueued callback selects a parse path by endpoint
 * substring, checks the status, parses with Gson and then calls parseHeader. HTTP, parse and
 * transport errors all become ApiResult.Error and go to handleApiResult. Only an exception thrown
 * while building or enqueueing the call is posted straight to _paResponse.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.LimitsandPending.PendingTaskList
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All four arguments are passed as strings to Constants.get_pending_approval_tasks; no value is
 * checked or converted here.
 */
fun TransactionViewModel.fetchPATask(status: String, child: String, page: String, size: String) {
    try {
        val networkManager = NetworkManager.getInstance()
        val endpoint = Constants.get_pending_approval_tasks(status, child, page, size)
        val method = HttpMethod.GET.toString()
        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )
        // A GET carries no payload, so an empty map is passed to satisfy createCall's body
        // parameter.
        val body = emptyMap<String, Any>()

        // enqueue returns at once and the callback runs later. The surrounding try therefore
        // catches only failures while creating the service or call, not failures inside
        // onResponse.
        networkManager.createCall(
            apiService = networkManager.createService(),
            endpointSuffix = endpoint,
            method = method,
            headers = headers,
            body = body,
            urlOverride = null
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The explicit type makes every branch produce an ApiResult<PendingTaskList>,
                // which is the type handleApiResult receives for _paResponse.
                val result: ApiResult<PendingTaskList> = when {

                    // Only an endpoint containing this substring takes the whole-body read path.
                    // Every other endpoint is parsed straight from the character stream in the
                    // else branch.
                    endpoint.contains("promotions?category_id=2") ->
                    {
                        Log.e("bigres","here")
                        if (response.isSuccessful) {
                        response.body()?.let { responseBody ->
                            try {
                                // Peeking leaves the original body source unconsumed. readString
                                // takes everything left, so the loop usually runs once.
                                val reader = responseBody.source().peek()
                                val stringBuilder = StringBuilder()
                                while (!reader.exhausted()) {
                                    stringBuilder.append(reader.readString(Charsets.UTF_8))
                                }

                                val jsonResponse = stringBuilder.toString()
                                // An empty body is reported as "Response body is empty" instead of
                                // being parsed.
                                if (jsonResponse.isNotEmpty()) {
                                    val res = Gson().fromJson<PendingTaskList>(
                                        jsonResponse,
                                        object : TypeToken<PendingTaskList>() {}.type
                                    )
                                    // parseHeader runs only after the body has parsed. It is
                                    // inside the try, so an exception it throws also becomes a
                                    // "Parsing error".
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
                        // A non-2xx status, for example a 500 with message "Internal Server
                        // Error", becomes an Error carrying the text handleResponse returns for
                        // that message and code.
                        ApiResult.Error(Exception(networkManager.handleResponse(response.message(), response.code())))
                    }}

                    else -> {
                        Log.e("bigres","default")
                        if (response.isSuccessful) {
                        response.body()?.let { responseBody ->
                            try {
                                // This is the default path: Gson parses directly from the
                                // character stream without building an intermediate string.
                                val res = Gson().fromJson<PendingTaskList>(
                                    responseBody.charStream(),
                                    object : TypeToken<PendingTaskList>() {}.type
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

                // Success and all error outcomes from onResponse reach _paResponse through this
                // single call.
                handleApiResult(result, _paResponse)


            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure with no message still produces an Error with the text
                // "Unknown error".
                val result = ApiResult.Error(Exception(t.message ?: "Unknown error"))
                handleApiResult(result, _paResponse)
            }
        })
    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")
        // Only this synchronous error path bypasses handleApiResult and posts the raw exception
        // directly to _paResponse.
        _paResponse.postValue(ApiResult.Error(e))
    }
}
