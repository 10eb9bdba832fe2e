/*
 * Turns the asynchronous report-code reply into an ApiResult<ReportCode> and hands it to
 * ChildViewModel.handleApiResult with _reportCodeResponse. onFailure reports the transport
 * Throwable. onResponse selects a text or streaming read from the endpoint, converts unsuccessful
 * statuses with NetworkManager.getErrorMessage, and parses successful bodies with Gson.
 * NetworkManager.parseHeader sees the response only after parsing finishes without an exception.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Child.ReportCode
import java.io.Reader
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportCodeCallback(
    private val endpoint: String,
    private val networkManager: NetworkManager,
    private val viewModel: ChildViewModel
) : Callback<ResponseBody> {

    /**
     * Runs when no HTTP reply arrived; the Throwable is reported unchanged.
     */
    override fun onFailure(
        call: Call<ResponseBody>,
        t: Throwable
    ) {
        // Handle failure scenario, pass the exception to the ViewModel
        viewModel.handleApiResult(ApiResult.Error<Nothing>(t), viewModel._reportCodeResponse)
    }

    /**
     * Only the body-reading step differs between branches. Because contains is used, an endpoint
     * like promotions?category_id=2&page=1 also takes the text branch.
     */
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // The promotions endpoint is read into a string before parsing
        val result: ApiResult<ReportCode> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")

            // A non-2xx status, for example 401, never touches the body; getErrorMessage builds
            // the text from status message and code.
            if (!response.isSuccessful) {
                ApiResult.Error(Exception(networkManager.getErrorMessage(response.message(), response.code())))
            } else {
                val responseBody = response.body()
                if (responseBody == null) {
                    viewModel.handleApiResult(
                        ApiResult.Error(Exception("Response body is null")),
                        viewModel._reportCodeResponse
                    )
                    // Returning skips the final handleApiResult call, so the null-body error is
                    // delivered only once.
                    return
                }

                // Process the valid response body
                try {
                    // Reads the whole body as UTF-8 text until the source is exhausted.
                    val buffer = responseBody.source()
                    val fullResponse = StringBuilder()
                    // readString takes everything remaining in the source, so one pass normally
                    // suffices; an empty body never enters the loop and leaves the builder empty.
                    while (!buffer.exhausted()) {
                        fullResponse.append(buffer.readString(Charsets.UTF_8))
                    }

                    if (fullResponse.toString().isNotEmpty()) {
                        val model = Gson().fromJson<ReportCode>(
                            fullResponse.toString(),
                            ReportCodeStringTypeToken().type
                        )
                        // Called only after Gson has produced a model; an exception here is caught
                        // below and reported as a parsing error.
                        networkManager.parseHeader(response)
                        ApiResult.Success(model)
                    } else {
                        ApiResult.Error(Exception("Response body is empty"))
                    }
                } catch (e: Exception) {
                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        } else {
            Log.e("bigres", "default")

            if (!response.isSuccessful) {
                ApiResult.Error(Exception(networkManager.getErrorMessage(response.message(), response.code())))
            } else {
                val responseBody = response.body()
                if (responseBody == null) {
                    viewModel.handleApiResult(
                        ApiResult.Error(Exception("Response body is null")),
                        viewModel._reportCodeResponse
                    )
                    return
                }

                // Process the valid response body
                try {
                    // Decodes with the charset named in the response's content type, defaulting to
                    // UTF-8.
                    val reader: Reader = responseBody.charStream()

                    // There is no empty-body check before this parse, unlike the string branch.
                    val model = Gson().fromJson<ReportCode>(
                        reader,
                        ReportCodeReaderTypeToken().type
                    )
                    networkManager.parseHeader(response)
                    ApiResult.Success(model)
                } catch (e: Exception) {
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        }

        // Pass the result (success or error) to the ViewModel
        viewModel.handleApiResult(result, viewModel._reportCodeResponse)
    }
}
