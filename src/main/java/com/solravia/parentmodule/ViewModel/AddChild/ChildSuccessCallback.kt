/*
 * Turns the add-child HTTP outcome into an ApiResult<AccountsResponse> and hands it, with
 * _addChildResponse, to the model's handleApiResult. A transport failure is forwarded unchanged,
 * and a non-2xx reply becomes an Error whose text comes from NetworkManager.getErrorMessage. A 2xx
 * reply is parsed with Gson along one of two branches, chosen by whether the endpoint contains a
 * fixed promotions query. manager.parseHeader reads the response only after a parse succeeds.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Child.AccountsResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response


/**
 * Holds the request's endpoint, the shared manager and the view model whose handleApiResult and
 * _addChildResponse receive every result.
 */
internal class ChildSuccessCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: ChildViewModel
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t), model._addChildResponse)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // This is a plain substring match on the endpoint. Any endpoint without that text takes
        // the character-stream branch below.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            val apiResult: ApiResult<AccountsResponse> = if (response.isSuccessful) {
                val responseBody = response.body()
                // If the status is successful but body() is null, the Elvis after this block
                // yields a "Response body is null" Error instead.
                responseBody?.let {
                    try {
                        val source = it.source()
                        // Each readString call drains what is left in the buffered source. Looping
                        // until exhausted joins it all into one UTF-8 string, so the emptiness
                        // check sees the whole body.
                        val reader = source.run { buildString { while (!exhausted()) append(readString(Charsets.UTF_8)) } }
                        val result: ApiResult<AccountsResponse> = if (reader.isNotEmpty()) {
                            val type = object : TypeToken<AccountsResponse>() {}.type
                            // parseHeader sits in also, so it runs only when fromJson returned
                            // without throwing.
                            val data = Gson().fromJson<AccountsResponse>(reader, type).also { manager.parseHeader(response) }
                            ApiResult.Success(data)
                        } else ApiResult.Error(Exception("Response body is empty"))
                        // Handled inside the try so a failure here is reported as a parsing error
                        model.handleApiResult(result, model._addChildResponse)
                        // This return leaves onResponse itself, not just the let block. The
                        // handleApiResult call at the end of the branch is therefore skipped, and
                        // the result is delivered once.
                        return
                    } catch (e: Exception) {
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        // A read or parse failure becomes this Error, which is the let block's
                        // value and reaches the final handleApiResult below.
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            } else {
                // For example, a 404 reply passes its status message and 404 to the manager, and
                // the text it returns becomes the exception message.
                val errorMessage = manager.getErrorMessage(response.message(), response.code())
                ApiResult.Error(Exception(errorMessage))
            }
            model.handleApiResult(apiResult, model._addChildResponse)
        } else {
            Log.e("bigres", "default")
            val apiResult: ApiResult<AccountsResponse> = if (response.isSuccessful) {
                val responseBody = response.body()
                responseBody?.let {
                    try {
                        // Gson reads straight from the character stream. Unlike the branch above,
                        // nothing checks for an empty body before parsing.
                        val reader = it.charStream()
                        val type = object : TypeToken<AccountsResponse>() {}.type
                        val data = Gson().fromJson<AccountsResponse>(reader, type).also { manager.parseHeader(response) }
                        // Handled inside the try so a failure here is reported as a parsing error
                        model.handleApiResult(ApiResult.Success(data), model._addChildResponse)
                        return
                    } catch (e: Exception) {
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            } else {
                val errorMessage = manager.getErrorMessage(response.message(), response.code())
                ApiResult.Error(Exception(errorMessage))
            }
            model.handleApiResult(apiResult, model._addChildResponse)
        }
    }
}
