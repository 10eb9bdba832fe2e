/*
 * Posts a request to the single-notification delete endpoint and reports the reply to the view
 * model as an ApiResult. The headers and request body follow the same pattern as the delete-all
 * call: JSON content and accept headers, a cookie header, and the caller's body passed through as
 * given. On a response, the callback reads and parses the body into ReadStatusSuccess along one of
 * two paths, and it runs header parsing only for a parsed success. Whatever happens, the result
 * goes to handleApiResult together with _deleteOneNotification.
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

/**
 * The extension receiver gives the callback access to handleApiResult and _deleteOneNotification;
 * the caller must already have built requestBody as JSON.
 */
internal fun ParentDashboardVM.deleteOneNotificationRequest(requestBody: RequestBody) {
    val networkManager = NetworkManager.getInstance()
    val endpoint = Constants.deleteOneNotification();
    val call = networkManager.createCall(networkManager.createService(),
        endpoint, HttpMethod.POST.toString(),
        mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        ),
        emptyMap(),
        requestBody)

    call.enqueue(object : Callback<ResponseBody?> {
        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            // A substring test on the endpoint selects how the body is read: with a peeked, fully
            // buffered string when the test matches, and with a streaming reader otherwise.
            val state = if (endpoint.contains("promotions?category_id=2")){
                Log.e("bigres", "here")
                if (!response.isSuccessful) {
                    // A non-2xx status, for example 500, skips the body entirely, and the error
                    // text comes from getErrorMessage with the code and reason phrase.
                    ApiResult.Error(Exception(networkManager.getErrorMessage(response.code(), response.message())))
                } else {

                        response.body()?.let { responseBody ->
                            try {
                                // Reads the whole body through a peeked source
                                val jsonString = responseBody.source().peek().let { source ->
                                    val buffer = StringBuilder()
                                    // The loop stops when the peeked source reports exhausted;
                                    // each readString call takes all remaining bytes as UTF-8.
                                    while (!source.exhausted()) {
                                        buffer.append(source.readString(Charsets.UTF_8))
                                    }
                                    buffer.toString()
                                }
                                // An empty string becomes its own error rather than reaching Gson.
                                if (jsonString.isNotEmpty()) {
                                    val parsedResponse: ReadStatusSuccess = Gson().fromJson(
                                        jsonString,
                                        object : TypeToken<ReadStatusSuccess>() {}.type
                                    )
                                    // This runs only once parsing has succeeded, so a malformed
                                    // body never triggers header handling.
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
                            // Gson consumes the charStream directly; any read or syntax failure
                            // falls into the catch as a parsing error.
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

            handleApiResult(state, _deleteOneNotification)
        }

        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            // Network-level failures, with no status code, pass the raw Throwable into the same
            // result target.
            handleApiResult(ApiResult.Error(t), _deleteOneNotification)
        }
    })
}
