package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Constants.Companion.Header

import kotlinx.coroutines.launch

class TransactionViewModel : ViewModel() {
    /* Pending Tasks Api Call */
    fun fetchEarnings( status :String,child:String) {
        // viewModelScope runs on the main dispatcher and is cancelled when the ViewModel is
        // cleared. The enqueued call is not tied to it.
        viewModelScope.launch {
            try {
                // Get singleton instance of NetworkManager
                val networkManager = NetworkManager.getInstance()

                // Build endpoint for tasks status
                val endpoint = Constants.get_task_per_child_status(status,child)
                val method = HttpMethod.GET.toString()

                val headers = mapOf(
                    Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
                    Header.ACCEPT_JSON.key to Header.ACCEPT_JSON.value,
                    Header.COOKIE.key to Header.COOKIE.value,
                )

                val body = emptyMap<String, Any>()  // Empty body for GET request

                // Create Retrofit service using NetworkManager
                val retrofitService = networkManager.createService()

                // Only building and queueing the call can throw into this catch. Response outcomes
                // go through EarningsCallback.
                val request = networkManager.createCall(
                    apiService = retrofitService,
                    endpoint = endpoint,
                    requestType = method,
                    headers = headers,
                    body = body,
                    dynamicUrl = null  // No dynamic URL for this call
                )

                // Enqueue the request in a background thread
                request.enqueue(EarningsCallback(endpoint, networkManager, this@TransactionViewModel))
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                // This sets _earningsResponse directly instead of going through handleApiResult.
                _earningsResponse.value = ApiResult.Error(e)
            }
        }
    }

}
