package com.solravia.otpmodule.viewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.otpmodule.Constants
import com.solravia.otpmodule.Constants.Companion.Header
import com.solravia.otpmodule.Constants.Companion.OtpApiEndpoint
import com.solravia.otpmodule.model.AutenticationRequestRegModel
import com.solravia.otpmodule.model.AutenticationSucessResponse
import java.lang.reflect.Type
import okhttp3.FormBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Performs a network request to obtain the authentication token for registration,
 * based on the provided request model.
 *
 * This function sends an `x-www-form-urlencoded` request to the authentication
 * endpoint using the given `AutenticationRequestRegModel` data. It switches the
 * `NetworkManager` to the base URL, constructs the necessary headers, configures the
 * network call, and then processes the response for success or failure.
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
 * @param autenticationRequestModel The data model containing the grant type and scope.
 */
internal suspend fun OTPViewModel.getAuthTokenRegistration(autenticationRequestModel: AutenticationRequestRegModel) {
    try {
        // Two form fields, both from the request model, URL-encoded by FormBody.
        val requestBody = FormBody.Builder()
            .add("grant_type", autenticationRequestModel.grant_type)
            .add("scope", autenticationRequestModel.scope)
            .build()
        // This runs on the shared instance before createService() and OTPCall below.
        // getAuthTokenMFA makes no such switch.
        NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
        val networkManager = NetworkManager.getInstance()
        val url = OtpApiEndpoint.GET_AUTH_TOKEN.url
        val method    = OtpApiEndpoint.GET_AUTH_TOKEN.method.toString()
        //endpoint requires these headers
        val karnakOtpHeader: MutableMap<String, String> = HashMap()
        karnakOtpHeader[Header.CONTENT_TYPE_URLENCODED.key] = Header.CONTENT_TYPE_URLENCODED.value!!
        karnakOtpHeader[Header.X_APP_KEYWORD.key] = Header.X_APP_KEYWORD3.value!!
        karnakOtpHeader[Header.X_APP_KEYWORD_FB.key] = Header.X_APP_KEYWORD_FB.value!!
        // Only this request sends X_REQUEST_SIGNATURE. Unlike the MFA call, it sends no
        // MX_REQUEST_BY value from stored preferences.
        karnakOtpHeader[Header.X_REQUEST_SIGNATURE.key] = Header.X_REQUEST_SIGNATURE.value!!
        karnakOtpHeader[Header.COOKIE.key] = Header.COOKIE.value!!
        karnakOtpHeader[Constants.mxRequestByHeader.first] = Constants.mxRequestByHeader.second
        val additionalHeaders = karnakOtpHeader
        val callback  = emptyMap<String, String>()
        // Enqueue returns at once, so this suspend function ends before the response, which
        // reaches _authTokenResponse only through the callbacks.
        networkManager.OTPCall(networkManager.createService(),url,method,additionalHeaders,callback,requestBody).enqueue(object :
            Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // This keeps the throwable as cause so the original stack trace stays attached.
                handleApiResult(ApiResult.Error(Exception("Network Error: ${t.message}", t)),_authTokenResponse)
            }
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val apiResult: ApiResult<AutenticationSucessResponse> = when {
                    // The branch is fixed by the endpoint URL text, so all responses to this call
                    // follow one path.
                    url.contains("promotions?category_id=2") -> {
                        Log.e("bigres","here")
                        if (!response.isSuccessful) {
                            ApiResult.Error(Exception(networkManager.getErrorMessage(
                                response.message(), response.code())))
                        } else {
                            val responseBodyNull = response.body()
                            // This posts the error directly and returns, skipping the final
                            // handleApiResult, so one result per response.
                            if (responseBodyNull == null) {
                                handleApiResult(ApiResult.Error(Exception("Response body is null")),_authTokenResponse)
                                return  }

                            try {
                                // Reads the whole body from the source
                                val rawResponse = responseBodyNull.let { body ->
                                    val source = body.source()
                                    val stringBuilder = StringBuilder()
                                    while (!source.exhausted()) {
                                        // This decodes as UTF-8 whatever the Content-Type says.
                                        // Any exception while reading becomes a "Parsing error"
                                        // result.
                                        stringBuilder.append(source.readString(Charsets.UTF_8))
                                    }
                                    stringBuilder.toString()
                                }
                                // Empty content is reported as an error rather than handed to
                                // Gson.
                                if (rawResponse.isNotEmpty()) {
                                    val responseTypeToken = object :
                                        TypeToken<AutenticationSucessResponse>() {}
                                    val type: Type = responseTypeToken.type
                                    val responseBody: AutenticationSucessResponse = Gson().fromJson(rawResponse, type)
                                    // parseHeader runs only after a successful parse. HTTP errors
                                    // and parse failures skip it.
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
                        Log.e("bigres","default")
                        if (!response.isSuccessful) {
                            ApiResult.Error(Exception(networkManager.getErrorMessage(
                                response.message(), response.code())))
                        } else {
                            val responseBodyNull = response.body()
                            // Same early return as above; the final handleApiResult is skipped so
                            // only this error is posted.
                            if (responseBodyNull == null) {
                                handleApiResult(ApiResult.Error(Exception("Response body is null")),_authTokenResponse)
                                return
                            }
                            try {

                                val responseTypeToken = object : TypeToken<AutenticationSucessResponse>() {}
                                val type: Type = responseTypeToken.type
                                // charStream() honours the Content-Type charset and defaults to
                                // UTF-8.
                                val responseBody: AutenticationSucessResponse = Gson().fromJson(responseBodyNull.charStream(), type)
                                networkManager.parseHeader(response)
                                ApiResult.Success(responseBody)
                            } catch (e: Exception) {
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }
                }
                handleApiResult(apiResult,_authTokenResponse)

            }
        })
    } catch (e: Exception) {
        // Only setup failures are caught here, such as a !! on a missing header value. Nothing is
        // posted to _authTokenResponse in that case.
        Log.e("Network", "Error during API call: ${e.message}")
    }
}
