package com.solravia.otpmodule.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.otpmodule.Constants
import com.solravia.otpmodule.Constants.Companion.BASE_URL
import com.solravia.otpmodule.Constants.Companion.BASE_URL_FOR_CIF
import com.solravia.otpmodule.Constants.Companion.Header
import com.solravia.otpmodule.Constants.Companion.OtpApiEndpoint
import com.solravia.otpmodule.Constants.Companion.get_verify_registration
import com.solravia.otpmodule.model.KeyChainResponse
import com.solravia.otpmodule.model.VerifyRegistrationResponse
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each request method enqueues one call and publishes the ApiResult through handleApiResult.
 * keyExchange reports to _afterKeyExchangeResponse, and the other two methods report to
 * _verifyRegistrationResponse.
 */
class OTPViewModel : ViewModel() {
    var _verifyRegistrationResponse = MutableLiveData<ApiResult<VerifyRegistrationResponse>>()
    var _afterKeyExchangeResponse = MutableLiveData<ApiResult<KeyChainResponse>>()

    fun getVerifyRegistrationResponse(requestBody: RequestBody) {
        // enqueue returns at once, so this try/catch covers only building and enqueueing the call.
        // Anything that happens while the response is handled stays inside the callback.
        viewModelScope.launch {
            try {
                // The base URL is switched before createCall so the call is built against
                // BASE_URL_FOR_CIF. Every completion path below switches back to BASE_URL so later
                // requests use the default base.
                NetworkManager.getInstance().switchUrl(BASE_URL_FOR_CIF)
                val url = get_verify_registration("123456")
                val method = HttpMethod.POST.toString()
                val headers = mapOf(
                    Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
                    Header.COOKIE.key to Header.COOKIE.value,
                    Constants.mxRequestByHeader.first to Constants.mxRequestByHeader.second
                )

                val call = NetworkManager.getInstance().createCall(
                    NetworkManager.getInstance().createService(),
                    url,
                    method,
                    headers,
                    emptyMap(),
                    requestBody
                )

                call.enqueue(object : Callback<ResponseBody>{
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Only a URL containing "promotions?category_id=2" takes the chunked-read
                        // branch. Every other URL hands the body stream straight to Gson.
                        val result = if(url.contains("promotions?category_id=2")){
                            Log.e("bigres","here")
                            if (response.isSuccessful) {
                                val responseData = response.body()
                                responseData?.let {
                                    try {
                                        // Read the buffered body in chunks of up to 2048 bytes
                                        val buffer = responseData.source().buffer
                                        val builder = StringBuilder()
                                        // buffer is the source's in-memory buffer, so the loop
                                        // reads only bytes already held there and stops once it is
                                        // empty. With 5000 bytes buffered, the chunks are 2048,
                                        // 2048 and 904.
                                        while (!buffer.exhausted()) {
                                            builder.append(buffer.readString(minOf(2048L, buffer.size), Charsets.UTF_8))
                                        }
                                        val responseBodyString = builder.toString()

                                        // Empty text is reported as an error here rather than
                                        // passed to Gson.
                                        if (responseBodyString.isNotEmpty()) {

                                            val gson = Gson()

                                            val type = object : TypeToken<VerifyRegistrationResponse>() {}.type

                                            val parsedResponse = gson.fromJson<VerifyRegistrationResponse>(responseBodyString, type)

                                            // Headers are parsed only after the body has
                                            // deserialized. An exception from fromJson skips this
                                            // call and yields a parsing error.
                                            NetworkManager.getInstance().parseHeader(response)

                                            ApiResult.Success(parsedResponse)

                                        } else {
                                            ApiResult.Error(Exception("Response body is empty"))
                                        }

                                    } catch (e: Exception) {
                                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                    }
                                } ?: ApiResult.Error(Exception("Response body is null"))
                            } else {
                                // A non-2xx response is reported without reading the body, as in
                                // "Not Found (Code: 404)".
                                ApiResult.Error(Exception("${response.message()} (Code: ${response.code()})"))
                            }
                        } else {
                            Log.e("bigres","default")
                            if (response.isSuccessful) {
                                val responseBody = response.body()
                                responseBody?.let {
                                    try {
                                        val gson = Gson()
                                        val type = object : TypeToken<VerifyRegistrationResponse>() {}.type
                                        // Gson returns null for an empty stream instead of
                                        // throwing. An empty body in this branch therefore ends as
                                        // Success with a null value, not as the "Response body is
                                        // empty" error of the chunked branch.
                                        val parsedResponse = gson.fromJson<VerifyRegistrationResponse>(responseBody.charStream(), type)

                                        NetworkManager.getInstance().parseHeader(response)

                                        ApiResult.Success(parsedResponse)
                                    } catch (e: Exception) {
                                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                    }
                                } ?: ApiResult.Error(Exception("Response body is null"))
                            } else {
                                ApiResult.Error(Exception("${response.message()} (Code: ${response.code()})"))
                            }
                        }
                        // The result is published first, and the base URL is switched back
                        // afterwards.
                        handleApiResult(result, _verifyRegistrationResponse)
                        NetworkManager.getInstance().switchUrl(BASE_URL)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                        // The Throwable from the transport is passed on unwrapped, unlike the
                        // response paths, which wrap a message in a new Exception.
                        handleApiResult(ApiResult.Error(t), _verifyRegistrationResponse)

                        // A failed request also restores BASE_URL, so no outcome leaves the CIF
                        // base in place.
                        NetworkManager.getInstance().switchUrl(BASE_URL)
                    }

                })

            } catch (e: Exception) {
                Log.e("Network","Error during API call: ${e.message}")
                // This covers an exception thrown while building or enqueueing, before any
                // callback can run and restore the base.
                NetworkManager.getInstance().switchUrl(BASE_URL)
            }
        }
    }


    fun getPubKeyWithHeaders(requestBody: RequestBody) {
        viewModelScope.launch {
            try {
                // The default base is set before the call is built, replacing whatever base an
                // earlier switch left.
                NetworkManager.getInstance().switchUrl(BASE_URL)
                val url = OtpApiEndpoint.GET_PUB_KEY.url
                val method = OtpApiEndpoint.GET_PUB_KEY.method.toString()
                val headers = mapOf(
                    Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
                    Header.ACCEPT_JSON.key to Header.ACCEPT_JSON.value,
                    Header.X_APP_KEYWORD.key to Header.X_APP_KEYWORD3.value,
                    Header.COOKIE.key to Header.COOKIE.value,
                    Constants.mxRequestByHeader.first to Constants.mxRequestByHeader.second
                )

                val call = NetworkManager.getInstance().createCall(
                    NetworkManager.getInstance().createService(),
                    url,
                    method,
                    headers,
                    emptyMap(),
                    requestBody
                )

                call.enqueue(
                    object : Callback<ResponseBody> {

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            val result = ApiResult.Error(t)
                            handleApiResult(result,_verifyRegistrationResponse)
                            NetworkManager.getInstance().switchUrl(BASE_URL)
                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // The branching and parsing mirror getVerifyRegistrationResponse, and
                            // the body is decoded as VerifyRegistrationResponse.
                            val result = if (url.contains("promotions?category_id=2")) {
                                Log.e("bigres", "here")
                                if (response.isSuccessful) {
                                    val responseData = response.body()
                                    responseData?.let {
                                        try {
                                            // Read the buffered body in chunks of up to 2048 bytes
                                            val buffer = responseData.source().buffer
                                            val builder = StringBuilder()
                                            // The same chunk rule applies: up to 2048 bytes per
                                            // read, taken only from bytes already buffered.
                                            while (!buffer.exhausted()) {
                                                builder.append(buffer.readString(minOf(2048L, buffer.size), Charsets.UTF_8))
                                            }
                                            val responseBodyString = builder.toString()

                                            if (responseBodyString.isNotEmpty()) {

                                                val gson = Gson()

                                                val type =
                                                    object : TypeToken<VerifyRegistrationResponse>() {}.type

                                                val parsedResponse =
                                                    gson.fromJson<VerifyRegistrationResponse>(
                                                        responseBodyString,
                                                        type
                                                    )
                                                NetworkManager.getInstance().parseHeader(response)

                                                ApiResult.Success(parsedResponse)

                                            } else {
                                                ApiResult.Error(Exception("Response body is empty"))
                                            }

                                        } catch (e: Exception) {
                                            Log.e(
                                                "Error",
                                                "Exception while reading response: ${e.message}",
                                                e
                                            )
                                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                        }
                                    } ?: ApiResult.Error(Exception("Response body is null"))
                                } else {
                                    ApiResult.Error(Exception("${response.message()} (Code: ${response.code()})"))
                                }
                            } else {
                                Log.e("bigres", "default")
                                if (response.isSuccessful) {
                                    val responseBody = response.body()
                                    responseBody?.let {
                                        try {
                                            val gson = Gson()
                                            val type =
                                                object : TypeToken<VerifyRegistrationResponse>() {}.type
                                            // An empty stream yields a null value from Gson here
                                            // rather than an exception.
                                            val parsedResponse =
                                                gson.fromJson<VerifyRegistrationResponse>(
                                                    responseBody.charStream(),
                                                    type
                                                )

                                            NetworkManager.getInstance().parseHeader(response)

                                            ApiResult.Success(parsedResponse)
                                        } catch (e: Exception) {
                                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                        }
                                    } ?: ApiResult.Error(Exception("Response body is null"))
                                } else {
                                    ApiResult.Error(Exception("${response.message()} (Code: ${response.code()})"))
                                }
                            }
                            handleApiResult(result, _verifyRegistrationResponse)
                            // BASE_URL is set again even though this method already used it, so
                            // the base is the same on every exit.
                            NetworkManager.getInstance().switchUrl(BASE_URL)
                        }
                    }
                )

            } catch (e: Exception) {
                Log.e("Network","Error during API call: ${e.message}")
            }
        }
    }


    /**
     * The supplied networkManager is used for both the call and parseHeader, and switchUrl is
     * never called. The request goes to whatever base that instance holds.
     */
    fun keyExchange(
        requestBody: RequestBody,
        endpoint: String,
        networkManager: NetworkManager
    ) {
        viewModelScope.launch {
            // This line sits outside any try/catch, so an exception from
            // networkManager.keyExchange is not handled in this method.
            val call = networkManager.keyExchange(endpoint, requestBody)

            call.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    val result = ApiResult.Error(t)
                    handleApiResult(result,_afterKeyExchangeResponse)
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // The branch is chosen from the endpoint string, not from a URL built here.
                    val result = if (endpoint.contains("promotions?category_id=2")) {
                        Log.e("bigres", "here")
                        if (response.isSuccessful) {
                            val responseData = response.body()
                            responseData?.let {
                                try {
                                    // Read the buffered body in chunks of up to 2048 bytes
                                    val buffer = responseData.source().buffer
                                    val builder = StringBuilder()
                                    while (!buffer.exhausted()) {
                                        // The same chunk rule applies: with 3000 bytes buffered,
                                        // the reads are 2048 and 952.
                                        builder.append(buffer.readString(minOf(2048L, buffer.size), Charsets.UTF_8))
                                    }
                                    val responseBodyString = builder.toString()

                                    if (responseBodyString.isNotEmpty()) {

                                        val gson = Gson()

                                        // The response is decoded as KeyChainResponse, unlike the
                                        // two methods above.
                                        val type = object : TypeToken<KeyChainResponse>() {}.type

                                        val parsedResponse =
                                            gson.fromJson<KeyChainResponse>(responseBodyString, type)

                                        networkManager.parseHeader(response)

                                        ApiResult.Success(parsedResponse)

                                    } else {
                                        ApiResult.Error(Exception("Response body is empty"))
                                    }

                                } catch (e: Exception) {
                                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                }
                            } ?: ApiResult.Error(Exception("Response body is null"))
                        } else {
                            ApiResult.Error(Exception("${response.message()} (Code: ${response.code()})"))
                        }
                    } else {
                        Log.e("bigres", "default")
                        if (response.isSuccessful) {
                            val responseBody = response.body()
                            responseBody?.let {
                                try {
                                    val gson = Gson()
                                    val type = object : TypeToken<KeyChainResponse>() {}.type
                                    // An empty stream gives a null KeyChainResponse here, while
                                    // the chunked branch reports it as an error.
                                    val parsedResponse = gson.fromJson<KeyChainResponse>(
                                        responseBody.charStream(),
                                        type
                                    )

                                    networkManager.parseHeader(response)

                                    ApiResult.Success(parsedResponse)
                                } catch (e: Exception) {
                                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                }
                            } ?: ApiResult.Error(Exception("Response body is null"))
                        } else {
                            ApiResult.Error(Exception("${response.message()} (Code: ${response.code()})"))
                        }
                    }
                    // No base URL is restored after this result, since this method never switched
                    // it.
                    handleApiResult(result, _afterKeyExchangeResponse)
                }
            })
        }
    }


}
