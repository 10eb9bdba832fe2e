/*
 * Parses a Retrofit response into an ApiResult of TimerLimit and delivers it to
 * OTPViewModel.handleApiResult, paired with the _limitResponse target. The endpoint passed in
 * decides whether the body is first collected into a UTF-8 string or read by Gson directly from
 * its character stream. Error statuses, missing bodies and read or parse exceptions become Error
 * results. Header processing follows only a successful parse. Transport failures reach the same
 * target through onFailure.
 */
package com.solravia.otpmodule.viewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.otpmodule.model.TimerLimit
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LimitCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: OTPViewModel
) : Callback<ResponseBody>
{

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Any endpoint containing this exact text takes the string-buffering path. For example, an
        // endpoint without a query string always falls through to the reader path.
        val result: ApiResult<TimerLimit> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres","here")
            // Handle large responses
            if (!response.isSuccessful) {
                // For a status such as 500, the result is an Error whose message comes from
                // manager.message with the status message and code. No body bytes are consumed.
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
                        // Reading from the source's own buffer means each exhausted() call both
                        // checks for more data and loads it for the next append.
                        val buffer = source.buffer

                        // Read the data and append to responseString
                        while (!source.exhausted()) {
                            // All buffered bytes are decoded in one read, so no multi-byte character is split.
                            responseString.append(buffer.readString(Charsets.UTF_8))
                        }

                        // Parse the JSON response string into the desired model
                        if (responseString.isNotEmpty()) {
                            // This branch is reached only with a non-empty string. A
                            // whitespace-only body still gets here, and Gson decides what it
                            // yields.
                            val gson = Gson()
                            val type = object : TypeToken<TimerLimit>() {}.type
                            val parsedData = gson.fromJson<TimerLimit>(responseString.toString(), type)
                            // This is skipped whenever fromJson throws. Since it is inside the
                            // try, its own exceptions are turned into the same parsing Error.
                            manager?.parseHeader(response)
                            ApiResult.Success(parsedData)
                        } else {
                            ApiResult.Error(Exception("Response body is empty"))
                        }
                    } catch (e: Exception) {
                        // The full stack trace is logged here only. The returned Error keeps just
                        // the message text.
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
                        val gson = Gson()
                        // The type token captures TimerLimit so Gson can build it reflectively
                        // from the stream. The charStream decodes with the charset named in
                        // Content-Type.
                        val type = object : TypeToken<TimerLimit>() {}.type
                        val parsedData = gson.fromJson<TimerLimit>(jsonReader, type)
                        // This call runs only after the object was built. A malformed body
                        // therefore never reaches header handling.
                        manager?.parseHeader(response)
                        ApiResult.Success(parsedData)
                    } catch (e: Exception) {
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                }
            }
        }

        // Emit the result to the ViewModel
        model.handleApiResult(result, model._limitResponse)
    }


    /**
     * This covers requests that got no HTTP response at all. The throwable goes to _limitResponse
     * unwrapped.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t),model._limitResponse)
    }
}
