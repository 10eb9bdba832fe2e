/*
 * Turns the HTTP response for a report-code request into an ApiResult<ReportCode> and passes it to
 * TransactionViewModel.handleApiResult together with the view model's _reportCodeResponse field.
 * onResponse first picks a parse path by matching a substring in the endpoint. It then checks the
 * HTTP status, parses the body with Gson, and only after a successful parse calls parseHeader on
 * the NetworkManager. onFailure wraps the transport error the same way, and each callback method
 * calls handleApiResult exactly once.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.LimitsandPending.ReportCode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The endpoint string is used only to choose the parse path in onResponse.
 */
class ReportCodeCallback(
    private val endpoint: String,
    private val networkManager: NetworkManager,
    private val transactionViewModel: TransactionViewModel
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val result = when {
            // Endpoints containing this substring are read whole from a peeked source. All
            // others are parsed directly from the character stream.
            endpoint.contains("promotions?category_id=2") -> {
                Log.e("bigres","here")
                if (response.isSuccessful) {
                    response.body()?.let { responseBody ->
                        try {
                            // peek() returns a source that reads ahead over the body without
                            // consuming the underlying source. readString drains all remaining
                            // bytes, so the loop normally ends after a single pass.
                            val reader = responseBody.source().peek()
                            val stringBuilder = StringBuilder()
                            while (!reader.exhausted()) {
                                stringBuilder.append(reader.readString(Charsets.UTF_8))
                            }
                            val jsonResponse = stringBuilder.toString()
                            // An empty string is reported as an error instead of being handed to
                            // Gson.
                            if (jsonResponse.isNotEmpty()) {
                                val res = Gson().fromJson<ReportCode>(
                                    jsonResponse,
                                    object : TypeToken<ReportCode>() {}.type
                                )
                                // Headers are parsed only after Gson succeeds. Because this call
                                // is inside the try, an exception from parseHeader is also
                                // reported as a parsing error.
                                networkManager.parseHeader(response)
                                ApiResult.Success(res)
                            } else {
                                ApiResult.Error(Exception("Response body is empty"))
                            }
                        } catch (e: Exception) {
                            Log.e("Error", "Exception while reading response: ${e.message}", e)
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } ?: ApiResult.Error(Exception("Response body is null"))
                } else {
                    // Any status outside 200..299 lands here. For example, a 404 with message "Not
                    // Found" becomes an Error whose message is whatever handleResponse returns for
                    // ("Not Found", 404).
                    ApiResult.Error(Exception(networkManager.handleResponse(response.message(), response.code())))
                }
            }
            else -> {
                Log.e("bigres","default")
                if (response.isSuccessful) {
                response.body()?.let { responseBody ->
                    try {
                        // Gson reads straight from the body's character stream, so the text is
                        // decoded while parsing instead of first being collected into a string.
                        val res = Gson().fromJson<ReportCode>(
                            responseBody.charStream(),
                            object : TypeToken<ReportCode>() {}.type
                        )
                        networkManager.parseHeader(response)
                        ApiResult.Success(res)
                    } catch (e: Exception) {
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            } else {
                ApiResult.Error(Exception(networkManager.handleResponse(response.message(), response.code())))
            }}
        }

        // Every branch yields an ApiResult<ReportCode>, so success and all error cases reach the
        // view model through this one call.
        transactionViewModel.handleApiResult(result, transactionViewModel._reportCodeResponse)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A null throwable message is replaced with "Unknown error", so the Exception always
        // carries text.
        val result = ApiResult.Error(Exception(t.message ?: "Unknown error"))
        transactionViewModel.handleApiResult(result, transactionViewModel._reportCodeResponse)
    }
}
