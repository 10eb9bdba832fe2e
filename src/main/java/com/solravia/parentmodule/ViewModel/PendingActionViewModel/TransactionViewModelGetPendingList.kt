/*
 * Requests the pending-action list with an asynchronous GET and delivers the outcome to
 * _paResponse as an ApiResult. The URL comes from Constants.getPendingActionList, and
 * NetworkManager builds the call with JSON and cookie headers and an EmptyBody. In the callback,
 * transport failures and non-success codes become errors, while a successful body is parsed by
 * Gson into PendingTaskList and passed to handleApiResult. URLs containing
 * "promotions?category_id=2" are read as text through a peeked source before parsing, and all
 * other URLs are streamed into Gson directly.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.LimitsandPending.PendingTaskList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.CharsetHolder
import unnamed.EmptyBody
import unnamed.ErrorFormatter
import unnamed.FileNameHelper

/**
 * Returns as soon as the call is enqueued. The six strings go unchanged into the URL builder, and
 * results arrive later on _paResponse.
 */
internal fun TransactionViewModel.getPendingList(
    status: String,
    childUuid: String,
    parentUuid: String,
    page: String,
    size: String,
    recordName: String
) {
    try {
        val networkManager = NetworkManager.getInstance()
        val pendingActionList = Constants.getPendingActionList(status, childUuid, parentUuid, page, size, recordName)
        val method = HttpMethod.GET.toString()
        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )
        val body = EmptyBody
        val service = networkManager.createService()
        headers.toMutableMap()
        networkManager.createCall(service, pendingActionList, method, headers, body, null)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Runs when no HTTP response was obtained, such as on a connection error;
                    // ErrorFormatter turns the call and the throwable into the error result.
                    handleApiResult(ErrorFormatter.toError(call, t), _paResponse)
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // A substring test on the built URL chooses the branch: a URL containing
                    // "promotions?category_id=2" takes the text-reading path, and every other URL
                    // takes the streaming path.
                    val result: ApiResult<PendingTaskList> = if (pendingActionList.contains("promotions?category_id=2")) {
                            Log.e("bigres","here")
                            if (!response.isSuccessful)
                                // Any non-2xx code, for example 401, skips parsing; FileNameHelper
                                // builds the message from the response, the manager and the code.
                                ApiResult.Error(Exception(FileNameHelper.errorMessage(response, networkManager, response.code())))
                            else {
                                val body = response.body()
                                if (body == null)
                                {
                                    // A null body is reported here and the callback returns, which
                                    // skips the shared handleApiResult call below, so only one
                                    // result is delivered.
                                    handleApiResult(ApiResult.Error(Exception("Response body is null")), _paResponse)
                                    return
                                }
                                try {
                                    // peek() reads a copy of the buffered source, leaving the body
                                    // itself unconsumed. The text is decoded with
                                    // CharsetHolder.charset until the source is exhausted.
                                    val str = body.source().peek().let { source ->
                                        buildString {
                                            while (!source.exhausted()) append(
                                                source.readString(CharsetHolder.charset)
                                            )
                                        }
                                    }

                                    // Blank text is reported as an empty-body error instead of
                                    // being handed to Gson.
                                    if (str.isNotEmpty()) {
                                        val pendingDetails = Gson().fromJson<PendingTaskList>(str, object : TypeToken<PendingTaskList>() {}.type)
                                        // Headers are processed only after Gson succeeds, because
                                        // a parse exception jumps to the catch first.
                                        networkManager.parseHeader(response)
                                        ApiResult.Success(pendingDetails)
                                    } else
                                        ApiResult.Error(Exception("Response body is empty"))
                                } catch (e: Exception) {
                                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                                    // Any failure while reading or parsing is wrapped with a
                                    // "Parsing error" prefix that keeps the original message.
                                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                }
                            }
                        } else {
                            Log.e("bigres","default")
                            if (!response.isSuccessful)
                                ApiResult.Error(Exception(FileNameHelper.errorMessage(response,networkManager,response.code())))
                            else {
                                val body = response.body()
                                if (body == null) {
                                    handleApiResult(ApiResult.Error(Exception("Response body is null")), _paResponse)
                                    return
                                }
                                try {
                                    // charStream consumes the body once and decodes it with the
                                    // charset from the response's Content-Type, falling back to
                                    // UTF-8.
                                    val pendingDetails = Gson().fromJson<PendingTaskList>(body.charStream(), object : TypeToken<PendingTaskList>() {}.type)
                                    networkManager.parseHeader(response)
                                    ApiResult.Success(pendingDetails)
                                } catch (e: Exception) {
                                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                }
                            }
                        }
                    // Delivers whichever error or success the chosen branch built, including
                    // results for non-success codes.
                    handleApiResult(result, _paResponse)
                }
            })
    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")
        // Exceptions raised while building or enqueuing the call are posted straight to
        // _paResponse without going through handleApiResult; exceptions thrown inside the
        // callbacks are not caught here.
        _paResponse.postValue(ApiResult.Error(e))
    }
}
