/*
 * Turns the HTTP reply to the call that OTPViewModel.getMaxResend enqueues into an
 * ApiResult<MaxResend> and gives it to the view model's handleApiResult, which posts it to
 * _maxResendResponse. Transport failures and completed responses go down separate callbacks.
 * onResponse builds one result from whichever case applies: non-2xx status, null body, empty body,
 * parse exception or success. It then passes that result on once at the end. The endpoint string
 * only decides how the body is read.
 */
package com.solravia.otpmodule.viewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.otpmodule.model.MaxResend
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Классы колбэков
class MaxResendCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: OTPViewModel
) : Callback<ResponseBody> {
    /**
     * A transport failure keeps only the Throwable's message, so a null message reaches
     * handleApiResult as "Error: Unknown error occurred.".
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(Exception(t.message)), model._maxResendResponse)
    }
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // For URLs containing this substring the body is read fully into a String first, so an
        // empty body becomes an Error. Any other URL streams the body straight into Gson with no
        // empty check.
        val result: ApiResult<MaxResend> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres","here")
            if (!response.isSuccessful) {
                // On a non-2xx status the error text comes from parseError, and the body is never
                // parsed as MaxResend.
                ApiResult.Error(Exception(parseError<Any>(response, manager)))
            } else {
                response.body()?.let {
                    try {
                        // exhausted() pulls more bytes into the source's buffer before each read,
                        // so the loop ends only when the stream has no more data.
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
                            val parsedBody = Gson().fromJson<MaxResend>(bodyStr, object :
                                TypeToken<MaxResend>() {}.type)
                            // Header parsing runs only after Gson succeeds, and it sits inside the
                            // try, so an exception from it is also reported as "Parsing error:
                            // ...".
                            manager.parseHeader(response)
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
                ApiResult.Error(Exception(parseError<Any>(response, manager)))
            } else {
                response.body()?.let {
                    try {
                        val parsedBody = Gson().fromJson<MaxResend>(it.charStream(), object :
                            TypeToken<MaxResend>() {}.type)
                        manager.parseHeader(response)
                        ApiResult.Success(parsedBody)
                    } catch (e: Exception) {
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            }
        }
        model.handleApiResult(result, model._maxResendResponse)
    }
}
