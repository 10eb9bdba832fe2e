/*
 * Sends a URL-encoded auth-token request built from a login model and reports the outcome to an
 * OTPViewModel. The function fills a form body, points the shared NetworkManager at the base URL,
 * builds the call with fixed headers and enqueues it. The callback turns the HTTP outcome into an
 * ApiResult and hands it to handleApiResult together with the view model's _authTokenResponse.
 * Both the failure and the response callbacks feed that same holder, so each completed call yields
 * one result there.
 */
package com.solravia.otpmodule.viewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.otpmodule.Constants
import com.solravia.otpmodule.model.AutenticationRequestLoginModel
import com.solravia.otpmodule.model.AutenticationSucessResponse
import okhttp3.FormBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The outer try only covers building and enqueueing the call; an exception there is logged and the
 * view model receives no result, while everything after the call completes is handled inside the
 * callback.
 */
fun sendAuthTokenLoginRequest(autenticationRequestModel: AutenticationRequestLoginModel, viewModel: OTPViewModel) {
    try {
        // FormBody URL-encodes each field, matching the urlencoded content type sent in the
        // headers; this variant includes deviceId, which sendAuthTokenRequest leaves out.
        val requestBody = FormBody.Builder()
            .add("grant_type", autenticationRequestModel.grant_type)
            .add("password_type", autenticationRequestModel.password_type)
            .add("username", autenticationRequestModel.username)
            .add("password", autenticationRequestModel.password)
            .add("deviceId", autenticationRequestModel.deviceId)
            .add("scope", autenticationRequestModel.scope)
            .add("group_id", autenticationRequestModel.group_id)
            .build()

        // The base URL is switched on the shared singleton before createService runs, so the
        // service is built against it; the switch also applies to every other user of
        // NetworkManager.instance.
        NetworkManager.instance.switchUrl(Constants.BASE_URL)
        val networkManager = NetworkManager.instance
        val url = Constants.Companion.OtpApiEndpoint.GET_AUTH_TOKEN.url

        // Constants.mxRequestByHeader is placed directly as an entry, so it must already be a
        // key-value pair.
        val headers: Map<String, String> = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_URLENCODED.key to Constants.Companion.Header.CONTENT_TYPE_URLENCODED.value,
            Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD3.value,
            Constants.Companion.Header.X_APP_KEYWORD_FB.key to Constants.Companion.Header.X_APP_KEYWORD_FB.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,
            Constants.mxRequestByHeader
        )

        val body: RequestBody = requestBody

        val apiService = networkManager.createService()
        val call = networkManager.OTPCall(
            apiService,
            apiUrl = url,
            method = Constants.Companion.OtpApiEndpoint.GET_AUTH_TOKEN.method.toString(),
            headers = headers,
            emptyMap(),
            body = body
        )

        // enqueue returns at once, and exactly one of the two callbacks below runs later when the
        // call completes.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Transport failures such as no connection or a timeout arrive here instead of in
                // onResponse, and the throwable is passed on unchanged.
                val result = ApiResult.Error<Nothing>(t)
                viewModel.handleApiResult(result, viewModel._authTokenResponse)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // This branch runs only when the endpoint URL contains that text; it buffers the
                // whole body into a string before parsing, while other URLs take the streaming
                // path below, and both yield the same ApiResult cases.
                if (url.contains("promotions?category_id=2")) {
                    Log.e("bigres", "here")
                    // isSuccessful holds for status codes 200 to 299; a 401, for example, becomes
                    // an Error whose message extractErrorMessage builds from the status text and
                    // code.
                    val result: ApiResult<AutenticationSucessResponse> = if (!response.isSuccessful) {
                        ApiResult.Error(
                            Exception(networkManager.extractErrorMessage(response.message(), response.code()))
                        )
                    } else {
                        val responseBody = response.body()
                        if (responseBody == null) {
                            ApiResult.Error(Exception("Response body is null"))
                        } else {
                            try {
                                // Reads the whole body as text
                                val source = responseBody.source()
                                val builder = StringBuilder()
                                // readString consumes everything remaining in the source, so the
                                // loop normally finishes after one pass.
                                while (!source.exhausted()) {
                                    builder.append(source.readString(Charsets.UTF_8))
                                }
                                val responseString = builder.toString()
                                // An empty body is reported as its own error instead of being
                                // handed to Gson.
                                if (responseString.isNotEmpty()) {
                                    val type = object : TypeToken<AutenticationSucessResponse>() {}.type
                                    val data: AutenticationSucessResponse = Gson().fromJson(responseString, type)
                                    // Headers are parsed only after the body parsed successfully,
                                    // so error responses and parse failures never reach
                                    // parseHeader.
                                    networkManager.parseHeader(response)
                                    ApiResult.Success(data)
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                            } catch (e: Exception) {
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }
                    viewModel.handleApiResult(result, viewModel._authTokenResponse)
                    // Returning here keeps the default path below from handling the same response
                    // a second time.
                    return
                }
                Log.e("bigres","default")
                // Same status and null-body checks as above, but Gson reads the JSON straight from
                // the body's character stream.
                val result: ApiResult<AutenticationSucessResponse> = if (!response.isSuccessful) {
                    ApiResult.Error(
                        Exception(networkManager.extractErrorMessage(response.message(), response.code()))
                    )
                } else {
                    val responseBody = response.body()
                    if (responseBody == null) {
                        ApiResult.Error(Exception("Response body is null"))
                    } else {
                        try {
                            val charStream = responseBody.charStream()
                            val type = object : TypeToken<AutenticationSucessResponse>() {}.type
                            val data: AutenticationSucessResponse = Gson().fromJson(charStream, type)
                            networkManager.parseHeader(response)
                            ApiResult.Success(data)
                        } catch (e: Exception) {
                            // Any read or JSON error becomes an Error prefixed with Parsing error;
                            // unlike the buffered branch, nothing is logged here.
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    }
                }
                viewModel.handleApiResult(result, viewModel._authTokenResponse)
            }
        })
    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")
    }
}
