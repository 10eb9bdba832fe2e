/*
 * Turns the Retrofit response of a balance request into an ApiResult on the view model's
 * available-balance LiveData. onFailure passes the transport error on. onResponse picks one of two
 * parsing paths by whether the endpoint text contains a fixed promotions query. That path reads
 * the body into a string first and rejects an empty one, and the other streams the body straight
 * into Gson. Both paths report a non-2xx status or a null body as an error, and call parseHeader
 * only after parsing succeeds, just before posting Success. Every outcome goes through
 * handleApiResult, which rewrites the error message before posting.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.LimitsandPending.AvailableBalanceResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the endpoint only to choose the parsing path; the manager supplies HTTP error formatting
 * and header parsing.
 */
class AvailableBalanceCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: TransactionViewModel
) : Callback<ResponseBody> {

    /**
     * No HTTP response exists here, so the throwable goes on as is and its message becomes the
     * user text.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t), model._availableBalanceResponse)
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // A plain substring test, so extra query parameters before or after this text still select
        // the buffered path.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            if (!response.isSuccessful) {
                model.handleApiResult(
                    ApiResult.Error(
                        Exception(manager.formatHttpError(response.code(), response.message()))
                    ),
                    model._availableBalanceResponse
                )
            } else {
                val body = response.body()
                if (body == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._availableBalanceResponse)
                    return
                }
                try {
                    // Appends the source's buffer as UTF-8 text until the buffer reports itself
                    // exhausted.
                    val source = body.source().buffer
                    val content = StringBuilder()
                    while (!source.exhausted()) {
                        content.append(source.readString(Charsets.UTF_8))
                    }
                    val contentString = content.toString()
                    // Gson returns null for an empty string, so an empty body is reported as an
                    // error instead of a Success holding null.
                    if (contentString.isNotEmpty()) {
                        val gson = Gson()
                        val availableBalanceResponse = gson.fromJson<AvailableBalanceResponse>(
                            contentString,
                            object : TypeToken<AvailableBalanceResponse>() {}.type
                        )
                        // Runs only after fromJson returns, so a body that fails to parse leaves
                        // the headers unread.
                        manager.parseHeader(response)
                        model.handleApiResult(ApiResult.Success(availableBalanceResponse), model._availableBalanceResponse)
                    } else {
                        model.handleApiResult(ApiResult.Error(Exception("Response body is empty")), model._availableBalanceResponse)
                    }
                } catch (e: Exception) {
                    // Only this path logs the exception before posting it.
                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                    model.handleApiResult(ApiResult.Error(Exception("Parsing error: ${e.message}")), model._availableBalanceResponse)
                }
            }

        } else {
            // The streamed path has no empty-body check; Gson reads directly from the body's
            // character stream.
            Log.e("bigres", "default")
            if (!response.isSuccessful) {
                model.handleApiResult(
                    ApiResult.Error(
                        Exception(manager.formatHttpError(response.code(), response.message()))
                    ),
                    model._availableBalanceResponse
                )
            } else {
                val body = response.body()
                if (body == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._availableBalanceResponse)
                    return
                }
                try {
                    val gson = Gson()
                    val availableBalanceResponse = gson.fromJson<AvailableBalanceResponse>(
                        body.charStream(),
                        object : TypeToken<AvailableBalanceResponse>() {}.type
                    )
                    manager.parseHeader(response)
                    model.handleApiResult(ApiResult.Success(availableBalanceResponse), model._availableBalanceResponse)
                } catch (e: Exception) {
                    // handleApiResult prefixes this again, so a message "x" reaches the UI as
                    // "Error: Parsing error: x".
                    model.handleApiResult(ApiResult.Error(Exception("Parsing error: ${e.message}")), model._availableBalanceResponse)
                }
            }
        }
    }
}
