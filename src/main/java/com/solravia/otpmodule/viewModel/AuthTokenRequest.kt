/*
 * Sends the auth-token request without a device ID and delivers the outcome to an OTPViewModel. A
 * form body is built from the request model, the shared NetworkManager is pointed at the base URL,
 * and a call to the GET_AUTH_TOKEN endpoint is enqueued with fixed headers. The asynchronous
 * callback maps transport failures, HTTP errors, missing or empty bodies and JSON errors to
 * ApiResult.Error, and a parsed body to ApiResult.Success. Every outcome goes through
 * handleApiResult into _authTokenResponse, the same holder sendAuthTokenLoginRequest writes to, so
 * both requests report through one channel.
 */
package com.solravia.otpmodule.viewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.otpmodule.Constants
import com.solravia.otpmodule.model.AutenticationRequestModel
import com.solravia.otpmodule.model.AutenticationSucessResponse
import okhttp3.FormBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Exceptions thrown while the body, headers or call are assembled are caught below and only
 * logged, so in that case the view model is never told the request did not start.
 */
fun sendAuthTokenRequest(autenticationRequestModel: AutenticationRequestModel, viewModel: OTPViewModel) {
    try {
            // The six fields are sent form-encoded to match the urlencoded content type header;
            // deviceId is not among them.
            val requestBody = FormBody.Builder()
                .add("grant_type", autenticationRequestModel.grant_type)
                .add("password_type", autenticationRequestModel.password_type)
                .add("username", autenticationRequestModel.username)
                .add("password", autenticationRequestModel.password)
                .add("scope", autenticationRequestModel.scope)
                .add("group_id", autenticationRequestModel.group_id)
                .build()

            // switchUrl must run before createService so the created service targets the base URL;
            // because NetworkManager.instance is shared, this also changes the base for later
            // calls made elsewhere.
            NetworkManager.instance.switchUrl(Constants.BASE_URL)
            val networkManager = NetworkManager.instance
            val url = Constants.Companion.OtpApiEndpoint.GET_AUTH_TOKEN.url

            // mapOf keeps the last value for a repeated key, so if mxRequestByHeader used one of
            // the earlier header names it would replace that entry.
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

            // The request runs asynchronously; this function returns before either callback fires.
            call.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // A network-level failure carries the original throwable into the Error result
                    // without any message rewriting.
                    val result = ApiResult.Error<Nothing>(t)
                    viewModel.handleApiResult(result, viewModel._authTokenResponse)
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Only an endpoint URL containing this text takes the buffered branch; any
                    // other URL falls through to the streaming parse further down.
                    if (url.contains("promotions?category_id=2")) {
                        Log.e("bigres", "here")
                        // A non-2xx status such as 500 never reaches the body reader; its Error
                        // message comes from extractErrorMessage applied to the status text and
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
                                    // The loop stops once the source is exhausted; readString
                                    // already drains all remaining bytes, so one iteration is the
                                    // usual case.
                                    while (!source.exhausted()) {
                                        builder.append(source.readString(Charsets.UTF_8))
                                    }
                                    val responseString = builder.toString()
                                    // A zero-length string short-circuits to a dedicated error
                                    // rather than being parsed.
                                    if (responseString.isNotEmpty()) {
                                        val type = object : TypeToken<AutenticationSucessResponse>() {}.type
                                        val data: AutenticationSucessResponse = Gson().fromJson(responseString, type)
                                        // parseHeader is reached only on a successful parse, so
                                        // failed or unparseable responses leave the header
                                        // handling untouched.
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
                        // The early return keeps the streaming branch from processing and
                        // reporting this response again.
                        return
                    }
                    Log.e("bigres","default")
                    // Default path: identical status and null-body checks, then Gson parses
                    // directly from charStream without building a string first.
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
                                // Reader and JSON failures are wrapped with a Parsing error prefix
                                // but, unlike the buffered branch, are not logged.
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
