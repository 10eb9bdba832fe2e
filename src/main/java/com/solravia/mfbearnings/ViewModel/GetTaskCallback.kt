/*
 * Retrofit callback that turns a raw task-list response into an ApiResult and passes it to the
 * view model's handleApiResult, together with _apiResponse. onFailure forwards the transport error
 * as it is. onResponse chooses one of two parsing routes, depending on whether the endpoint
 * contains the promotions category query. Each route reports a null body or a successful parse
 * inside its own branch and returns early. Only HTTP errors and parsing exceptions reach the
 * single report at the end.
 */
package com.solravia.mfbearnings.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mfbearnings.Model.Task
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * endpoint is used only to choose the parsing route; manager supplies error messages and header
 * parsing.
 */
class GetTaskCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: TransactionViewModel
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t), model._apiResponse)
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // resource is assigned only on paths that do not return early, so it always holds an
        // Error.
        val resource: ApiResult<List<Task>> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            if (!response.isSuccessful) {
                ApiResult.Error(Exception(manager.getErrorMessage(response.code(), response.message())))
            } else {
                val bodyObj = response.body()
                if (bodyObj == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._apiResponse)
                    return
                }
                try {
                    val buffer = bodyObj.source()
                    // The body is drained into one string, looping until the source is exhausted,
                    // so an empty body can be told apart from malformed JSON.
                    val builder = StringBuilder()
                    // Read the whole body
                    while (!buffer.exhausted()) {
                        builder.append(buffer.readString(Charsets.UTF_8))
                    }

                    val jsonString = builder.toString()
                    // An empty body gives an Error instead of a Success wrapping a null list.
                    if (jsonString.isNotEmpty()) {
                        val parsedResponse = Gson().fromJson<List<Task>>(
                            jsonString,
                            object : TypeToken<List<Task>>() {}.type
                        )
                        // Headers are parsed only after Gson succeeds.
                        manager.parseHeader(response)
                        model.handleApiResult(ApiResult.Success(parsedResponse), model._apiResponse)
                    } else {
                        model.handleApiResult(ApiResult.Error(Exception("Response body is empty")), model._apiResponse)
                    }
                    // Returning skips the handleApiResult call at the bottom, so this response is
                    // reported only once.
                    return
                } catch (e: Exception) {
                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                    // This Error becomes resource and is delivered by the call at the end of
                    // onResponse.
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        }else{
            Log.e("bigres", "default")
            if (response.isSuccessful) {
                val bodyObj = response.body()
                if (bodyObj == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._apiResponse)
                    return
                }
                try {
                    // This route parses straight from the character stream and makes no separate
                    // empty-body check.
                    val parsedResponse = Gson().fromJson<List<Task>>(bodyObj.charStream(), object : TypeToken<List<Task>>() {}.type)
                    manager.parseHeader(response)
                    model.handleApiResult(ApiResult.Success(parsedResponse), model._apiResponse)
                    return
                } catch (e: Exception) {
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            } else {
                ApiResult.Error(Exception(manager.getErrorMessage(response.code(), response.message())))
            }
        }

        model.handleApiResult(resource, model._apiResponse)
    }
}
