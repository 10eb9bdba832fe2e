/*
 * Sends the public-key exchange request for an OTPViewModel without waiting for the reply. The
 * shared NetworkManager is switched to Constants.BASE_URL, JSON headers are built and a service is
 * created. The call is then enqueued, so PubKeyWithHeadersCallback receives the reply along with
 * the URL, the manager and this view model.
 */
package com.solravia.otpmodule.viewModel

import android.util.Log
import com.solravia.mdbcommon.NetworkManager
import com.solravia.myretrofitconnection.ApiService
import com.solravia.otpmodule.Constants
import okhttp3.MultipartBody
import okhttp3.RequestBody

fun OTPViewModel.keyExchangeRequest(requestBody: RequestBody) {

    var mRequestUrl = Constants.Companion.OtpApiEndpoint.GET_PUB_KEY.url

    try {

        NetworkManager.instance.switchUrl(Constants.BASE_URL);
        val networkManager = NetworkManager.instance

        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD3.value,
        )

        // The key exchange sends no file parts, so the multipart map stays empty and the payload
        // travels only as requestBody.
        val multipartMap = mapOf<String, List<MultipartBody.Part>?>()

        val apiService: ApiService = networkManager.createService()

        val call = networkManager.keyExchangeCall(
            apiService,
            mRequestUrl,
            Constants.Companion.OtpApiEndpoint.GET_PUB_KEY.method.toString(),
            headers,
            multipartMap,
            requestBody
        )

        call.enqueue(PubKeyWithHeadersCallback(mRequestUrl, networkManager, this))
    } catch (e: Exception) {
        // Only exceptions thrown while building or enqueueing the call land here, and nothing is
        // rethrown, so the caller gets no failure signal.
        Log.e("Network", "Error during API call: ${e.message}")
    }
}
