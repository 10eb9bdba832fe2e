package com.solravia.parentmodule.ViewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import kotlinx.coroutines.launch

/**
 * Switching the base URL happens before the service is created, so the call below is built after
 * the switch.
 */
fun ParentDashboardVM.fetchManageLimit(cardId: String, type: String) {
    viewModelScope.launch {
        try {
            val endPoint = Constants.BASE_URL
            NetworkManager.getInstance().switchUrl(endPoint)
            val networkManager = NetworkManager.getInstance()
            val apiEndPoint = Constants.getManageLimit(cardId, type)
            val method = HttpMethod.GET.toString()

            val headers = mutableMapOf<String, String>(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
            )

            val service = networkManager.createService()

            // No query parameters and a null body, as this is a GET.
            val call = networkManager.createCall(service, apiEndPoint, method, headers, emptyMap(), null)
            call.enqueue(ManageLimitCallback(apiEndPoint, networkManager, this@fetchManageLimit))
        } catch (e: Exception) {
            Log.e("Network", "Error during API call: ${e.message}")
            _manageLimitResponse.value = ApiResult.Error(e)
        }
    }
}
