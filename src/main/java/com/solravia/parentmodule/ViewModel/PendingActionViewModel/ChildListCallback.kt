/*
 * Turns the Retrofit response of a child-list request into an ApiResult on the view model's
 * _childList LiveData. It follows the same two paths as the balance callback. An endpoint
 * containing the fixed promotions query is buffered into a string, checked for emptiness and
 * parsed with ChildListStringTypeToken, and any other endpoint is streamed with
 * ChildListReaderTypeToken. Both tokens resolve to ChildList. HTTP errors, null bodies and parse
 * failures all become ApiResult.Error. Headers are parsed only on success, and every result passes
 * through handleApiResult.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log

import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.LimitsandPending.ChildList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Carries no state beyond its constructor arguments, so each enqueued call needs its own instance
 * only to fix the endpoint.
 */
class ChildListCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: TransactionViewModel
) : Callback<ResponseBody> {

    /**
     * Network failures such as a timeout arrive here without a response, so only the throwable's
     * message survives.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t), model._childList)
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // Chooses between buffered and streamed parsing by substring match on the endpoint.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            if (!response.isSuccessful) {
                model.handleApiResult(
                    ApiResult.Error(
                        Exception(manager.formatHttpError(response.code(), response.message()))
                    ),
                    model._childList
                )
            } else {
                val body = response.body()
                if (body == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._childList)
                    return
                }
                try {
                    // Collects the buffered body as UTF-8 text before parsing.
                    val source = body.source().buffer
                    val content = StringBuilder()
                    while (!source.exhausted()) {
                        content.append(source.readString(Charsets.UTF_8))
                    }
                    val contentString = content.toString()
                    // An empty string would make Gson return null, so it is posted as an error
                    // instead.
                    if (contentString.isNotEmpty()) {
                        val gson = Gson()
                        val childList = gson.fromJson<ChildList>(
                            contentString,
                            ChildListStringTypeToken().type
                        )
                        // Headers are parsed only once the list has parsed, and before Success is
                        // posted.
                        manager.parseHeader(response)
                        model.handleApiResult(ApiResult.Success(childList), model._childList)
                    } else {
                        model.handleApiResult(ApiResult.Error(Exception("Response body is empty")), model._childList)
                    }
                } catch (e: Exception) {
                    // Logged with the stack trace; the posted error keeps only the message.
                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                    model.handleApiResult(ApiResult.Error(Exception("Parsing error: ${e.message}")), model._childList)
                }
            }

        } else {
            // Streamed path with no empty-body check.
            Log.e("bigres", "default")
            if (!response.isSuccessful) {
                model.handleApiResult(
                    ApiResult.Error(
                        Exception(manager.formatHttpError(response.code(), response.message()))
                    ),
                    model._childList
                )
            } else {
                val body = response.body()
                if (body == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._childList)
                    return
                }
                try {
                    val gson = Gson()
                    // Parses straight from the character stream; a malformed body throws and lands
                    // in the catch below.
                    val childList = gson.fromJson<ChildList>(
                        body.charStream(),
                        ChildListReaderTypeToken().type
                    )
                    manager.parseHeader(response)
                    model.handleApiResult(ApiResult.Success(childList), model._childList)
                } catch (e: Exception) {
                    // The error message becomes "Error: Parsing error: …" after handleApiResult
                    // rewrites it.
                    model.handleApiResult(ApiResult.Error(Exception("Parsing error: ${e.message}")), model._childList)
                }
            }
        }
    }
}
