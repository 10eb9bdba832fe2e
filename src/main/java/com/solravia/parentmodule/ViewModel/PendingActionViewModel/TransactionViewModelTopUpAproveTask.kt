/*
 * Sends a PUT request that applies an action status to a top-up task, then hands the asynchronous
 * reply to the shared server-request callback. The shared NetworkManager is pointed at the auth
 * base URL before the call is built, so that switch must come first. The task is named only in the
 * URL path, from the user id, task id, action status and task type. The JSON payload travels in
 * requestBody, while the body map stays empty.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.otpmodule.Constants as OtpConstants

fun TransactionViewModel.topUpAproveTask(
    uUid: String,
    taskId: String,
    actionStatus: String,
    taskType: String,
    requestBody: okhttp3.RequestBody
) {
    val networkManager = NetworkManager.instance
    networkManager.switchUrl(Constants.BASE_AUTH_URL)

    val url = Constants.topupApproveRequest(uUid, taskId, actionStatus, taskType)
    val method = HttpMethod.PUT.toString()

    val headers = mutableMapOf<String, String>().apply {
        put(Constants.Companion.Header.CONTENT_TYPE_JSON.key, Constants.Companion.Header.CONTENT_TYPE_JSON.value)
        put(Constants.Companion.Header.ACCEPT_JSON.key, Constants.Companion.Header.ACCEPT_JSON.value)
        put(OtpConstants.Companion.Header.X_APP_KEYWORD.key, Constants.Companion.Header.MX_APIKEY.value)
        put(OtpConstants.Companion.Header.X_APP_KEYWORD_FB.key, OtpConstants.Companion.Header.X_APP_KEYWORD_FB.value)
        put(Constants.Companion.Header.COOKIE.key, Constants.Companion.Header.COOKIE.value)
    }
    // No query parameters for this request
    val body = emptyMap<String, String>()

    val call = networkManager.createCall(
        networkManager.createService(),
        url,
        method,
        headers,
        body,
        requestBody
    )

    // The call is queued, so this function returns before any response arrives, and the result
    // reaches the view model only through the callback.
    call.enqueue(
        asyncServerRequestCallback(
            url = url,
            networkManager = networkManager,
            viewModel = this
        )
    )
}
