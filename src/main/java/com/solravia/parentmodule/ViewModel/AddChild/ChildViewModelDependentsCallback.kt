/*
 * Turns the asynchronous HTTP reply for dependents into an ApiResult and passes it to
 * ChildViewModel.handleApiResult together with the view model's _dependentResponse holder.
 * onFailure reports transport errors. onResponse chooses how to read the body from the endpoint
 * text, maps unsuccessful statuses through NetworkManager.getErrorMessage, and parses successful
 * bodies with Gson. Headers reach NetworkManager.parseHeader only after a body has parsed without
 * throwing.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.YourChildDashboard.Dependents
import java.io.Reader
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChildViewModelDependentsCallback(
    private val endpoint: String,
    private val networkManager: NetworkManager,
    private val viewModel: ChildViewModel
) : Callback<ResponseBody> {

    /**
     * Called when no HTTP reply was obtained; the Throwable is passed on unchanged.
     */
    override fun onFailure(
        call: Call<ResponseBody>,
        t: Throwable
    ) {
        // Handle failure scenario, pass the exception to the ViewModel
        viewModel.handleApiResult(ApiResult.Error<Nothing>(t), viewModel._dependentResponse)
    }

    /**
     * The two branches differ only in how the body is read: text first, or a streamed Reader. The
     * check is a plain substring test, so an endpoint such as promotions?category_id=20 also takes
     * the text branch.
     */
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // The promotions endpoint is read into a string before parsing
        val result: ApiResult<Dependents?> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")

            // A non-2xx status such as 404 leaves the body unread; the error text is built from
            // the status message and code.
            if (!response.isSuccessful) {
                ApiResult.Error(Exception(networkManager.getErrorMessage(response.message(), response.code())))
            } else {
                val responseBody = response.body()
                if (responseBody == null) {
                    viewModel.handleApiResult(
                        ApiResult.Error(Exception("Response body is null")),
                        viewModel._dependentResponse
                    )
                    // Returning here skips the shared handleApiResult call at the end, so this
                    // case is reported only once.
                    return
                }

                // Process the valid response body
                try {
                    // Drains the source, decoding the whole body as UTF-8.
                    val buffer = responseBody.source()
                    val fullResponse = StringBuilder()
                    // readString consumes everything left in the source, so this loop normally
                    // appends once; an empty body never enters it and leaves the builder empty.
                    while (!buffer.exhausted()) {
                        fullResponse.append(buffer.readString(Charsets.UTF_8))
                    }

                    if (fullResponse.toString().isNotEmpty()) {
                        val model = Gson().fromJson<Dependents>(
                            fullResponse.toString(),
                            ChildViewModelDependentsStringTypeToken().type
                        )
                        // Reached only after Gson returns without throwing; an exception from
                        // parseHeader itself is caught below and reported as a parsing error.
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
                        viewModel._dependentResponse
                    )
                    return
                }

                // Process the valid response body
                try {
                    // charStream decodes with the charset from the response's content type,
                    // falling back to UTF-8.
                    val reader: Reader = responseBody.charStream()

                    // This branch has no empty-body check, unlike the string branch above.
                    val model = Gson().fromJson<Dependents>(
                        reader,
                        ChildViewModelDependentsReaderTypeToken().type
                    )
                    networkManager.parseHeader(response)
                    ApiResult.Success(model)
                } catch (e: Exception) {
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        }

        // Pass the result (success or error) to the ViewModel
        viewModel.handleApiResult(result, viewModel._dependentResponse)
    }
}
