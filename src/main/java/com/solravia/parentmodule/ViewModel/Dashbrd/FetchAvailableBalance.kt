/*
 * Extension on DashboardViewModel that starts an asynchronous GET for one account's available
 * balance and hands the response to an AvailableBalanceCallback. Exceptions thrown while building
 * or enqueuing the call are caught here and posted to _availableBalanceResponse as an error.
 * Request results arrive later through the callback.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.myretrofitconnection.ApiService
import com.solravia.parentmodule.Constants

fun DashboardViewModel.fetchAvailableBalance(accNo:String) {
    try {
        val networkManager = NetworkManager.getInstance()
        // The endpoint path is derived from accNo by Constants.
        val endpoint = Constants.getAvailableBalance(accNo)
        val method = HttpMethod.GET.toString()

        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        )

        val call = networkManager.createCall(
            networkManager.createService(), endpoint,  method, headers, emptyMap(), null
        )

        // enqueue returns at once. The callback gets the endpoint, the manager and this view model
        // so it can post the result later.
        call.enqueue(AvailableBalanceCallback(endpoint, networkManager,this@fetchAvailableBalance))
    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")
        // postValue is used so the error can be posted from whichever thread called this function.
        _availableBalanceResponse.postValue(ApiResult.Error(e))
    }


}
