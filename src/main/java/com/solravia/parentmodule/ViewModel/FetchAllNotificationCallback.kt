/*
 * Acts as a Retrofit callback that turns the notification-list reply into an ApiResult and stores
 * it on the view model. Its constructor takes the endpoint, the network manager and the owning
 * view model, and the endpoint string picks how the body is read. A successful, non-empty body is
 * parsed into NotificationAll with Gson, and only then are the headers passed to parseHeader.
 * Every outcome, failures included, goes to viewModel.handleApiResult with _notificationAllList.
 */
package com.solravia.parentmodule.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Notification.NotificationAll
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

 /**
  * Keeps the endpoint only for the branch test in onResponse; viewModel must expose
  * handleApiResult and _notificationAllList to this class.
  */
 class FetchAllNotificationCallback(
    private val endpoint: String,
    private val networkManager: NetworkManager,
    private val viewModel: ParentDashboardVM
) : Callback<ResponseBody?> {
    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        // If the endpoint contains this substring, the body is buffered through a peek; any other
        // endpoint streams it straight into Gson.
        val state = if (endpoint.contains("promotions?category_id=2")){
            Log.e("bigres", "here")
            if (!response.isSuccessful) {
                ApiResult.Error(Exception(networkManager.getErrorMessage(response.code(), response.message())))
            } else {

                    response.body()?.let { responseBody ->
                        try {
                            // Reads the whole body through a peeked source
                            val jsonString = responseBody.source().peek().let { source ->
                                val buffer = StringBuilder()
                                // Peeking leaves the original body unread, and readString takes
                                // every remaining byte, so one pass usually empties the source.
                                while (!source.exhausted()) {
                                    buffer.append(source.readString(Charsets.UTF_8))
                                }
                                buffer.toString()
                            }
                            if (jsonString.isNotEmpty()) {
                                val parsedResponse: NotificationAll = Gson().fromJson(
                                    jsonString,
                                    object : TypeToken<NotificationAll>() {}.type
                                )
                                // Header parsing happens only after a successful parse and before
                                // the Success value is built.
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
                        // Gson reads from the body's charset-aware reader without first building a
                        // string.
                        val reader = body.charStream()
                        val parsedResponse: NotificationAll = Gson().fromJson(reader,
                            object : TypeToken<NotificationAll>() {}.type)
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

        // Each branch yields an ApiResult, so this one call delivers success and every error
        // alike.
        viewModel.handleApiResult(state, viewModel._notificationAllList)
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        // A failure without any HTTP response passes the Throwable on unchanged.
        viewModel.handleApiResult(ApiResult.Error(t), viewModel._notificationAllList)
    }
}
