/*
 * Sends the registration verification request for a given cif as a POST. The request carries JSON
 * content and accept headers, the X_APP_KEYWORD3 and X_APP_KEYWORD_FB headers, and a cookie
 * header. The reply goes to VerifyRegistrationResponseCallback, which reports into
 * _verifyRegResponse.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.myretrofitconnection.ApiService
import com.solravia.parentmodule.Constants
import okhttp3.RequestBody

/**
 * The call runs asynchronously: this returns once the call is queued, and the result arrives later
 * through the callback.
 */
internal fun DashboardViewModel.verifyRegistrationRequest(cif: String, body: RequestBody) {
    try {
        val networkManager = NetworkManager.getInstance()
        val endpoint = Constants.verifyRegistration(cif)


        val httpMethod = HttpMethod.POST.toString()
        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD3.key to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD3.value,
            com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.key to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )
        // No query parameters are sent; the request data travels only in body.
        val params: Map<String, Any> = emptyMap()

        // The service and call are built from the shared NetworkManager instance, which the
        // callback also uses for headers and error text.
        val apiService: ApiService = networkManager.createService()
        val call = networkManager.createCall(
            service = apiService,
            endpoint = endpoint,
            httpMethod = httpMethod,
            headers = headers.toMap(),
            params = params,
            requestBody = body
        )

        // Execute API call
        call.enqueue(VerifyRegistrationResponseCallback(
            endpoint = endpoint,
            manager = networkManager,
            viewModel = this
        ))

    } catch (e: Exception) {
        // Errors thrown while building or queuing the call are posted straight to
        // _verifyRegResponse rather than going through handleApiResult.
        Log.e("Network", "Error during API call: ${e.message}")
        this._verifyRegResponse.postValue(ApiResult.Error(error = e))
    }
}
