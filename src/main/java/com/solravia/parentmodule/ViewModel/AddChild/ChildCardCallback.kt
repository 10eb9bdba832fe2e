/*
 * Turns the reply to an asynchronous HTTP call into an ApiResult<ChildCard> and hands it to the
 * child view model's _cardRResponse through handleApiResult. The endpoint string picks one of two
 * ways to read the body. An endpoint containing the promotions category text is read fully into a
 * string first. Any other endpoint is parsed by Gson straight from the body's character stream.
 * Unsuccessful statuses, missing or empty bodies, and read or parse failures all become
 * ApiResult.Error, while a parsed body leads to parseHeader and then ApiResult.Success. Every path
 * through onResponse ends in a handleApiResult call, either just before an early return or at the
 * final line.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Child.ChildCard
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ChildCardCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val viewModel: ChildViewModel
) : Callback<ResponseBody?> {
    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        // Transport failures, such as no connection or a cancelled call, never reach onResponse;
        // the throwable is wrapped unchanged.
        viewModel.handleApiResult((ApiResult.Error<Nothing>(t)), viewModel._cardRResponse)
    }

    override fun onResponse(
        call: Call<ResponseBody?>,
        response: Response<ResponseBody?>
    ) {
        // The if/else is an expression whose value can only be an error, because every success,
        // null-body or empty-body path publishes and returns on its own.
        val result: ApiResult<ChildCard> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")

            // A non-2xx status is turned into a message by the manager from the HTTP reason phrase
            // and code; for example a 404 passes its message() and 404, and the error body is
            // never read.
            if (!response.isSuccessful) {
                ApiResult.Error(
                    Exception(
                        manager.getErrorMessage(response.message(), response.code())
                    )
                )
            } else {
                val responseBody = response.body()
                if (responseBody == null) {
                    viewModel.handleApiResult(
                        ApiResult.Error(Exception("Response body is null")),
                        viewModel._cardRResponse
                    )
                    return
                }
                try {
                    // readString on the okio source consumes all remaining bytes, so the loop
                    // normally ends after one pass; a body with no bytes skips it and leaves the
                    // builder empty.
                    val buffer = responseBody.source()
                    val builder = StringBuilder()
                    // Drains the whole body as UTF-8.
                    while (!buffer.exhausted()) {
                        builder.append(buffer.readString(Charsets.UTF_8))
                    }
                    val jsonString = builder.toString()

                    // Only this branch rejects an empty body before Gson sees it.
                    if (jsonString.isEmpty()) {
                        viewModel.handleApiResult(
                            ApiResult.Error(Exception("Response body is empty")),
                            viewModel._cardRResponse
                        )
                        return
                    }

                    val gson = Gson()
                    val type = object : TypeToken<ChildCard>() {}.type
                    val viewDataObj =
                        gson.fromJson<ChildCard>(jsonString, type)

                    // parseHeader runs inside the try, so an exception from it is also reported as
                    // a parsing error.
                    manager.parseHeader(response)
                    viewModel.handleApiResult(
                        ApiResult.Success(viewDataObj),
                        viewModel._cardRResponse
                    )
                    return
                } catch (e: Exception) {
                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                    // This Error becomes the value of the catch block and so of the whole if
                    // expression, which the last line publishes.
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        } else {
            Log.e("bigres", "default")

            if (!response.isSuccessful) {
                ApiResult.Error(
                    Exception(
                        manager.getErrorMessage(response.message(), response.code())
                    )
                )
            } else {
                val responseBody = response.body()
                if (responseBody == null) {
                    viewModel.handleApiResult(
                        ApiResult.Error(Exception("Response body is null")),
                        viewModel._cardRResponse
                    )
                    return
                }
                try {
                    // Gson reads directly from the stream here, so no intermediate string is built
                    // and no emptiness check happens first.
                    val jsonReader = responseBody.charStream()
                    val gson = Gson()
                    val type = object : TypeToken<ChildCard>() {}.type

                    val viewDataObj =
                        gson.fromJson<ChildCard>(jsonReader, type)
                    manager.parseHeader(response)
                    viewModel.handleApiResult(
                        ApiResult.Success(viewDataObj),
                        viewModel._cardRResponse
                    )
                    return
                } catch (e: Exception) {
                    // Unlike the other branch, the caught exception is not logged before being
                    // wrapped.
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        }
        // Reached only with an error result, from a non-success status or a caught exception.
        viewModel.handleApiResult(result, viewModel._cardRResponse)
    }
}
