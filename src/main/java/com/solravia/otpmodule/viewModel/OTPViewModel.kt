package com.solravia.otpmodule.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.otpmodule.Constants
import com.solravia.otpmodule.model.KeyChainResponse
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OTPViewModel : ViewModel() {
    /**
     * Requests the public key. Every outcome of the call goes to _keyExchangeResponse, except
     * exceptions thrown while building or enqueueing it, which are only logged.
     */
    open fun getPubKey(body: RequestBody) {
        viewModelScope.launch {
            try {
                // This runs before createService, so the service is built after the switch to
                // BASE_URL.
                NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
                val networkManager = NetworkManager.getInstance()
                val service = networkManager.createService()
                val endpoint = Constants.Companion.OtpApiEndpoint.GET_PUB_KEY.url
                val method = Constants.Companion.OtpApiEndpoint.GET_PUB_KEY.method.toString()
                // The request carries only these three headers, with JSON as both content type and
                // accepted type.
                val headers = mapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                    Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD3.value)
                val call = networkManager.createCall(service, endpoint, method, headers, emptyMap(), body)
                // enqueue returns at once. The response arrives later in these callbacks, outside
                // the surrounding try, so the catch below never sees HTTP or parsing errors.
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        handleApiResult(ApiResult.Error(Exception(t.message)), _keyExchangeResponse)
                    }
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // The GET_PUB_KEY url decides the branch. Only a url containing this
                        // substring reads the body into a string first.
                        val result = if (endpoint.contains("promotions?category_id=2")) {
                            Log.e("bigres","here")
                            if (!response.isSuccessful) {
                                ApiResult.Error(Exception(parseError<Any>(response,networkManager)))
                            } else {
                                response.body()?.let {
                                    try {
                                        val bodyStr = it.source().buffer().let { buffer ->
                                            val sb = StringBuilder()
                                            while (!buffer.exhausted()) {
                                                // Reads at most 2048 bytes per pass until the buffer
                                                // is drained. For example, 3000 buffered bytes come
                                                // out as 2048 and 952.
                                                sb.append(buffer.readString(minOf(2048L, buffer.size), Charsets.UTF_8))
                                            }
                                            sb.toString()
                                        }
                                        // Gson returns null for an empty string, so an empty body
                                        // becomes an error instead of Success(null).
                                        if (bodyStr?.isNotEmpty() == true) {
                                            val parsedBody = Gson().fromJson<KeyChainResponse>(bodyStr, object : TypeToken<KeyChainResponse>() {}.type)
                                            // Headers are parsed only once the body deserialized.
                                            // A parse failure skips them.
                                            networkManager.parseHeader(response)
                                            ApiResult.Success(parsedBody)
                                        } else {
                                            ApiResult.Error(Exception("Response body is empty"))
                                        }
                                    } catch (e: Exception) {
                                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                    }
                                } ?: ApiResult.Error(Exception("Response body is null"))
                            }
                        } else {
                            Log.e("bigres","default")
                            if (!response.isSuccessful) {
                                ApiResult.Error(Exception(parseError<Any>(response,networkManager)))
                            } else {
                                response.body()?.let {
                                    try {
                                        val parsedBody = Gson().fromJson<KeyChainResponse>(it.charStream(), object : TypeToken<KeyChainResponse>() {}.type)
                                        networkManager.parseHeader(response)
                                        ApiResult.Success(parsedBody)
                                    } catch (e: Exception) {
                                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                    }
                                } ?: ApiResult.Error(Exception("Response body is null"))
                            }
                        }
                        handleApiResult(result, _keyExchangeResponse)
                    }
                })
            } catch (e: Exception) {
                // Only failures before the call is enqueued reach here. They are logged, and no
                // ApiResult is emitted, so _keyExchangeResponse stays unchanged.
                logTable("Error during API call: ${e.message}", "Network")
            }
        }
    }

}
