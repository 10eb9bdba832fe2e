/*
 * Handles the reply to the account-specific add-child POST built by mainAddChildRequest, turning
 * it into an ApiResult for ChildViewModel.handleApiResult with _successAddChildResponse. Parsing
 * mirrors AddChildCallback: an endpoint containing "promotions?category_id=2" buffers the body
 * into a string and rejects an empty one, and any other endpoint streams the body into Gson.
 * Unlike that class, the successful paths deliver and return inside their try blocks, so the final
 * call only sees parse exceptions and HTTP errors. onFailure covers requests that never produced a
 * response.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Child.SuccessAddChildModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainAddChildCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: ChildViewModel
) : Callback<ResponseBody> {

    /**
     * No HTTP response arrived, so the throwable is wrapped directly as the error.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val apiError = ApiResult.Error<Nothing>(t)
        model.handleApiResult(apiError, model._successAddChildResponse)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Typed explicitly so that the Success and Error branches agree on one result type with a
        // nullable payload.
        val result: ApiResult<SuccessAddChildModel?> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            if (response.isSuccessful) {
                val rawResponseBody = response.body()
                // Delivered here and returned so that the shared call at the end is skipped.
                if (rawResponseBody == null) {
                    val errorResult = ApiResult.Error<Nothing>(Exception("Response body is null"))
                    model.handleApiResult(errorResult, model._successAddChildResponse)
                    return
                }

                try {
                    val source = rawResponseBody.source()
                    val buffer = StringBuilder()
                    // readString drains the whole source, so this usually loops once; an empty
                    // body leaves the buffer empty.
                    while (!source.exhausted()) {
                        buffer.append(source.readString(Charsets.UTF_8))
                    }

                    val stringResponse = buffer.toString()
                    // This inner result shadows the outer one; an empty string becomes an error
                    // because Gson would return null for it rather than throw.
                    val result = if (stringResponse.isNotEmpty()) {
                        val fResult =
                            Gson().fromJson<SuccessAddChildModel>(stringResponse, MainAddChildStringToken().type)
                        // Reached only when Gson parsed without throwing.
                        manager.parseHeader(response)
                        ApiResult.Success(fResult)
                    } else {
                        ApiResult.Error(Exception("Response body is empty"))
                    }
                    model.handleApiResult(result, model._successAddChildResponse)
                    // Because of this return, only the catch below yields a value for the outer
                    // result in this branch.
                    return // Exit after handling the result
                } catch (e: Exception) {
                    android.util.Log.e("Error", "Exception while reading response: ${e.message}", e)
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            } else {
                // For an HTTP error, the manager builds the message from the status text and code.
                val errorMessage = manager.getErrorMessage(response.message(), response.code())
                ApiResult.Error(Exception(errorMessage))
            }
        } else {
            Log.e("bigres", "default")
            if (response.isSuccessful) {
                val rawResponseBody = response.body()
                if (rawResponseBody == null) {
                    val errorResult = ApiResult.Error<Nothing>(Exception("Response body is null"))
                    model.handleApiResult(errorResult, model._successAddChildResponse)
                    return
                }

                try {
                    // Reads from the body's character stream directly, without buffering it into a
                    // string first.
                    val parsedResponse = Gson().fromJson<SuccessAddChildModel>(
                        rawResponseBody.charStream(),
                        MainAddChildReaderToken().type
                    )
                    manager.parseHeader(response)
                    val success = ApiResult.Success(parsedResponse)
                    model.handleApiResult(success, model._successAddChildResponse)
                    // Success returns early, so the final call handles only the parse-error value
                    // from the catch below or the HTTP error.
                    return
                } catch (e: Exception) {
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            } else {
                val errorMessage = manager.getErrorMessage(response.message(), response.code())
                ApiResult.Error(Exception(errorMessage))
            }
        }
        // Receives the parse-error or HTTP-error result, since every success and null-body path
        // has already returned.
        model.handleApiResult(result, model._successAddChildResponse)
    }


}
