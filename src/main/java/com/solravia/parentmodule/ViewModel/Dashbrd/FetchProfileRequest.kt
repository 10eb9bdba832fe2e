/*
 * Starts a profile fetch for one guardian from the dashboard view model. It points the shared
 * network manager at the base URL, builds a GET call with JSON content-type and accept headers and
 * an empty body, and enqueues it with a ProfileResponseCallback that receives the outcome.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants

internal suspend fun DashboardViewModel.fetchProfileRequest(guardianUuid: String) {
    try {
        NetworkManager.getInstance().switchUrl(Constants.BASE_URL)

        NetworkManager.getInstance().apply {
            val fullUrl = Constants.getProfile(guardianUuid)
            val method = HttpMethod.GET.toString()
            val headers = mapOf(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value
            )
            val body = emptyMap<String, String>()
            val apiService = createService()
            val call = createCall(apiService, fullUrl, method, headers, body, null)

            // Make API Call
            call.enqueue(ProfileResponseCallback(fullUrl, this, this@fetchProfileRequest))
        }
    } catch (e: Exception) {
        // Only errors thrown while building or enqueuing the call end up here, and each is posted
        // to the profile response as an error.
        Log.e("Network", "Error during API call: ${e.message}")
        _profileResponse.postValue(ApiResult.Error(e))

    }
}
