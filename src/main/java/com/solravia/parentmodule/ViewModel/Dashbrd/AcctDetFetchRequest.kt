/*
 * Builds a GET request for a guardian's account details on the NetworkManager and enqueues it,
 * leaving parsing and publishing to AcctDetCallback.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Constants.Companion.Header

internal suspend fun DashboardViewModel.fetchAcctDet(guardianUuId: String) {
    try {
        val networkManager = NetworkManager.getInstance()
        val apiendpoint = Constants.getAccountDetails(guardianUuId)
        val httpMethod = HttpMethod.GET.toString()

        // Construct the headers dynamically using the Constants.Header enum
        val headers = mapOf(
            Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
            Header.ACCEPT_JSON.key to Header.ACCEPT_JSON.value
        )

        // The request sends no body (null) and no query parameters, and unlike the card requests
        // it makes no switchUrl call beforehand.
        val call = networkManager.createCall(
            networkManager.createService(),
            apiendpoint,
            httpMethod,
            headers,
            emptyMap(),
            null
        )

        // Handle the response asynchronously
        call.enqueue(AcctDetCallback(apiendpoint, networkManager, this))
    } catch (e: Exception) {
        // Only failures while building or enqueueing the call end up here, because HTTP and parse
        // errors arrive through the callback. The value is assigned directly, so this must run on
        // the main thread.
        Log.e("Network", "Error during API call: ${e.message}")
        _acctdetResponse.value = ApiResult.Error(e) // Provide error feedback

    }
}
