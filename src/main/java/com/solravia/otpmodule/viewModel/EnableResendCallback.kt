/*
 * Converts a Retrofit response into an ApiResult of EnableResend and hands it to
 * OTPViewModel.handleApiResult, paired with the view model's _enableResendResponse target.
 * onResponse picks one of two parse paths from the endpoint string given at construction: a
 * buffered UTF-8 read into a string, or a Gson read straight from the body's character stream. On
 * both paths, a non-success status, a null body or any exception while reading becomes an Error.
 * manager.parseHeader runs only after a parse succeeds. onFailure sends the transport throwable to
 * the same target.
 */
package com.solravia.otpmodule.viewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.otpmodule.model.EnableResend
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnableResendCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: OTPViewModel
) : Callback<ResponseBody>
{

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // The test is a plain substring match on the whole endpoint. For example, a URL ending in
        // promotions?category_id=2&page=1 takes this buffered branch, while any endpoint without
        // that text takes the reader branch below.
        val result: ApiResult<EnableResend> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres","here")
            // Handle large responses
            if (!response.isSuccessful) {
                // isSuccessful is false outside 200..299, so a 404, for example, leaves the body
                // unread. The error text comes from manager.message, built from the status message
                // and code.
                ApiResult.Error(Exception(manager?.message(response.message(), response.code())))
            } else {
                val responseBody = response.body()
                if (responseBody == null) {
                    ApiResult.Error(Exception("Response body is null"))
                } else {
                    try {
                        // Read the response body as a string
                        val source = responseBody.source() // Get streaming source
                        val responseString = StringBuilder()
                        // This is the same Buffer that exhausted() refills, so each loop pass
                        // drains whatever the latest refill loaded.
                        val buffer = source.buffer

                        // Read the data and append to responseString
                        while (!source.exhausted()) {
                            // All buffered bytes are decoded in one read, so no multi-byte character is split.
                            responseString.append(buffer.readString(Charsets.UTF_8))
                        }

                        // Parse the JSON response string into the desired model
                        if (responseString.isNotEmpty()) {
                            // The empty check stops an empty body from reaching Gson, which
                            // returns null for an empty string; the body becomes an explicit Error
                            // instead.
                            val gson = Gson()
                            val type = object : TypeToken<EnableResend>() {}.type
                            val parsedData = gson.fromJson<EnableResend>(responseString.toString(), type)
                            // Headers are handled only after fromJson has succeeded. Because this
                            // call sits inside the try, an exception it throws is also reported as
                            // a parsing error.
                            manager?.parseHeader(response)
                            ApiResult.Success(parsedData)
                        } else {
                            ApiResult.Error(Exception("Response body is empty"))
                        }
                    } catch (e: Exception) {
                        // Only this branch logs the exception. Both branches wrap its message in a
                        // new Exception, which drops the original exception type.
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                }
            }
        } else {
            Log.e("bigres","default")
            // Handle regular responses
            if (!response.isSuccessful) {
                ApiResult.Error(Exception(manager?.message(response.message(), response.code())))
            } else {
                val responseBody = response.body()
                if (responseBody == null) {
                    ApiResult.Error(Exception("Response body is null"))
                } else {
                    try {
                        // Parse the response body directly
                        val jsonReader = responseBody.charStream()
                        // A fresh Gson and TypeToken are built for each response. The anonymous
                        // TypeToken subclass keeps EnableResend as the runtime target type.
                        val gson = Gson()
                        val type = object : TypeToken<EnableResend>() {}.type
                        // charStream decodes with the charset from Content-Type, whereas the
                        // buffered path always uses UTF-8.
                        val parsedData = gson.fromJson<EnableResend>(jsonReader, type)
                        manager?.parseHeader(response)
                        ApiResult.Success(parsedData)
                    } catch (e: Exception) {
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                }
            }
        }

        // Emit the result to the ViewModel
        model.handleApiResult(result, model._enableResendResponse)
    }

    /**
     * This runs when no HTTP response was delivered, such as on a network error. The throwable is
     * passed on as it is, unlike the parsing errors above, which are rewrapped.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t),model._enableResendResponse)
    }
}
