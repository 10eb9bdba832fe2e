/*
 * Builds and enqueues the add-child POST through the NetworkManager singleton, with JSON
 * content-type and accept headers, the cookie header and no query parameters. Although it is a
 * suspend function, it never suspends: enqueue returns at once, and AddChildCallback later
 * delivers the result to the model. Only failures raised while building the call reach the catch
 * block.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import com.solravia.mdbcommon.apihandler.ApiResult
import android.util.Log
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.myretrofitconnection.ApiService
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Constants.Companion.Header
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback

internal suspend fun addChildRequest(requestBody: RequestBody, model: ChildViewModel) {
    try {
        val mNetworkManager: NetworkManager = NetworkManager.getInstance()
        // The endpoint is also handed to the callback, which checks it to pick its parsing path.
        val endpoint: String = Constants.post_add_child()
        val httpMethod: String = HttpMethod.POST.toString()
        val headers: Map<String, String> = mapOf(
            Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
            Header.ACCEPT_JSON.key to Header.ACCEPT_JSON.value,
            Header.COOKIE.key to Header.COOKIE.value
        )
        val queryParams: Map<String, String> = emptyMap()
        val apiService: ApiService = mNetworkManager.createService()
        val call: Call<ResponseBody> = mNetworkManager.createCall(
            apiService,
            endpoint,
            httpMethod,
            headers,
            queryParams,
            requestBody
        )
        val callback: Callback<ResponseBody> = AddChildCallback(endpoint,mNetworkManager,model)
        call.enqueue(callback)
    } catch (e: Exception) {
        // Handle and log any unexpected errors during the call setup
        Log.e("Network", "Error during API call: ${e.message}")
        // Setup errors bypass handleApiResult and are posted straight to the same holder the
        // callback feeds.
        model._successAddChildResponse.postValue(ApiResult.Error(e))
    }
}
