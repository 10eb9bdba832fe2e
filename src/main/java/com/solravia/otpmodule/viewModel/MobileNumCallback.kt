/*
 * Callback that fetchMobileNumRequest enqueues. It turns the reply into ApiResult<MobileNumber>
 * and delivers it with viewModel._mobileNumberResponse through viewModel.handleApiResult. Whether
 * the endpoint contains "promotions?category_id=2" decides between two ways of reading the body.
 * One reads the entire body as a String and parses that; the other lets Gson parse the character
 * stream. Non-2xx codes, null bodies and exceptions all map to ApiResult.Error. Each branch that
 * reports directly returns straight after, so the shared report at the end sees only the leftover
 * results.
 */
package com.solravia.otpmodule.viewModel

import android.util.Log
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.otpmodule.model.MobileNumber
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Here you define the callback for success and failure
class MobileNumCallback(
    private val endpoint: String,
    private val networkManager: NetworkManager,
    private val viewModel: OTPViewModel      // we need access to handleApiResult + _mobileNumberResponse
) : Callback<ResponseBody> {

    /**
     * Used when Retrofit got no response; the Throwable is wrapped without change.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val error = ApiResult.Error<Nothing>(t)
        viewModel.handleApiResult(error, viewModel._mobileNumberResponse)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // The expression produces a value only for unsuccessful statuses and caught exceptions;
        // the other branches report inside it and return.
        val result: ApiResult<MobileNumber> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            // Codes outside 200..299 fail here. A 404, for example, passes its message and 404 to
            // getErrorMessage for the error text.
            if (!response.isSuccessful) ApiResult.Error(
                Exception(
                    networkManager.getErrorMessage(response.message(), response.code())
                )
            )
            else {
                val body = response.body()
                // Some successful codes, such as 204, arrive without a body, so this case is
                // reported directly rather than parsed.
                if (body == null) {
                    viewModel.handleApiResult(
                        ApiResult.Error(Exception("Response body is null")),
                        viewModel._mobileNumberResponse
                    )
                    return
                }
                try {
                    // read the source as a string
                    val source = body.source()
                    val sb = StringBuilder()
                    // readString drains the source, so a single pass usually empties it and ends
                    // the loop.
                    while (!source.exhausted()) sb.append(source.readString(Charsets.UTF_8))
                    val json = sb.toString()

                    val viewModelLive = viewModel._mobileNumberResponse

                    // Gson would return null for an empty string, so that case is reported as an
                    // error before any parsing.
                    val resultLocal: ApiResult<MobileNumber> = if (json.isNotEmpty()) {
                        val parsed: MobileNumber = Gson().fromJson(json, MobileNumJsonTypeToken().type)
                        // parseHeader runs only after a MobileNumber has been parsed without an
                        // exception.
                        networkManager.parseHeader(response)
                        ApiResult.Success(parsed)
                    } else {
                        ApiResult.Error(Exception("Response body is empty"))
                    }
                    viewModel.handleApiResult(resultLocal, viewModelLive)
                    return // skip the shared handling below
                } catch (e: Exception) {
                    android.util.Log.e("Error", "Exception while reading response: ${e.message}", e)
                    // This error falls through to the shared report, with "Parsing error: " placed
                    // before the original message.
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
                        viewModel._mobileNumberResponse
                    )
                    return
                }
                try {
                    // Gson reads straight from this stream, so the body is never copied into one
                    // String.
                    val reader = body.charStream()
                    val parsed: MobileNumber = Gson().fromJson(reader, MobileNumReaderTypeToken().type)
                    networkManager.parseHeader(response)
                    viewModel.handleApiResult(ApiResult.Success(parsed), viewModel._mobileNumberResponse)
                    return
                } catch (e: Exception) {
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        }

        // Only an unsuccessful status or a caught exception arrives here, since all other branches
        // reported and returned already.
        viewModel.handleApiResult(result, viewModel._mobileNumberResponse)
    }
}
