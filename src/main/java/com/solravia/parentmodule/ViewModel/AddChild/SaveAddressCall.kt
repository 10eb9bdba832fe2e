/*
 * Posts the caller's body to the profile-address endpoint with fixed JSON and cookie headers,
 * using the shared NetworkManager. SaveAddressCallback then reports the result on
 * _cardAddResponse. The catch here only sees failures while the call is being set up or enqueued,
 * because the reply itself is handled asynchronously.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log

import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants

import okhttp3.RequestBody

/**
 * It is written as an extension on ChildViewModel so it can reach _cardAddResponse and pass the
 * model on to the callback.
 */
internal fun ChildViewModel.saveAddress(requestBody: RequestBody) {
    try {

        val manager = NetworkManager.getInstance()
        val endpoint = Constants.post_profile_address()
        val httpMethod = HttpMethod.POST.toString()

        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )

        // No query parameters are sent, so createCall receives an empty map.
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

        // The call runs asynchronously. The endpoint travels with the callback because the
        // callback picks its parsing branch by matching text in it.
        call.enqueue(SaveAddressCallback(endpoint, manager, this))

    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")
        // This writes the Error straight to _cardAddResponse, whereas callback results go through
        // handleApiResult.
        _cardAddResponse.value = ApiResult.Error(e)
    }
}
