/*
 * Converts the outcome of an account-list request into an ApiResult<AccountList> and delivers it
 * through the model's handleApiResult into _accountlistResponse. A network failure passes through
 * as an Error, and a non-2xx status becomes an Error with the manager's message for that status. A
 * 2xx body is parsed with Gson, either from a fully read string or from the character stream,
 * depending on whether the endpoint contains a fixed promotions query. Response headers go to
 * manager.parseHeader only after a parse succeeds.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Child.AccountList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response


/**
 * The view model given here owns _accountlistResponse and handleApiResult, and the endpoint is
 * used only to pick the parsing branch.
 */
internal class FetchAccountListCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: ChildViewModel
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t), model._accountlistResponse)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // The branch is picked by substring. Any other endpoint uses the charStream parsing
        // further down.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            val apiResult: ApiResult<AccountList> = if (response.isSuccessful) {
                val responseBody = response.body()
                // A successful status with a null body skips this block, and the Elvis after it
                // supplies a "Response body is null" Error.
                responseBody?.let {
                    try {
                        val source = it.source()
                        // The loop keeps appending until the source reports exhausted, so the
                        // string holds the full body before it is checked for emptiness.
                        val reader = source.run { buildString { while (!exhausted()) append(readString(Charsets.UTF_8)) } }
                        val result: ApiResult<AccountList> = if (reader.isNotEmpty()) {
                            val type = object : TypeToken<AccountList>() {}.type
                            // The headers are parsed only if fromJson did not throw, because
                            // parseHeader runs inside also.
                            val data = Gson().fromJson<AccountList>(reader, type).also { manager.parseHeader(response) }
                            ApiResult.Success(data)
                        } else ApiResult.Error(Exception("Response body is empty"))
                        // Handled inside the try so a failure here is reported as a parsing error
                        model.handleApiResult(result, model._accountlistResponse)
                        // Returning here exits onResponse, so the handleApiResult at the end of
                        // this branch does not run a second time.
                        return
                    } catch (e: Exception) {
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        // This Error becomes the result of the let block and is published by the
                        // final handleApiResult.
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            } else {
                val errorMessage = manager.getErrorMessage(response.message(), response.code())
                // The reply's message and code, such as a 500 and its reason text, are turned by
                // the manager into the exception text.
                ApiResult.Error(Exception(errorMessage))
            }
            model.handleApiResult(apiResult, model._accountlistResponse)
        } else {
            Log.e("bigres", "default")
            val apiResult: ApiResult<AccountList> = if (response.isSuccessful) {
                val responseBody = response.body()
                responseBody?.let {
                    try {
                        // This branch parses directly from the stream and has no separate
                        // empty-body case.
                        val reader = it.charStream()
                        val type = object : TypeToken<AccountList>() {}.type
                        val data = Gson().fromJson<AccountList>(reader, type).also { manager.parseHeader(response) }
                        // Handled inside the try so a failure here is reported as a parsing error
                        model.handleApiResult(ApiResult.Success(data), model._accountlistResponse)
                        return
                    } catch (e: Exception) {
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            } else {
                val errorMessage = manager.getErrorMessage(response.message(), response.code())
                ApiResult.Error(Exception(errorMessage))
            }
            model.handleApiResult(apiResult, model._accountlistResponse)
        }
    }
}
