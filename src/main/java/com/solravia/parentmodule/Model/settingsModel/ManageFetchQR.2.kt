package com.solravia.parentmodule.Model.settingsModel

import android.util.Log
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants

/**
 * Starts an async GET for the user's QR code and returns at once. QrCodeCallback gets the URL, the
 * network manager and this view model to handle the outcome.
 */
fun settingsViewModel.manageFetchQR(userID: String) {
    try {
        val url: String = Constants.UrlBuilder.get_QrCode(userID)

        var networkManager = NetworkManager.instance

        // Prepare headers
        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )


        // Enqueue the call
        networkManager.createCall(
            networkManager.createService(),  // Pass the service instance here
            url,
            HttpMethod.GET.toString(),
            headers,
            emptyMap(),
            null
        )
            .enqueue(QrCodeCallback(url, networkManager, this))
    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")

        // Only errors thrown before the call is enqueued land here, and they go straight into
        // _childQrResponse.
        _childQrResponse.value = ApiResult.Error(e)
    }

}
