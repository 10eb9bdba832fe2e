/*
 * Starts the mobile-number lookup for the given cif inside viewModelScope. It builds a GET call on
 * the NetworkManager instance with four fixed headers, and passes an empty map and null as the
 * last two arguments. The call is then enqueued with MobileNumCallback, which reports the reply
 * later. enqueue returns at once, so the coroutine ends before any response arrives.
 */
package com.solravia.otpmodule.viewModel

import androidx.lifecycle.viewModelScope
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.otpmodule.Constants
import kotlinx.coroutines.launch

fun OTPViewModel.fetchMobileNumRequest(cif: String) {
    viewModelScope.launch {
        try {
            val networkManager = NetworkManager.getInstance()
            val endpoint = Constants.mobileNum(cif)
            val httpMethod = HttpMethod.GET.toString()
            val headers = mapOf(
                Pair(Constants.Companion.Header.CONTENT_TYPE_JSON.key, Constants.Companion.Header.CONTENT_TYPE_JSON.value),
                Pair(Constants.Companion.Header.ACCEPT_JSON.key, Constants.Companion.Header.ACCEPT_JSON.value),
                Pair(Constants.Companion.Header.COOKIE.key, Constants.Companion.Header.COOKIE.value),
                Pair(Constants.mxRequestByHeader.first, Constants.mxRequestByHeader.second)
            )
            val apiService = networkManager.createService()
            networkManager.createCall(
                apiService,
                endpoint,
                httpMethod,
                headers,
                emptyMap(),
                null,
            ).enqueue(MobileNumCallback(endpoint, networkManager, this@fetchMobileNumRequest))
        } catch (e: Exception) {
            // Only failures while building or enqueuing the call reach this catch. Network and
            // parsing errors come back through MobileNumCallback instead.
            android.util.Log.e("Network", "Error during API call: ${e.message}")
            _mobileNumberResponse.postValue(ApiResult.Error(e))
        }
    }
}
