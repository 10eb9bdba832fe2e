/*
 * Points the NetworkManager at Constants.BASE_URL, builds a POST of the caller's body to the
 * prepaid-card list endpoint for a cif, and enqueues it with PrePaidCardListCallback, which parses
 * the response and publishes it to _dashboardPrePaidCardResponse.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Constants.Companion.Header
import okhttp3.RequestBody

internal suspend fun DashboardViewModel.fetchPrePaidCardList(cif: String, requestBody: RequestBody) {
    try {
        // The base URL is switched before the service and the call are created below.
        NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
        val networkManager = NetworkManager.getInstance()
        val apiEndpoint = Constants.dashBoardPrePaidCardList(cif)
        val httpMethod = HttpMethod.POST.toString()

        // Construct the headers dynamically using the Constants.Header enum
        val headers = mapOf(
            Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
            Header.ACCEPT_JSON.key to Header.ACCEPT_JSON.value
        )

        // The request body passes through as it is, and the query map is empty.
        val call = networkManager.createCall(
            networkManager.createService(),
            apiEndpoint,
            httpMethod,
            headers,
            emptyMap(),
            requestBody
        )

        // Handle the response asynchronously
        call.enqueue(PrePaidCardListCallback(apiEndpoint, networkManager, this))
    } catch (e: Exception) {
        // HTTP and parse errors go through the callback; only exceptions from switching, building
        // or enqueueing land here, and setting the LiveData value directly requires the main
        // thread.
        Log.e("Network", "Error during API call: ${e.message}")
        _dashboardPrePaidCardResponse.value = ApiResult.Error(e) // Provide error feedback

    }
}
