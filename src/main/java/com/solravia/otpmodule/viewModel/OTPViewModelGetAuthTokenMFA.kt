package com.solravia.otpmodule.viewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.otpmodule.Constants
import com.solravia.otpmodule.Constants.Companion.Header.CONTENT_TYPE_URLENCODED
import com.solravia.otpmodule.Constants.Companion.Header.COOKIE
import com.solravia.otpmodule.Constants.Companion.Header.MX_REQUEST_BY
import com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD
import com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD3
import com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB
import com.solravia.otpmodule.Constants.Companion.OtpApiEndpoint
import com.solravia.otpmodule.model.AutenticationRequestModelMFA
import com.solravia.otpmodule.model.AutenticationSucessResponse
import java.lang.reflect.Type
import okhttp3.FormBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Performs a network request to obtain the authentication token based on the provided
 * multi-factor authentication request model.
 *
 * This function sends an `x-www-form-urlencoded` request to the authentication
 * endpoint using the given `AutenticationRequestModelMFA` data. It constructs the
 * necessary headers, configures the network call using `NetworkManager`, and then
 * processes the response for success or failure.
 *
 * The function handles both successful and error responses, parsing the JSON
 * body into an `AutenticationSucessResponse` object.
 * If the response is successful, the result is wrapped in an `ApiResult.Success`,
 * and the function also extracts relevant headers via `networkManager.parseHeader(response)`.
 *
 * In case of errors—such as network failures, non-successful HTTP status codes,
 * a missing body, or issues while parsing—an `ApiResult.Error` is generated with a
 * descriptive message. Exceptions thrown while preparing the call are only logged.
 *
 * All API states are ultimately forwarded to [handleApiResult] together with the
 * matching LiveData.
 *
 * @param autenticationRequestModel
 *        The data model containing multi-factor authentication parameters such as grant type,
 *        MFA ID, MFA token, challenge code, and challenge value.
 */
internal suspend fun OTPViewModel.getAuthTokenMFA(autenticationRequestModel: AutenticationRequestModelMFA) {
    try {
        // FormBody URL-encodes each name and value. These five fields are sent in this order.
        val requestBody = FormBody.Builder()
            .add("grant_type", autenticationRequestModel.grant_type)
            .add("mfa_id", autenticationRequestModel.mfa_id)
            .add("mfa_token", autenticationRequestModel.mfa_token)
            .add("challenge_code", autenticationRequestModel.challenge_code)
            .add("challenge", autenticationRequestModel.challenge)
            .build()
        val networkManager = NetworkManager.getInstance()
        val url       = OtpApiEndpoint.GET_AUTH_TOKEN.url
        val method    = OtpApiEndpoint.GET_AUTH_TOKEN.method.toString()
        //endpoint requires these headers
        val karnakOtpHeader: MutableMap<String, String> = HashMap()
        // Each !! throws NullPointerException when a header constant has no value, which aborts
        // the call before it is enqueued.
        karnakOtpHeader[CONTENT_TYPE_URLENCODED.key] = CONTENT_TYPE_URLENCODED.value!!
        karnakOtpHeader[X_APP_KEYWORD.key] = X_APP_KEYWORD3.value!!
        karnakOtpHeader[X_APP_KEYWORD_FB.key] = X_APP_KEYWORD_FB.value!!
        karnakOtpHeader[COOKIE.key] = COOKIE.value!!
        karnakOtpHeader[MX_REQUEST_BY.key] =SharedPreferenceManager.get("GUARDIANID").toString()
        // This is put after MX_REQUEST_BY. If both share a key, this value replaces the GUARDIANID
        // one, since a later HashMap put wins.
        karnakOtpHeader[Constants.mxRequestByHeader.first] = Constants.mxRequestByHeader.second

        val additionalHeaders = karnakOtpHeader
        val callback  = emptyMap<String, String>()
        // Enqueue returns at once, so this suspend function ends before any result arrives. The
        // outcome reaches _authTokenResponseMFA only through the callbacks below.
        networkManager.OTPCall(networkManager.createService(),url,method,additionalHeaders,callback,requestBody)
            .enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // The throwable is kept as the cause so its stack trace stays attached to the
                // error.
                handleApiResult(ApiResult.Error(Exception("Network Error: ${t.message}", t)),_authTokenResponseMFA)
            }
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val apiResult: ApiResult<AutenticationSucessResponse> = when {
                    // The branch depends only on the endpoint URL text, so every response to this
                    // call takes the same path.
                    url.contains("promotions?category_id=2") -> {
                        Log.e("bigres", "here")
                        if (!response.isSuccessful) {
                            ApiResult.Error(Exception(networkManager.getErrorMessage(
                                response.message(), response.code()
                            )))
                        } else {
                            val responseBodyNull = response.body()
                            // This posts the error directly and returns, skipping the
                            // handleApiResult call at the end, so each response posts exactly one
                            // result.
                            if (responseBodyNull == null) {
                                handleApiResult(ApiResult.Error(Exception("Response body is null")),_authTokenResponseMFA)
                                return
                            }
                            try {
                                // Reads the whole body from the source
                                val rawResponse = responseBodyNull.let { body ->
                                    val source = body.source()
                                    val stringBuilder = StringBuilder()
                                    while (!source.exhausted()) {
                                        // This decodes as UTF-8 whatever the response Content-Type
                                        // says. A failure while reading is caught below and
                                        // reported as a parsing error.
                                        stringBuilder.append(source.readString(Charsets.UTF_8))
                                    }
                                    stringBuilder.toString()
                                }
                                // An empty read yields an error result instead of handing an empty
                                // string to Gson.
                                if (rawResponse.isNotEmpty()) {
                                    val responseTypeToken = object :
                                        TypeToken<AutenticationSucessResponse>() {}
                                    val type: Type = responseTypeToken.type
                                    val responseBody: AutenticationSucessResponse = Gson().fromJson(rawResponse, type)
                                    // parseHeader runs only after the body parsed successfully.
                                    // HTTP errors and parse failures never reach it.
                                    networkManager.parseHeader(response)
                                    ApiResult.Success(responseBody)
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                            } catch (e: Exception) {
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }
                    else -> {
                        Log.e("bigres", "default")
                        if (!response.isSuccessful) {
                            ApiResult.Error(Exception(networkManager.getErrorMessage(
                                response.message(), response.code())))
                        } else {
                            val responseBodyNull = response.body()
                            if (responseBodyNull == null) {
                                handleApiResult(ApiResult.Error(Exception("Response body is null")),_authTokenResponseMFA)
                                return
                            }
                            try {
                                val responseTypeToken = object :
                                    TypeToken<AutenticationSucessResponse>() {}
                                val type: Type = responseTypeToken.type
                                // charStream() takes its charset from the response Content-Type
                                // and falls back to UTF-8, unlike the buffered branch above.
                                val responseBody: AutenticationSucessResponse = Gson().fromJson(
                                    responseBodyNull.charStream(),
                                    type
                                )
                                networkManager.parseHeader(response)
                                ApiResult.Success(responseBody)
                            } catch (e: Exception) {
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }
                }
                handleApiResult(apiResult,_authTokenResponseMFA)

            }
            })
    } catch (e: Exception) {
        // Only failures before enqueue land here, such as a !! on a header constant with no value.
        // They are logged, and no result is posted to _authTokenResponseMFA.
        Log.e("Network", "Error during API call: ${e.message}")
    }
}
