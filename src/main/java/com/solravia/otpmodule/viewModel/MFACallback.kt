/*
 * Converts a Retrofit reply to an MFA request into ApiResult<MFAauthList> and reports it through
 * viewModel.handleApiResult, always paired with viewModel._mfaResponse. A substring test on the
 * endpoint picks the reading strategy. With "promotions?category_id=2" present, the body is first
 * collected as a String and then parsed. Otherwise Gson consumes the body's character stream.
 * Failed statuses, absent bodies and exceptions all turn into ApiResult.Error. Branches that
 * report on their own return immediately, leaving the final report to the rest.
 */
package com.solravia.otpmodule.viewModel

import android.util.Log
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.otpmodule.model.MFAauthList
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Here you define the callback for success and failure
class MFACallback(
    private val endpoint: String,
    private val networkManager: NetworkManager,
    private val viewModel: OTPViewModel      // we need access to handleApiResult + _mfaResponse
) : Callback<ResponseBody> {

    /**
     * Invoked when no HTTP response exists at all; the Throwable goes into the error as it is.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val error = ApiResult.Error<Nothing>(t)
        viewModel.handleApiResult(error, viewModel._mfaResponse)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Only the error outcomes, an unsuccessful status or a caught exception, escape this
        // expression as a value. Everything else reports and returns inside it.
        val result: ApiResult<MFAauthList> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            // Any status outside 200..299 is an error here. A 503, for example, sends its message
            // and 503 to getErrorMessage.
            if (!response.isSuccessful) ApiResult.Error(
                Exception(
                    networkManager.getErrorMessage(response.message(), response.code())
                )
            )
            else {
                val body = response.body()
                // A successful reply may still have a null body, as with a 204, so it is reported
                // as an error without parsing.
                if (body == null) {
                    viewModel.handleApiResult(
                        ApiResult.Error(Exception("Response body is null")),
                        viewModel._mfaResponse
                    )
                    return
                }
                try {
                    // read the source as a string
                    val source = body.source()
                    val sb = StringBuilder()
                    // okio's readString consumes all remaining bytes, so this loop normally
                    // appends once.
                    while (!source.exhausted()) sb.append(source.readString(Charsets.UTF_8))
                    val json = sb.toString()

                    val viewModelLive = viewModel._mfaResponse

                    // An empty body would make Gson return null instead of failing, so it gets its
                    // own error.
                    val resultLocal: ApiResult<MFAauthList> = if (json.isNotEmpty()) {
                        val parsed: MFAauthList = Gson().fromJson(json, MFAJsonTypeToken().type)
                        // Headers are handed to parseHeader only once a parsed object exists.
                        networkManager.parseHeader(response)
                        ApiResult.Success(parsed)
                    } else {
                        ApiResult.Error(Exception("Response body is empty"))
                    }
                    viewModel.handleApiResult(resultLocal, viewModelLive)
                    return // skip the shared handling below
                } catch (e: Exception) {
                    android.util.Log.e("Error", "Exception while reading response: ${e.message}", e)
                    // Exceptions from reading or parsing fall through to the shared report with
                    // "Parsing error: " before the original message.
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        } else {
            // stream-based parsing
            Log.e("bigres", "default")
            if (!response.isSuccessful) ApiResult.Error(
                Exception(
                    networkManager.getErrorMessage(response.message(), response.code())
                )
            )
            else {
                val body = response.body()
                if (body == null) {
                    viewModel.handleApiResult(
                        ApiResult.Error(Exception("Response body is null")),
                        viewModel._mfaResponse
                    )
                    return
                }
                try {
                    // The reader is parsed incrementally, so the full body never sits in memory as
                    // one String.
                    val reader = body.charStream()
                    val parsed: MFAauthList = Gson().fromJson(reader, MFAReaderTypeToken().type)
                    networkManager.parseHeader(response)
                    viewModel.handleApiResult(ApiResult.Success(parsed), viewModel._mfaResponse)
                    return
                } catch (e: Exception) {
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        }

        // Only unsuccessful statuses and caught exceptions get here; every other path has already
        // reported and returned.
        viewModel.handleApiResult(result, viewModel._mfaResponse)
    }
}
