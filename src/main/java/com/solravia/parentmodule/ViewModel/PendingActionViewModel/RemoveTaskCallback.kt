/*
 * Retrofit callback for a task removal call that builds an ApiResult<TaskModel> and passes it to
 * model.handleApiResult with the model's _removeTask holder. Endpoints starting with the
 * promotions category prefix decode the buffered body into a UTF-8 string and parse it with a
 * RemoveTaskTypeTokenSuccess type. Other endpoints parse the character stream with a
 * RemoveTaskTypeTokenStream type. Unsuccessful status codes, transport failures and parse
 * exceptions all end as ApiResult.Error.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log

import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.LimitsandPending.TaskModel

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RemoveTaskCallback (
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: TransactionViewModel
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t), model._removeTask)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val result: ApiResult<TaskModel> = if (endpoint.startsWith("promotions?category_id=2")) {
            Log.e("bigres", "here")
            if (!response.isSuccessful) {
                ApiResult.Error(Exception(
                    manager.getErrorMessage(response.code(), response.message()),
                ))
            } else {
                val body = response.body()
                if (body == null) {
                    // Returns after reporting, so the shared handleApiResult call at the end does
                    // not also run.
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._removeTask)
                    return
                }
                try {
                    // Get response as string
                    val source = body.source()
                    val sourceBuffer = source.buffer
                    val responseString = StringBuilder()
                    // The buffered bytes are decoded in a single read.
                    while (!sourceBuffer.exhausted()) {
                        // readString drains the whole buffer, so the loop body runs at most once.
                        // No request call comes before it, so only bytes the source has already
                        // buffered are read.
                        responseString.append(sourceBuffer.readString(Charsets.UTF_8))
                    }

                    val responseBodyString = responseString.toString()

                    // An empty decoded string yields an error rather than being passed to Gson.
                    if (responseBodyString.isNotEmpty()) {
                        val keyOneType = RemoveTaskTypeTokenSuccess().type
                        val responseData = Gson().fromJson<TaskModel>(responseBodyString, keyOneType)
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
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._removeTask)
                    return
                }
                try {
                    val keyOneType = RemoveTaskTypeTokenStream().type
                    // Gson reads straight from the body's reader, so no full copy of the body as a
                    // string is made.
                    val responseData = Gson().fromJson<TaskModel>(body.charStream(), keyOneType)
                    manager.parseHeader(response)
                    ApiResult.Success(responseData)
                } catch (ex: Exception) {
                    ApiResult.Error(Exception("Parsing error: ${ex.message}"))
                }
            }
        }
        // Reached once by each path that did not return early.
        model.handleApiResult(result, model._removeTask)
    }
}
