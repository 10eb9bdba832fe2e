/*
 * Fetches the profile for a UUID with an asynchronous GET and delivers the result to
 * _getProfileResponse. It sends JSON and X_APP_KEYWORD headers with an empty map body, chooses
 * between two parsing branches by whether the URL contains "promotions?category_id=2", and calls
 * handleApiResult once at the end unless the body is null. Transport failures pass the raw
 * throwable through, and HTTP errors are described by NetworkManager.getErrorMessage. No try/catch
 * surrounds the setup, so exceptions raised there reach the caller.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.LimitsandPending.ProfileModel.GetProfileResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The UUID is the only input, and Constants.getProfileResponse turns it into the request URL. The
 * function returns before any response arrives.
 */
internal fun TransactionViewModel.getProfileResponse(uUid: String){
    val networkManager = NetworkManager.getInstance()
    val profileResponse = Constants.getProfileResponse(uUid)
    val method = HttpMethod.GET.toString()
    val headers = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value
    )
    val body = emptyMap<String, String>()
    val service = networkManager.createService()
    headers.toMutableMap()
    networkManager.createCall(service, profileResponse, method, headers, body, null)
        .enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // The throwable is wrapped as it is, with no formatting based on the call.
                handleApiResult(ApiResult.Error(t), _getProfileResponse)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val result: ApiResult<GetProfileResponse> = if (profileResponse.contains("promotions?category_id=2")) {
                    Log.e("bigres","here")
                    if (!response.isSuccessful)
                        // The message comes from the HTTP status text and code, for instance a 500
                        // response's reason phrase together with 500.
                        ApiResult.Error(Exception(networkManager.getErrorMessage(response.message(), response.code())))
                    else {
                        val body = response.body()
                        if (body == null) {
                            handleApiResult(ApiResult.Error(Exception("Response body is null")), _getProfileResponse)
                            // Returning here skips the shared delivery at the end, so the
                            // null-body error is the only result posted.
                            return
                        }
                        try {
                            // Peeking decodes a copy of the buffered body with
                            // Charsets.UTF_8 and leaves the original unconsumed.
                            val str = body.source().peek().let { source ->
                                buildString {
                                    // The peeked copy is decoded as UTF-8, whatever charset the
                                    // response declares.
                                    while (!source.exhausted()) append(
                                        source.readString(Charsets.UTF_8)
                                    )
                                }
                            }

                            if (str.isNotEmpty()) {
                                val pendingDetails = Gson().fromJson<GetProfileResponse>(str, object : TypeToken<GetProfileResponse>() {}.type)
                                // Headers are processed only once Gson has returned a parsed
                                // GetProfileResponse.
                                networkManager.parseHeader(response)
                                ApiResult.Success(pendingDetails)
                            } else
                                ApiResult.Error(Exception("Response body is empty"))
                        } catch (e: Exception) {
                            Log.e("Error", "Exception while reading response: ${e.message}", e)
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    }
                } else {
                    Log.e("bigres","default")
                    if (!response.isSuccessful)
                        ApiResult.Error(Exception(networkManager.getErrorMessage(response.message(), response.code())))
                    else {
                        val body = response.body()
                        if (body == null) {
                            handleApiResult(ApiResult.Error(Exception("Response body is null")), _getProfileResponse)
                            return
                        }
                        try {
                            // This default branch parses the body stream directly, and any Gson or
                            // read exception becomes a "Parsing error" result.
                            val pendingDetails = Gson().fromJson<GetProfileResponse>(body.charStream(), object : TypeToken<GetProfileResponse>() {}.type)
                            networkManager.parseHeader(response)
                            ApiResult.Success(pendingDetails)
                        } catch (e: Exception) {
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    }
                }
                handleApiResult(result, _getProfileResponse)
            }
        })
}
