/*
 * Builds and enqueues the add-child POST for one account, whose number accNo goes into the
 * endpoint through Constants.post_add_child_next. The headers match addChildRequest plus
 * X_APP_KEYWORD, and there are no query parameters. MainAddChildCallback later delivers the
 * response to the model. The function returns as soon as the call is enqueued, without suspending,
 * and only errors raised while building the call reach the catch block.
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

internal suspend fun mainAddChildRequest(
    accNo: String, requestBody: RequestBody, model: ChildViewModel
) {
    try {
        val mNetworkManager: NetworkManager = NetworkManager.getInstance()
        // The callback receives this endpoint and checks it for the promotions marker to choose
        // its parser.
        val endpoint: String = Constants.post_add_child_next(accNo)
        val httpMethod: String = HttpMethod.POST.toString()

        val headers: Map<String, String> = mapOf(
            Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
            Header.ACCEPT_JSON.key to Header.ACCEPT_JSON.value,
            Header.X_APP_KEYWORD.key to Header.X_APP_KEYWORD.value,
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
        val callback: Callback<ResponseBody> = MainAddChildCallback(endpoint,mNetworkManager,model)
        call.enqueue(callback)
    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")
        // Posted straight to the holder, bypassing handleApiResult, because no response exists to
        // parse.
        model._successAddChildResponse.postValue(ApiResult.Error(e))
    }
}
