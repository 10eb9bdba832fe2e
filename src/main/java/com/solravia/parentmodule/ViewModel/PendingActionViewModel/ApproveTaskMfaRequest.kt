/*
 * Sends an MFA approve-task PUT. It switches the shared NetworkManager to Constants.BASE_AUTH_URL,
 * builds the endpoint from the four ids, and enqueues the call with JSON and app headers. The
 * reply goes to ApproveTaskMfaCallback, which delivers it to _approveTaskResponseMFA and switches
 * back to Constants.BASE_URL.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import okhttp3.RequestBody
import com.solravia.otpmodule.Constants as OtpConstants

fun TransactionViewModel.approveTaskMfaRequest(
    uUid: String,
    taskId: String,
    actionStatus: String,
    taskType: String,
    requestBody: RequestBody
) {
    // This must come before createService below, so the service is created after the base URL has
    // switched.
    NetworkManager.getInstance().switchUrl(Constants.BASE_AUTH_URL)
    val networkManager = NetworkManager.getInstance()
    val endpoint = Constants.approveRequest(uUid, taskId, actionStatus, taskType)
    // The endpoint is also passed to the callback, which picks its parse path from it.
    networkManager
        .createCall(
            networkManager
                .createService(),
            endpoint,
            HttpMethod.PUT.toString(),
            mapOf(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                OtpConstants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.MX_APIKEY.value,
                OtpConstants.Companion.Header.X_APP_KEYWORD_FB.key to OtpConstants.Companion.Header.X_APP_KEYWORD_FB.value,
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,

                ),
            emptyMap(),
            requestBody
        )
        .enqueue(
            ApproveTaskMfaCallback(
                endpoint = endpoint,
                manager = networkManager, model = this
            )
        )
}
