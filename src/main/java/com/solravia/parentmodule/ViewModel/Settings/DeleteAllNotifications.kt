/*
 * Builds a JSON body from inbox IDs, app credentials and read/delete status strings, and posts it
 * to the delete-all-notifications URL. The response is parsed into a listOfNotificationModel and
 * reported through model.handleApiResult into model._notificationPendingResponse. Parsing follows
 * the same two paths as the child-control request, chosen by a substring of the URL. An outer try
 * only covers building and queuing the call. If anything fails there, the error is written
 * straight to _notificationPendingResponse, bypassing handleApiResult.
 */
package com.solravia.parentmodule.ViewModel.Settings

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.settingsModel.InboxID
import com.solravia.parentmodule.Model.settingsModel.listOfNotificationModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * readStatus and deleteStatus are sent verbatim as strings. Each InboxID contributes every ID in
 * its inboxIdList.
 */
internal fun deleteAllNotificationsRequest(
        inboxId: ArrayList<InboxID>,
        appID: String,
        appKey: String,
        readStatus: String,
        deleteStatus: String,
        model: settingsViewModel

    ) {

    // This try only guards the code that runs synchronously; the callbacks run later, outside it.
    try {

        // The ID lists are flattened and stringified: InboxIDs holding [1, 2] and [3] give ["1",
        // "2", "3"], which is sent as a JSON array of strings. An empty input still sends an empty
        // array.
        val inboxIdList = inboxId.flatMap { it.inboxIdList.map { id -> id.toString() } }
        inboxIdList.toString()


        // Gson serializes this map as a flat JSON object with these six keys, in insertion order.
        val requestBody = mapOf(
            "appId" to appID,
            "appKey" to appKey,
            "inboxIdList" to inboxIdList,
            "readStatus" to readStatus,
            "deleteStatus" to deleteStatus,
            "customerId" to "acme110"
        )

        // The media type is parsed from model.appJson. toMediaTypeOrNull yields null if that
        // string cannot be parsed, and the body then has no content type of its own, although the
        // header map still sets one.
        val bodyJson = Gson().toJson(requestBody).toRequestBody(model.appJson.toMediaTypeOrNull())
        val url = Constants.UrlBuilder.deleteAllNotification()
        val networkManager = NetworkManager.instance

        // Retrieve headers from Constants
        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )

        // Make the API call
        val call: Call<ResponseBody> = networkManager.createCall(
            networkManager.createService(),
            url,
            Constants.Companion.SettingsApiEndpoint.POST_DELETE_ALL_NOTIFICATION.method.toString(),
            headers,
            emptyMap(),
            bodyJson
        )



        // enqueue returns at once; exceptions thrown inside these callbacks are not caught by the
        // surrounding try.
        call.enqueue(object : Callback<ResponseBody> {


            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // The branch depends only on whether the URL built by deleteAllNotification
                // contains the promotions substring.
                val apiResponse: ApiResult<listOfNotificationModel> = if (url.contains("promotions?category_id=2")) {
                    Log.e("bigres", "here")


                    if (response.isSuccessful) {
                        val responseBody = response.body()

                        if (responseBody == null) {
                            // Handle null response body
                            val error = ApiResult.Error<listOfNotificationModel>(Exception("Response body is null"))
                            model.handleApiResult(error, model._notificationPendingResponse)
                            // Returning here skips the shared handleApiResult call at the end, so
                            // the null-body error is reported only once.
                            return
                        }

                        try {
                            // Read the entire response using a peeked BufferedSource
                            val bufferedSource = responseBody.source()
                            val jsonBuilder = StringBuilder()

                            // peek() reads without consuming the source. The text is appended
                            // until the peeked source is exhausted.
                            bufferedSource.peek().let { peekedSource ->
                                while (!peekedSource.exhausted()) {
                                    // readString drains the whole peeked copy, so the loop usually
                                    // ends after a single pass while the original source stays
                                    // unread.
                                    jsonBuilder.append(
                                        peekedSource.readString(
                                            Charsets.UTF_8
                                        )
                                    )
                                }
                            }

                            // Ensure response is not empty before parsing
                            val responseString = jsonBuilder.toString()


                            // An empty body becomes an Error, because Gson would otherwise return
                            // null for the empty string.
                            if (responseString.isNotEmpty()) {
                                val parsedResponse = Gson().fromJson<listOfNotificationModel>(
                                    responseString,
                                    object : TypeToken<listOfNotificationModel>() {}.type
                                )

                                // parseHeader runs only on a successful parse, so failed parses
                                // leave the headers unprocessed.
                                networkManager.parseHeader(response)
                                ApiResult.Success(parsedResponse)
                            } else {
                                ApiResult.Error(Exception("Response body is empty"))
                            }
                        } catch (e: Exception) {
                            Log.e("Error", "Exception while reading response: ${e.message}", e)
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } else {
                        // Handle API error response
                        ApiResult.Error(
                            Exception(
                                networkManager.errorMessage(
                                    response,
                                    response.code()
                                )
                            )
                        )
                    }

                } else {
                    Log.e("bigres", "default")

                    if (response.isSuccessful) {
                        val responseBody = response.body()

                        if (responseBody == null) {
                            // Handle null response body
                            val error = ApiResult.Error<listOfNotificationModel>(Exception("Response body is null"))
                            model.handleApiResult(error, model._notificationPendingResponse)
                            return
                        }

                        try {
                            // Reads the body stream directly into the model type, so the body is
                            // consumed by this single read.
                            val parsedResponse = Gson().fromJson<listOfNotificationModel>(
                                responseBody.charStream(),
                                object : TypeToken<listOfNotificationModel>() {}.type
                            )

                            networkManager.parseHeader(response)
                            ApiResult.Success(parsedResponse)
                        } catch (e: Exception) {
                            // Handle parsing error
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } else {
                        // Handle API error response
                        ApiResult.Error(
                            Exception(
                                networkManager.errorMessage(
                                    response,
                                    response.code()
                                )
                            )
                        )
                    }
                }

                // Update response state
                model.handleApiResult(apiResponse, model._notificationPendingResponse)
            }


            // Transport-level failure with no HTTP response; it is reported through the same
            // handler and state as the other errors.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                val error = ApiResult.Error<listOfNotificationModel>(Exception(t))
                model.handleApiResult(error, model._notificationPendingResponse)
            }
        })
    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")
        // This assigns the state directly instead of going through handleApiResult. A null
        // exception message is replaced with the fallback text.
        model._notificationPendingResponse.value =
            ApiResult.Error(Exception(e.message ?: "An unknown error occurred."))    }

}
