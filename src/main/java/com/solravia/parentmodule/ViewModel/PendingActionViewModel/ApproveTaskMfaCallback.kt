/*
 * Does the same as ApproveTaskCallback but delivers to model._approveTaskResponseMFA. After each
 * delivery it switches the NetworkManager instance back to Constants.BASE_URL. The MFA request
 * switches to Constants.BASE_AUTH_URL before sending, so this callback restores the base URL on
 * both failure and response. The parse path is chosen by endpoint substring: a buffered string
 * with an empty check, or a direct stream to Gson, and both yield DeclineTaskResponse.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.LimitsandPending.DeclineTaskResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * endpoint only selects the parse path, and manager extracts error messages and parses headers.
 * The URL reset goes through NetworkManager.getInstance() instead.
 */
class ApproveTaskMfaCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: TransactionViewModel
) : Callback<ResponseBody> {
    override fun onFailure(
        call: Call<ResponseBody>,
        t: Throwable
    ) {
        val res = ApiResult.Error(Exception(t))
        // The URL reset runs after the result is handed over, so it is reached only if
        // handleApiResult returns normally.
        model.handleApiResult(res, model._approveTaskResponseMFA)
        NetworkManager.getInstance().switchUrl(
            Constants.BASE_URL
        )
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // Any endpoint containing this text takes the buffered path; Constants.approveRequest
        // decides whether it does.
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
                        // Drains the source as UTF-8.
                        val bodyString = buildString {
                            while (!source.exhausted()) {
                                append(source.readString(Charsets.UTF_8))
                            }
                        }
                        // A zero-length body gives an error result instead of going to Gson.
                        if (bodyString.isNotEmpty()) {
                            val type =
                                ApproveTaskMfaResponseTypeA().type


                            val loginResponse: DeclineTaskResponse =
                                Gson().fromJson(bodyString, type)
                            // parseHeader runs only once Gson has returned without throwing.
                            manager.parseHeader(response = response)

                            ApiResult.Success(loginResponse)
                        } else {
                            ApiResult.Error(Exception("Response body is empty"))
                        }
                    } catch (e: Exception) {
                        // Read and Gson exceptions both map to "Parsing error" plus the message,
                        // and the stack trace goes only to the log.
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
                        // This path has no empty-body check; the stream is handed straight to
                        // Gson.
                        val reader = body.charStream()
                        val loginResponse: DeclineTaskResponse = Gson().fromJson(
                            reader,
                            ApproveTaskMfaResponseTypeB().type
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
        // All onResponse branches converge here, giving one result and one URL reset per response.
        model.handleApiResult(result, model._approveTaskResponseMFA)
        NetworkManager.getInstance().switchUrl(
            Constants.BASE_URL
        )
    }
}
