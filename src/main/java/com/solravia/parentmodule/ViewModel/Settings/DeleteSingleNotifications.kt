/*
 * Sends a POST that marks a list of inbox entries as read and deleted, then reports the outcome to
 * _notificationPendingResponse as an ApiResult. The request is built inside viewModelScope and
 * enqueued through NetworkManager, so the response arrives later in the callback. The callback
 * checks HTTP success and then reads the body, either as a string or as a stream depending on the
 * URL. It parses the body into listOfNotificationModel and calls parseHeader only after a
 * successful parse. Every path delivers exactly one result, either through an early
 * handleApiResult and return or through the shared call at the end.
 */
package com.solravia.parentmodule.ViewModel.Settings

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Constants.Companion.Header
import com.solravia.parentmodule.Constants.Companion.SettingsApiEndpoint
import com.solravia.parentmodule.Constants.UrlBuilder
import com.solravia.parentmodule.Model.settingsModel.listOfNotificationModel

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This is an extension on settingsViewModel, so it can reach viewModelScope, handleApiResult and
 * _notificationPendingResponse. An empty inboxId is still sent, as an empty JSON array.
 */
internal fun settingsViewModel.deleteSingleNotificationsRequest(
    appID: String,
    appKey: String,
    inboxId: List<String>,

    ) {
    viewModelScope.launch {
        try {

            // Gson writes the list as a JSON array, so inboxId ["a1", "b2"] becomes
            // "inboxIdList":["a1","b2"]. Both status flags are always sent as "Y".
            val requestMap = mapOf(
                "appId" to appID,
                "appKey" to appKey,
                "inboxIdList" to inboxId,
                "readStatus" to "Y",
                "deleteStatus" to "Y",
                "customerId" to "YOUR_CUSTOMER_ID",
            )

            val jsonParams = Gson().toJson(requestMap)
            // If appJson cannot be parsed, toMediaTypeOrNull returns null instead of throwing, and
            // the body then carries no media type of its own. The Content-Type header below is
            // still sent.
            val requestBody = jsonParams.toRequestBody(appJson.toMediaTypeOrNull())
            val fullUrl = UrlBuilder.deleteNotification()



            val manager = NetworkManager.instance

            val call = manager.createCall(
                apiService = manager.createService(),
                endpoint = fullUrl,
                requestType = SettingsApiEndpoint.POST_DELETE_NOTIFICATION.method.toString(),
                headers = mapOf(
                    Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
                    Header.ACCEPT_JSON.key to Header.ACCEPT_JSON.value,
                    Header.COOKIE.key to Header.COOKIE.value
                ),
                params = emptyMap(),
                body = requestBody
            )
            // enqueue returns at once, so exceptions thrown later inside the callback are not
            // caught by the surrounding try.
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Only URLs containing this substring read the body into a string. Every other
                    // URL is parsed by streaming charStream into Gson.
                    val data: ApiResult<listOfNotificationModel> = if (fullUrl.contains("promotions?category_id=2")) {
                        Log.e("bigres", "here")
                        // Error statuses never touch the body; manager.message is given the reason
                        // phrase and the status code.
                        if (!response.isSuccessful) {
                            ApiResult.Error(Exception(manager.message(response.message(), response.code())))
                        } else {
                            val body = response.body()
                            // A null body is delivered immediately, and the return skips the final
                            // handleApiResult so the result is not posted twice.
                            if (body == null) {
                                handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    _notificationPendingResponse
                                )
                                return
                            }

                            // Read the whole body
                            try {
                                val buffer = body.source()
                                val jsonString = buildString {
                                    // readString consumes everything left in the source, so the
                                    // loop normally runs once. An empty body never enters the loop
                                    // and leaves jsonString empty.
                                    while (!buffer.exhausted()) {
                                        append(buffer.readString(Charsets.UTF_8))
                                    }
                                }

                                val tempData: ApiResult<listOfNotificationModel> = if (jsonString.isNotEmpty()) {
                                    val parsed = Gson().fromJson<listOfNotificationModel>(
                                        jsonString,
                                        DeleteSingleNotificationsStringTypeToken().type
                                    )
                                    // Headers are processed only after parsing succeeds, so a
                                    // malformed body goes to the catch without calling
                                    // parseHeader.
                                    manager.parseHeader(response)
                                    ApiResult.Success(parsed)
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                                // Both the parsed result and the empty-body error are delivered
                                // here, and the return keeps them from reaching the final call.
                                handleApiResult(tempData, _notificationPendingResponse)

                                return

                            } catch (e: Exception) {
                                // Only read or parse failures in this branch fall through to the
                                // end, carried as data.
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    } else {
                        Log.e("bigres", "default")
                        if (!response.isSuccessful) {
                            ApiResult.Error(Exception(manager.message(response.message(), response.code())))
                        } else {
                            val body = response.body()
                            if (body == null) {
                                handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    _notificationPendingResponse
                                )
                                return
                            }
                            try {
                                val reader = body.charStream()
                                // charStream decodes with the charset from the response's content
                                // type, so the body is parsed without first being held as one
                                // string.
                                val parsed = Gson().fromJson<listOfNotificationModel>(
                                    reader,
                                    DeleteSingleNotificationsReaderTypeToken().type
                                )
                                manager.parseHeader(response)
                                ApiResult.Success(parsed)
                            } catch (e: Exception) {
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }
                    // This call is reached by HTTP errors, parse failures and the streamed
                    // success; the early returns above cover every other case.
                    handleApiResult(data, _notificationPendingResponse)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // A Throwable that is not an Exception is wrapped in a new Exception that
                    // keeps only its message.
                    handleApiResult(
                        ApiResult.Error(t as? Exception ?: Exception(t.message)),
                        _notificationPendingResponse
                    )
                }
            })
        } catch (e: Exception) {
            // This catch only sees failures while building or enqueuing the call. postValue hands
            // the error to the main thread asynchronously.
            Log.e("Network", "Error during API call: ${e.message}")
            _notificationPendingResponse.postValue(ApiResult.Error(e))
        }
    }
}
