/*
 * Retrofit callback for approving a prepaid top-up task that produces an
 * ApiResult<PrepaidTopupResponse> for model.handleApiResult with the _prepaidApproveTaskResponse
 * holder. Endpoints starting with the promotions category prefix read the whole body into a UTF-8
 * string and parse it with a TopUpApproveTaskTypeTokenSuccess type. Other endpoints let Gson read
 * the character stream with a TopUpApproveTaskTypeTokenStream type. Unsuccessful status codes
 * become errors with the manager's message, transport failures pass their Throwable through, and
 * parse exceptions become "Parsing error" results.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log

import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.LimitsandPending.PrepaidTopupResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TopUpApproveTaskCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: TransactionViewModel
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t), model._prepaidApproveTaskResponse)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val result: ApiResult<PrepaidTopupResponse> = if (endpoint.startsWith("promotions?category_id=2")) {
            Log.e("bigres", "here")
            if (!response.isSuccessful) {
                // A status outside 200 to 299 skips the body entirely, and the message comes from
                // manager.getErrorMessage using the code and reason phrase.
                ApiResult.Error(Exception(
                    manager.getErrorMessage(response.code(), response.message()),
                ))
            } else {
                val body = response.body()
                if (body == null) {
                    // Returns after reporting, so the closing handleApiResult call does not run
                    // for this case.
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._prepaidApproveTaskResponse)
                    return
                }
                try {
                    // Get response as string
                    val source = body.source()
                    // Asks the source to buffer until the body ends, so the buffer holds the
                    // complete body before it is drained. A shorter body is fine, because request
                    // then just returns false.
                    source.request(Long.MAX_VALUE)
                    val sourceBuffer = source.buffer
                    val responseString = StringBuilder()
                    // The buffered bytes are decoded in a single read.
                    while (!sourceBuffer.exhausted()) {
                        responseString.append(sourceBuffer.readString(Charsets.UTF_8))
                    }

                    val responseBodyString = responseString.toString()

                    // An empty body is reported as an error instead of being handed to Gson.
                    if (responseBodyString.isNotEmpty()) {
                        val keyOneType = TopUpApproveTaskTypeTokenSuccess().type
                        val responseData = Gson().fromJson<PrepaidTopupResponse>(responseBodyString, keyOneType)
                        // Headers are parsed only after fromJson returns successfully.
                        manager.parseHeader(response)
                        ApiResult.Success(responseData)
                    } else {
                        ApiResult.Error(Exception("Response body is empty"))
                    }
                } catch (ex: Exception) {
                    Log.e("Error", "Exception while reading response: ${ex.message}", ex)
                    ApiResult.Error(Exception("Parsing error: ${ex.message}"))
                }
            }
        } else {
            Log.e("bigres", "default")
            if (!response.isSuccessful) {
                ApiResult.Error(Exception(
                    manager.getErrorMessage(response.code(), response.message()),
                ))
            } else {
                val body = response.body()
                if (body == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._prepaidApproveTaskResponse)
                    return
                }
                try {
                    val keyOneType = TopUpApproveTaskTypeTokenStream().type
                    val responseData = Gson().fromJson<PrepaidTopupResponse>(body.charStream(), keyOneType)
                    manager.parseHeader(response)
                    ApiResult.Success(responseData)
                } catch (ex: Exception) {
                    ApiResult.Error(Exception("Parsing error: ${ex.message}"))
                }
            }
        }
        model.handleApiResult(result, model._prepaidApproveTaskResponse)
    }
}
