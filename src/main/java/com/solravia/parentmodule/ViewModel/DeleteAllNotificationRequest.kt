/*
 * Sends an asynchronous POST to the delete-all-notifications endpoint and turns the reply into an
 * ApiResult for the view model. The request carries the caller's body along with JSON
 * content-type, JSON accept and cookie headers from Constants. The callback chooses one of two
 * ways to read the body, parses it into ReadStatusSuccess with Gson, and lets the network manager
 * read the response headers only after parsing succeeds. Every reply or transport failure ends in
 * one handleApiResult call with _deleteAllNotification.
 */
package com.solravia.parentmodule.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Notification.ReadStatusSuccess
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal fun ParentDashboardVM.deleteAllNotificationRequest(requestBody: RequestBody) {
    val networkManager = NetworkManager.getInstance()
    val endpoint = Constants.deleteAllNotification();
    val call = networkManager.createCall(networkManager.createService(),
        endpoint, HttpMethod.POST.toString(),
        mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        ),
        emptyMap(),
        requestBody)

    // enqueue returns at once, and the outcome arrives later in exactly one of onResponse or
    // onFailure.
    call.enqueue(object : Callback<ResponseBody?> {
        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            // Only the endpoint string decides the branch: if it contains this substring, the body
            // is copied through a peeked source into a string; otherwise Gson streams it directly.
            // Both paths produce the same kinds of ApiResult.
            val state = if (endpoint.contains("promotions?category_id=2")){
                Log.e("bigres", "here")
                if (!response.isSuccessful) {
                    // Retrofit counts only codes 200 to 299 as successful, so a 404 lands here and
                    // becomes an Error whose text the network manager builds from 404 and the
                    // status message.
                    ApiResult.Error(Exception(networkManager.getErrorMessage(response.code(), response.message())))
                } else {

                        response.body()?.let { responseBody ->
                            try {
                                // Reads the whole body through a peeked source
                                val jsonString = responseBody.source().peek().let { source ->
                                    val buffer = StringBuilder()
                                    // readString drains everything left in the peeked source, so
                                    // this loop normally runs once; peeking leaves the body's own
                                    // source unread.
                                    while (!source.exhausted()) {
                                        buffer.append(source.readString(Charsets.UTF_8))
                                    }
                                    buffer.toString()
                                }
                                if (jsonString.isNotEmpty()) {
                                    val parsedResponse: ReadStatusSuccess = Gson().fromJson(
                                        jsonString,
                                        object : TypeToken<ReadStatusSuccess>() {}.type
                                    )
                                    // Headers are handled only after Gson succeeds; if parsing
                                    // throws, the catch returns an error and parseHeader never
                                    // runs.
                                    networkManager.parseHeader(response)
                                    ApiResult.Success(parsedResponse)
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                            } catch (e: Exception) {
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        } ?: ApiResult.Error(Exception("Response body is null"))

                }
            } else {
                Log.e("bigres", "default")
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        try {
                            // charStream decodes the body with its declared charset, so Gson reads
                            // without an intermediate string.
                            val reader = body.charStream()
                            val parsedResponse: ReadStatusSuccess = Gson().fromJson(reader,
                                object : TypeToken<ReadStatusSuccess>() {}.type)
                            networkManager.parseHeader(response)
                            ApiResult.Success(parsedResponse)
                        } catch (e: Exception) {
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } ?: ApiResult.Error(Exception("Response body is null"))

                } else {
                    ApiResult.Error(Exception(networkManager.getErrorMessage(response.code(), response.message())))
                }
            }

            handleApiResult(state, _deleteAllNotification)
        }

        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            // A transport failure such as a timeout has no HTTP response, so the Throwable itself
            // becomes the error.
            handleApiResult(ApiResult.Error(t), _deleteAllNotification)
        }
    })
}
