/*
 * Turns the outcome of a Retrofit call that returns a raw ResponseBody into an ApiResult holding a
 * DashboardCardDetailResponse. It passes that result, with the view model's
 * _dashboardCardDetailResponse, to viewModel.handleApiResult. Retrofit calls onFailure when no
 * HTTP reply arrived and onResponse for any HTTP status, and every path through either ends in
 * exactly one handleApiResult call. The endpoint given at construction decides how a successful
 * body is read: endpoints containing the promotions query are buffered into a string first, and
 * all others are streamed into Gson.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Pcard.DashboardCardDetailResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardDetailCardResponseCallback(
    private val endpoint: String,
    private val networkManager: NetworkManager,
    private val viewModel: DashboardViewModel
) : Callback<ResponseBody> {

    /**
     * A call that never got an HTTP reply lands here; the Throwable is wrapped so the view model
     * gets the same ApiResult.Error shape as the status and parsing failures in onResponse.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.handleApiResult(
            ApiResult.Error(Exception(t)),
            viewModel._dashboardCardDetailResponse
        )
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // This is a plain substring test, so any endpoint holding this text, whatever comes before
        // or after it, takes the buffered branch.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            val result = if (response.isSuccessful) {
                response.body()?.let { responseBody ->
                    try {
                        val responseString = StringBuilder().apply {
                            val source = responseBody.source()
                            // Appending goes on until the source reports no more bytes, so the
                            // string holds the full body before Gson sees it.
                            while (!source.exhausted()) {
                                append(source.readString(Charsets.UTF_8))
                            }
                        }.toString()
                        // A 2xx reply with an empty body becomes "Response body is empty" instead
                        // of being handed to Gson.
                        if (responseString.isNotEmpty()) {
                            val parsedResponse = Gson().fromJson<DashboardCardDetailResponse>(
                                responseString,
                                object : TypeToken<DashboardCardDetailResponse?>() {}.type
                            )
                            // Headers are parsed only after the body parsed without throwing, and
                            // an exception from parseHeader is caught below and reported as a
                            // parsing error.
                            networkManager.parseHeader(response)
                            ApiResult.Success(parsedResponse)
                        } else {
                            ApiResult.Error(Exception("Response body is empty"))
                        }
                    } catch (e: Exception) {
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            } else {
                // For a non-2xx status such as 404, the body is left unread and the message comes
                // from errorMessage(404, reason phrase).
                ApiResult.Error(Exception(networkManager.errorMessage(response.code(), response.message())))
            }
            viewModel.handleApiResult(result, viewModel._dashboardCardDetailResponse)
        } else {
            Log.e("bigres", "default")
            val result = if (response.isSuccessful) {
                response.body()?.let { responseBody ->
                    try {
                        // Characters are streamed straight into Gson, so this branch has no
                        // separate empty-body check and does not log read or parse failures.
                        val jsonReader = responseBody.charStream()
                        val parsedResponse =
                            Gson().fromJson<DashboardCardDetailResponse>(
                                jsonReader,
                                object : TypeToken<DashboardCardDetailResponse?>() {}.type
                            )
                        networkManager.parseHeader(response)
                        ApiResult.Success(parsedResponse)
                    } catch (e: Exception) {
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            } else {
                ApiResult.Error(Exception(networkManager.errorMessage(response.code(), response.message())))
            }
            viewModel.handleApiResult(result, viewModel._dashboardCardDetailResponse)
        }

    }
}
