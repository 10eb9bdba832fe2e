/*
 * Starts an asynchronous GET request for a block type on behalf of ParentDashboardVM. It builds
 * the URL from the type argument, the request headers, an empty body and a call, then enqueues the
 * call with a BlockTypeCallback that will deliver the result.
 */
package com.solravia.parentmodule.ViewModel

import android.util.Log
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants

/**
 * Any exception thrown while building or enqueuing the call is logged and posted to
 * _blockTypeResponse as an error; results that arrive later come through BlockTypeCallback
 * instead.
 */
internal fun ParentDashboardVM.fetchBlockTypeRequest(type: String) {
    try {
        val networkManager = NetworkManager.getInstance()

        val url = Constants.getBlockType(type)
        val requestMethod = HttpMethod.GET.toString()

        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,
        )

        val requestBody = emptyMap<String, String>()

        val apiService = networkManager.createService()
        val call = networkManager.createCall(
            apiService,
            url,
            requestMethod,
            headers,
            requestBody,
            null
        )

        // The callback receives this same URL as its endpoint, so the URL returned by
        // Constants.getBlockType decides which parsing path the callback uses.
        call.enqueue(BlockTypeCallback(url, networkManager, this))
    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")
        _blockTypeResponse.postValue(ApiResult.Error(e))
    }
}
