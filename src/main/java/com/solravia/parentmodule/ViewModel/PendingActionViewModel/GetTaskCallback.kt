/*
 * Retrofit callback that turns a task response into an ApiResult<TaskModel> and passes it to
 * model.handleApiResult with the model's _apiResponse holder. The endpoint prefix picks the parse
 * route. Endpoints starting with the promotions category prefix first copy the buffered bytes into
 * a UTF-8 string, and other endpoints let Gson read the body's character stream. Unsuccessful
 * status codes become errors carrying the manager's message. Transport failures pass their
 * Throwable through, and parse exceptions become "Parsing error" results.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.LimitsandPending.TaskModel

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetTaskCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: TransactionViewModel
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t), model._apiResponse)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // The choice rests only on the prefix, so "promotions?category_id=2&page=1" and even
        // "promotions?category_id=21" take the string path, while "promotions?category_id=3" takes
        // the stream path.
        val result: ApiResult<TaskModel> = if (endpoint.startsWith("promotions?category_id=2")) {
            Log.e("bigres", "here")
            if (!response.isSuccessful) {
                ApiResult.Error(Exception(
                    manager.getErrorMessage(response.code(), response.message()),
                    ))
            } else {
                val body = response.body()
                // A missing body is reported at once and the method returns, so the closing
                // handleApiResult call below does not run a second time.
                if (body == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._apiResponse)
                    return
                }
                try {
                    // Get response as string
                    val source = body.source()
                    val sourceBuffer = source.buffer
                    val responseBytes = java.io.ByteArrayOutputStream()
                    // Copies only bytes already held in the source's buffer, at most 2048 per
                    // pass; 5000 buffered bytes are taken as 2048, 2048 and 904.
                    while (!sourceBuffer.exhausted()) {
                        responseBytes.write(sourceBuffer.readByteArray(minOf(2048L, sourceBuffer.size)))
                    }

                    val responseBodyString = responseBytes.toString(Charsets.UTF_8.name())

                    if (responseBodyString.isNotEmpty()) {
                        val keyOneType = object : TypeToken<TaskModel>() {}.type
                        val responseData = Gson().fromJson<TaskModel>(responseBodyString, keyOneType)

                        // Headers are parsed only after fromJson succeeds, so a parse exception
                        // leaves them untouched.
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
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._apiResponse)
                    return
                }
                try {
                    val keyOneType = object : TypeToken<TaskModel>() {}.type
                    val responseData = Gson().fromJson<TaskModel>(body.charStream(), keyOneType)
                    manager.parseHeader(response)
                    ApiResult.Success(responseData)
                } catch (ex: Exception) {
                    ApiResult.Error(Exception("Parsing error: ${ex.message}"))
                }
            }
        }
        // Every path that did not return early reaches this call exactly once with its result.
        model.handleApiResult(result, model._apiResponse)
    }

}
