/*
 * Sends a non-MFA approve-task PUT with the same endpoint and headers as the MFA variant. It
 * enqueues ApproveTaskCallback instead, which delivers the result to _approveTaskResponse.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import okhttp3.RequestBody
import com.solravia.otpmodule.Constants as OtpConstants

fun TransactionViewModel.approveTaskRequest(
    uUid: String,
    taskId: String,
    actionStatus: String,
    taskType: String,
    requestBody: RequestBody
) {
    // The base URL switches to BASE_AUTH_URL here and stays there after the reply, since
    // ApproveTaskCallback makes no switchUrl call. The switch precedes createService, so the
    // service is built after it.
    NetworkManager.getInstance().switchUrl(Constants.BASE_AUTH_URL)
    val networkManager = NetworkManager.getInstance()
    // The same endpoint string goes to the callback, which checks it to pick a parse path.
    val endpoint = Constants.approveRequest(uUid, taskId, actionStatus, taskType)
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
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
            ),
            emptyMap(),
            requestBody
        )
        .enqueue(
            ApproveTaskCallback(
                endpoint = endpoint,
                manager = networkManager, model = this
            )
        )

}
