/*
 * Points the NetworkManager at Constants.BASE_URL, builds a POST of the given body to the
 * dashboard-detail endpoint for a cif, and enqueues it with the generic
 * DashboardDetailCardCallback bound to _dashboardCardDetailResponse. The helper typeTokenFor is
 * reified, so it takes the Gson type from that LiveData's declared element type, which keeps the
 * token and the target LiveData in step.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Constants.Companion.Header
import okhttp3.RequestBody

internal suspend fun DashboardViewModel.fetchDashboardDetailCard(cif: String, requestBody: RequestBody) {
    try {
        // The base URL is switched before the service and the call are created below.
        NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
        val networkManager = NetworkManager.getInstance()
        val apiendpoint = Constants.dashboardDetails(cif)
        val httpMethod = HttpMethod.POST.toString()

        // Construct the headers dynamically using the Constants.Header enum
        val headers = mapOf(
            Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
            Header.ACCEPT_JSON.key to Header.ACCEPT_JSON.value
        )

        // The caller's request body is passed through as it is, with an empty query map.
        val call = networkManager.createCall(
            networkManager.createService(),
            apiendpoint,
            httpMethod,
            headers,
            emptyMap(),
            requestBody
        )

        // Handle the response asynchronously with the generic callback
        call.enqueue(
            DashboardDetailCardCallback(
                apiendpoint,
                networkManager,
                this,
                _dashboardCardDetailResponse,
                typeTokenFor(_dashboardCardDetailResponse)
            )
        )
    } catch (e: Exception) {
        // Only exceptions from switching, building or enqueueing the call are caught here, and the
        // error is assigned directly to the LiveData, which requires the main thread.
        Log.e("Network", "Error during API call: ${e.message}")
        _dashboardCardDetailResponse.value = ApiResult.Error(e) // Provide error feedback

    }
}

// Gson type token for the value type held by the given LiveData
private inline fun <reified T> typeTokenFor(liveData: MutableLiveData<ApiResult<T>>): TypeToken<T> =
    object : TypeToken<T>() {}
