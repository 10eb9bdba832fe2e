/*
 * Converts the asynchronous prepaid-card-list reply into an ApiResult and reports it through
 * ChildViewModel.handleApiResult into _prePaidCardListResponse. onFailure forwards transport
 * errors. onResponse picks a text or streaming read from the endpoint string, turns non-2xx
 * statuses into errors via NetworkManager.getErrorMessage, and parses 2xx bodies with Gson.
 * NetworkManager.parseHeader runs only once a body has parsed.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Pcard.PrePaidCardListResponse
import java.io.Reader
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrePaidCardListCallback(
    private val endpoint: String,
    private val networkManager: NetworkManager,
    private val viewModel: ChildViewModel
) : Callback<ResponseBody> {

    /**
     * Invoked when the request produced no HTTP response; the Throwable is wrapped as it is.
     */
    override fun onFailure(
        call: Call<ResponseBody>,
        t: Throwable
    ) {
        // Handle failure scenario, pass the exception to the ViewModel
        viewModel.handleApiResult(ApiResult.Error<Nothing>(t), viewModel._prePaidCardListResponse)
    }

    /**
     * Both branches handle status and null body in the same way and differ only in how the body is
     * read. The substring test also matches longer endpoints, for example
     * promotions?category_id=25 picks the text branch.
     */
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // The promotions endpoint is read into a string before parsing
        val result = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")

            // For an unsuccessful status, such as 500, the body is not read; the message and code
            // alone form the error.
            if (!response.isSuccessful) {
                ApiResult.Error(Exception(networkManager.getErrorMessage(response.message(), response.code())))
            } else {
                val responseBody = response.body()
                if (responseBody == null) {
                    viewModel.handleApiResult(
                        ApiResult.Error(Exception("Response body is null")),
                        viewModel._prePaidCardListResponse
                    )
                    // The early return prevents the shared handleApiResult call below from
                    // reporting this case again.
                    return
                }

                // Process the valid response body
                try {
                    // Reads the whole body from the source and decodes it as UTF-8.
                    val buffer = responseBody.source()
                    val fullResponse = StringBuilder()
                    // A single readString call drains the whole source, so the loop usually runs
                    // once; an empty body skips it, giving the empty-body error.
                    while (!buffer.exhausted()) {
                        fullResponse.append(buffer.readString(Charsets.UTF_8))
                    }

                    if (fullResponse.toString().isNotEmpty()) {
                        val model = Gson().fromJson<PrePaidCardListResponse>(
                            fullResponse.toString(),
                            PrePaidCardListStringTypeToken().type
                        )
                        // Headers are handed over only after a successful parse; if parseHeader
                        // throws, the catch turns that into a parsing error.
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
                        viewModel._prePaidCardListResponse
                    )
                    return
                }

                // Process the valid response body
                try {
                    // The Reader decodes using the content type's charset, or UTF-8 when none is
                    // given.
                    val reader: Reader = responseBody.charStream()

                    val model = Gson().fromJson<PrePaidCardListResponse>(
                        reader,
                        PrePaidCardListReaderTypeToken().type
                    )
                    networkManager.parseHeader(response)
                    ApiResult.Success(model)
                } catch (e: Exception) {
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        }

        // Pass the result (success or error) to the ViewModel
        viewModel.handleApiResult(result, viewModel._prePaidCardListResponse)
    }
}
