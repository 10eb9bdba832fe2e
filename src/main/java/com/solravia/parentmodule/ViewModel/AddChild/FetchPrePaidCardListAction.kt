/*
 * Starts the prepaid-card-list POST for a cif and routes its outcome into
 * ChildViewModel._prePaidCardListResponse. invoke points the shared NetworkManager at
 * Constants.BASE_URL, builds a service, and enqueues the call with a PrePaidCardListCallback,
 * which delivers the result later.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import okhttp3.RequestBody

class FetchPrePaidCardListAction(
    private val cif: String,
    private val requestBody: RequestBody,
    private val viewModel: ChildViewModel
) {
    /**
     * Returns once the call is enqueued, without waiting for the reply; only exceptions raised
     * while setting up or enqueuing reach the catch below.
     */
    suspend operator fun invoke() {
        try {

            // The base URL is switched before createService runs, so the service is built after
            // the switch.
            NetworkManager.Companion.instance.switchUrl(Constants.BASE_URL)
            val networkManager: NetworkManager = NetworkManager.Companion.instance

            // Fetch data from the API
            val endpoint = Constants.get_prePaidCardList(cif)
            val method = HttpMethod.POST.toString()
            val headers = mapOf(
                Pair(Constants.Companion.Header.CONTENT_TYPE_JSON.key, Constants.Companion.Header.CONTENT_TYPE_JSON.value),
                Pair(Constants.Companion.Header.ACCEPT_JSON.key, Constants.Companion.Header.ACCEPT_JSON.value),
                Pair(Constants.Companion.Header.COOKIE.key, Constants.Companion.Header.COOKIE.value)
            )
            val apiService = networkManager.createService()

            // Enqueue the prepaid card list callback
            networkManager.createCall(
                apiService = apiService,
                endpoint = endpoint,
                requestType = method,
                headers = headers,
                params = emptyMap(),
                body = requestBody
            ).enqueue(
                PrePaidCardListCallback(endpoint, networkManager, viewModel)
            )

        } catch (e: Exception) {
            android.util.Log.e("Network", "Error during API call: ${e.message}")
            // postValue is used because invoke may run off the main thread.
            viewModel._prePaidCardListResponse.postValue(ApiResult.Error(e))
        }
    }
}
