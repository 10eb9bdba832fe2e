/*
 * Extension on TransactionViewModel that sends a POST to remove one task. It builds the path from
 * the task id and attaches JSON content-type, accept and app keyword headers with no query
 * parameters. It then enqueues the call asynchronously, so RemoveTaskCallback receives the
 * outcome.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.myretrofitconnection.ApiService
import com.solravia.parentmodule.Constants

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

internal fun TransactionViewModel.removeTaskRequest(
    taskId: String,
    requestBody: RequestBody
) {
    val manager = NetworkManager.getInstance()
    val segments: String = Constants.removeTasks(taskId)
    val method: String = HttpMethod.POST.toString()
    val headers: Map<String, String> = mapOf(Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value)
    val queryParams: Map<String, String> = emptyMap()
    val body: RequestBody = requestBody
    val retrofit: ApiService = manager.createService()
    val call: Call<ResponseBody> = manager.createCall(
        retrofit,
        segments,
        method,
        headers,
        queryParams,
        body
    )
    // The path is passed as the endpoint, so the callback's prefix test runs on whatever
    // Constants.removeTasks returned.
    call.enqueue(RemoveTaskCallback(segments, manager, this))
}
