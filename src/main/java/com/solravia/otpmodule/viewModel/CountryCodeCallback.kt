/*
 * Turns a Retrofit reply to a country-code request into an ApiResult<CountryCode> and hands it to
 * viewModel.handleApiResult, always with viewModel._countryCodeResponse as the target. The
 * endpoint string chooses how the body is read. If it contains "promotions?category_id=2", the
 * whole body is read into a String before Gson parses it. Otherwise Gson reads the character
 * stream directly. A non-2xx status, a missing body or a read or parse exception each become
 * ApiResult.Error. Paths that report directly return at once, so the shared report at the end
 * handles only the remaining results.
 */
package com.solravia.otpmodule.viewModel

import android.util.Log
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.otpmodule.model.CountryCode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Here you define the callback for success and failure
class CountryCodeCallback(
    private val endpoint: String,
    private val networkManager: NetworkManager,
    private val viewModel: OTPViewModel      // we need access to handleApiResult + _countryCodeResponse
) : Callback<ResponseBody> {

    /**
     * Retrofit calls this when no HTTP response was obtained; the Throwable is wrapped unchanged.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val error = ApiResult.Error<Nothing>(t)
        viewModel.handleApiResult(error, viewModel._countryCodeResponse)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // The if-expression yields a value only for the paths that do not report and return on
        // their own: an unsuccessful status or a caught exception.
        val result: ApiResult<CountryCode> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            // isSuccessful covers codes 200..299. A 401, for example, lands here, and its message
            // text and 401 are passed to getErrorMessage.
            if (!response.isSuccessful) ApiResult.Error(
                Exception(
                    networkManager.getErrorMessage(response.message(), response.code())
                )
            )
            else {
                val body = response.body()
                // Retrofit can give a successful reply with no body, for example a 204, so that
                // case is reported here instead of being parsed.
                if (body == null) {
                    viewModel.handleApiResult(
                        ApiResult.Error(Exception("Response body is null")),
                        viewModel._countryCodeResponse
                    )
                    return
                }
                try {
                    // read the source as a string
                    val source = body.source()
                    val sb = StringBuilder()
                    // Text is appended until the source reports exhausted. The joined text is
                    // parsed as a whole.
                    while (!source.exhausted()) sb.append(source.readString(Charsets.UTF_8))
                    val json = sb.toString()

                    val viewModelLive = viewModel._countryCodeResponse

                    // Gson returns null rather than throwing for an empty string, so emptiness is
                    // turned into an explicit error before parsing.
                    val resultLocal: ApiResult<CountryCode> = if (json.isNotEmpty()) {
                        val parsed: CountryCode = Gson().fromJson(json, CountryCodeJsonTypeToken().type)
                        // Runs only after parsing succeeds, so a malformed body leaves the headers
                        // unprocessed.
                        networkManager.parseHeader(response)
                        ApiResult.Success(parsed)
                    } else {
                        ApiResult.Error(Exception("Response body is empty"))
                    }
                    viewModel.handleApiResult(resultLocal, viewModelLive)
                    return // skip the shared handling below
                } catch (e: Exception) {
                    android.util.Log.e("Error", "Exception while reading response: ${e.message}", e)
                    // Read and parse failures become this value, which falls through to the final
                    // report with "Parsing error: " before the message.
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
                        viewModel._countryCodeResponse
                    )
                    return
                }
                try {
                    // charStream lets Gson parse while it reads, without building the whole body
                    // as a String first.
                    val reader = body.charStream()
                    val parsed: CountryCode = Gson().fromJson(reader, CountryCodeReaderTypeToken().type)
                    networkManager.parseHeader(response)
                    viewModel.handleApiResult(ApiResult.Success(parsed), viewModel._countryCodeResponse)
                    return
                } catch (e: Exception) {
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        }

        // Reached only after an unsuccessful status or a caught exception, because every other
        // path has already reported and returned.
        viewModel.handleApiResult(result, viewModel._countryCodeResponse)
    }
}
