/*
 * Posts an add-child request: the caller's body goes to the add-child endpoint through the shared
 * NetworkManager, with fixed JSON and cookie headers. The enqueued ChildSuccessCallback later
 * publishes the outcome on _addChildResponse. The catch here only covers errors raised while the
 * call is being built or enqueued, because the reply arrives later on the callback.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log

import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants

import okhttp3.RequestBody

/**
 * This is an extension on ChildViewModel, so it can write the model's _addChildResponse and pass
 * the model itself to the callback.
 */
internal fun ChildViewModel.childSuccess(requestBody: RequestBody) {
    try {

        val manager = NetworkManager.getInstance()
        val endpoint = Constants.post_add_child()
        val httpMethod = HttpMethod.POST.toString()

        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )

        // The request sends no query parameters, but createCall still takes a map, so an empty one
        // is passed.
        val queryParams: Map<String, String> = emptyMap()

        val service = manager.createService()

        val call = manager.createCall(
            service,
            endpoint,
            httpMethod,
            headers,
            queryParams,
            requestBody
        )

        // enqueue returns at once. The endpoint is handed on because the callback picks its
        // parsing branch by matching text in it.
        call.enqueue(ChildSuccessCallback(endpoint, manager, this))

    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")
        // The value is assigned directly here, unlike the callback, which routes every result
        // through handleApiResult.
        _addChildResponse.value = ApiResult.Error(e)
    }
}
