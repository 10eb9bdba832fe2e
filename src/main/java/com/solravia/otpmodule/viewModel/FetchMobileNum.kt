package com.solravia.otpmodule.viewModel

import androidx.lifecycle.viewModelScope
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.otpmodule.Constants
import kotlinx.coroutines.launch
import unnamed.EmptyBody
import unnamed.ErrorFormatter
import unnamed.FileNameHelper
import unnamed.MapHelper

/**
 * The call is enqueued, so its outcome arrives later through MobileNumCallback, which posts to
 * _mobileNumberResponse.
 */
fun OTPViewModel.fetchMobileNum(cif: String) {
    viewModelScope.launch {
        try {
            val networkManager = NetworkManager.getInstance()
            val endpoint = Constants.mobileNum(cif)
            val httpMethod = HttpMethod.GET.toString()
            val headers = mapOf(
                Pair(Constants.Header.CONTENT_TYPE_JSON.key, Constants.Header.CONTENT_TYPE_JSON.value),
                Pair(Constants.Header.ACCEPT_JSON.key, Constants.Header.ACCEPT_JSON.value),
                Pair(Constants.Header.COOKIE.key, Constants.Header.COOKIE.value),
                Pair(Constants.mxRequestByHeader.first, Constants.mxRequestByHeader.second)
            )
            val apiService = networkManager.createService()
            MapHelper.prepareHeaders(headers)
            // The same endpoint is handed to the callback, which chooses its parse path from it.
            networkManager.createCall<Any>(
                apiService,
                endpoint,
                httpMethod,
                headers,
                EmptyBody,
                null,
            ).enqueue(MobileNumCallback(endpoint, networkManager, this@fetchMobileNum))
        } catch (e: Exception) {
            // Only errors raised while building or enqueueing the call land here. HTTP and parse
            // errors go through the callback.
            FileNameHelper.logError("Error during API call: ", e.message, "Network")
            ErrorFormatter.postError(e, _mobileNumberResponse)
        }
    }
}
