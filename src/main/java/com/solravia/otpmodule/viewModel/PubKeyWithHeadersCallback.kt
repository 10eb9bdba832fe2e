/*
 * Turns the HTTP reply to a public-key request into an ApiResult<KeyChainResponse> and gives it to
 * the view model's handleApiResult with _keyExchangeResponse. onFailure passes only the
 * Throwable's message on. onResponse builds one result from whichever case applies: non-2xx
 * status, null or empty body, parse exception or success. It then passes that result on once at
 * the end. OTPViewModel.getPubKeyWithHeadersRequest instead uses its own inline callback, which
 * posts to _verifyRegistrationResponse.
 */
package com.solravia.otpmodule.viewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.otpmodule.model.KeyChainResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Классы колбэков
class PubKeyWithHeadersCallback(
    private val endpoint: String,
    private val networkManager: NetworkManager,
    private val viewModel: OTPViewModel
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A null message here reaches observers as "Error: Unknown error occurred.".
        viewModel.handleApiResult(ApiResult.Error(Exception(t.message)), viewModel._keyExchangeResponse)
    }
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Only URLs containing this substring get the full read and the empty-body check. Others
        // stream into Gson, and whatever it returns is wrapped in Success.
        val result = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres","here")
            if (!response.isSuccessful) {
                // The error text for a non-2xx status comes from parseError with this manager; the
                // body is not parsed.
                ApiResult.Error(Exception(parseError<Any>(response, networkManager)))
            } else {
                response.body()?.let {
                    try {
                        // exhausted() fills the buffer before each read, so the loop stops only at
                        // the end of the stream.
                        val bodyStr = it.source().let { source ->
                            val buffer = source.buffer()
                            val sb = StringBuilder()
                            while (!source.exhausted()) {
                                // All buffered bytes are decoded in one read, so no multi-byte character is split.
                                sb.append(buffer.readString(Charsets.UTF_8))
                            }
                            sb.toString()
                        }
                        if (bodyStr.isNotEmpty()) {
                            val parsedBody = Gson().fromJson<KeyChainResponse>(bodyStr, object :
                                TypeToken<KeyChainResponse>() {}.type)
                            // Header parsing happens only after a successful parse and inside the
                            // try, so its exceptions become "Parsing error: ...".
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
                ApiResult.Error(Exception(parseError<Any>(response, networkManager)))
            } else {
                response.body()?.let {
                    try {
                        val parsedBody = Gson().fromJson<KeyChainResponse>(it.charStream(), object :
                            TypeToken<KeyChainResponse>() {}.type)
                        networkManager.parseHeader(response)
                        ApiResult.Success(parsedBody)
                    } catch (e: Exception) {
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            }
        }
        viewModel.handleApiResult(result, viewModel._keyExchangeResponse)
    }
}
