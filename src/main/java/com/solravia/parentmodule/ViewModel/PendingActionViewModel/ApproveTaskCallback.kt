/*
 * Turns the reply to an approve-task PUT into an ApiResult and hands it to model.handleApiResult
 * together with model._approveTaskResponse. Network failures and HTTP error responses become
 * ApiResult.Error. A successful body is parsed by Gson into DeclineTaskResponse, and only then
 * does manager.parseHeader read the response. The endpoint string picks one of two parse paths:
 * one buffers the whole body into a string and rejects it when empty, the other streams the body
 * straight to Gson. Every path ends at the same single handleApiResult call.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.LimitsandPending.DeclineTaskResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * endpoint is used only to choose the parse path; manager supplies error-message extraction and
 * header parsing.
 */
class ApproveTaskCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: TransactionViewModel
) : Callback<ResponseBody> {
    override fun onFailure(
        call: Call<ResponseBody>,
        t: Throwable
    ) {
        // The throwable becomes the cause of a new Exception, so the original failure stays
        // reachable through getCause.
        val res = ApiResult.Error(Exception(t))
        model.handleApiResult(res, model._approveTaskResponse)
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // This is a substring check, so any endpoint containing this text takes the buffered path,
        // even with extra query parameters.
        val result = if ("promotions?category_id=2" in endpoint) {
            Log.e("bigres", "here")
            if (!response.isSuccessful) {
                ApiResult.Error(
                    Exception(
                        response.errorMessage(
                            extractor = manager,
                            fallbackCode = response.code()
                        )
                    )
                )
            } else {
                val body = response.body()
                if (body != null) {
                    try {
                        val source = body.source()
                        // Drains the source, decoded as UTF-8.
                        val bodyString = buildString {
                            while (!source.exhausted()) {
                                append(source.readString(Charsets.UTF_8))
                            }
                        }
                        // A zero-length body is reported as an error here rather than being passed
                        // to Gson.
                        if (bodyString.isNotEmpty()) {
                            val type =
                                ApproveTaskResponseTypeA().type


                            val loginResponse: DeclineTaskResponse =
                                Gson().fromJson(bodyString, type)
                            // Headers are parsed only after Gson returned without throwing, so a
                            // malformed body leaves them unread.
                            manager.parseHeader(response = response)

                            ApiResult.Success(loginResponse)
                        } else {
                            ApiResult.Error(Exception("Response body is empty"))
                        }
                    } catch (e: Exception) {
                        // Read failures and Gson errors are caught together and both become the
                        // same "Parsing error" message; the original stack trace appears only in
                        // the log.
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        ApiResult.Error(
                            Exception(
                                "Parsing error: ${e.message}"
                            )
                        )
                    }
                } else {
                    ApiResult.Error(Exception("Response body is null"))
                }
            }
        } else {
            Log.e("bigres", "default")
            if (!response.isSuccessful) {
                ApiResult.Error(
                    Exception(
                        response.errorMessage(
                            extractor = manager,
                            fallbackCode = response.code()
                        )
                    )
                )
            } else {
                val body = response.body()
                if (body != null) {
                    try {
                        // This path has no empty-body check. The character stream goes straight to
                        // Gson, decoded with the charset the body reports.
                        val reader = body.charStream()
                        val loginResponse: DeclineTaskResponse = Gson().fromJson(
                            reader,
                            ApproveTaskResponseTypeB().type
                        )
                        manager.parseHeader(response = response)

                        ApiResult.Success(loginResponse)
                    } catch (e: Exception) {
                        ApiResult.Error(
                            Exception(
                                "Parsing error: ${e.message}"
                            )
                        )
                    }
                } else {
                    ApiResult.Error(Exception("Response body is null"))
                }
            }
        }
        // Every onResponse branch converges here, so the model receives exactly one result per
        // response.
        model.handleApiResult(result, model._approveTaskResponse)
    }
}
