/*
 * Sends a PUT request that asks the server to regenerate a user's QR code, then delivers the
 * outcome to the view model's _regenerateQR holder. The URL is built from the user ID, four fixed
 * headers are attached, and the call is enqueued, so the function returns before any response
 * arrives. The callback turns the response into an ApiResult, either Success with a parsed
 * RegenerateqrResponse or Error, and passes it to handleApiResult. Transport failures take the
 * same route through onFailure, while exceptions raised during setup are posted directly.
 */
package com.solravia.parentmodule.Model.settingsModel

import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.settingsModel.RegenerateqrResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Declared as an extension of settingsViewModel so it can reach _regenerateQR and handleApiResult.
 * Although marked suspend, it does not wait for the response, because enqueue runs the call
 * asynchronously.
 */
internal suspend fun settingsViewModel.fetchRegenerateQrRequest(userID: String) {
    try {
        val url = Constants.UrlBuilder.regenerateQR(userID)
        val network = NetworkManager.getInstance()
        val method = HttpMethod.PUT.toString()
        // Each header is taken as a key and value pair from Constants; with mapOf, a repeated key
        // would keep only the last value.
        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.let { it.key to it.value },
            Constants.Companion.Header.ACCEPT_JSON.let { it.key to it.value },
            Constants.Companion.Header.X_APP_KEYWORD.let { it.key to it.value },
            Constants.Companion.Header.COOKIE.let { it.key to it.value }
        )
        val service = network.createService()
        val call = network.createCall(service, url, method, headers, emptyMap(), null)

        // enqueue runs the request off the calling thread and invokes exactly one of onResponse or
        // onFailure when it finishes.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The branch depends only on the request URL. A URL containing the promotions
                // substring has its body read into a string first, and every other URL streams the
                // body straight into Gson.
                val result = when {
                    url.contains("promotions?category_id=2") -> {
                        // Big response path
                        Log.e("bigres","here")
                        // isSuccessful holds for status codes 200 through 299. A 404, for example,
                        // goes to the final else, where getErrorMessage turns the message and code
                        // into the error text.
                        if (response.isSuccessful) {
                            val resBody = response.body()
                            if (resBody != null) {
                                try {
                                    // Read the buffered body
                                    val buffer = resBody.source().buffer
                                    val builder = StringBuilder()
                                    // The buffered bytes are decoded in a single read.
                                    while (!buffer.exhausted()) {
                                        builder.append(buffer.readString(Charsets.UTF_8))
                                    }
                                    val jsonString = builder.toString()

                                    // An empty string becomes an Error here instead of being
                                    // handed to Gson.
                                    if (jsonString.isNotEmpty()) {
                                        val type = object : TypeToken<RegenerateqrResponse>() {}.type
                                        val parsed = Gson().fromJson<RegenerateqrResponse>(jsonString, type)
                                        // Headers are parsed only after Gson succeeds, so a
                                        // parsing exception skips this call.
                                        network.parseHeader(response)
                                        ApiResult.Success(parsed)
                                    } else {
                                        ApiResult.Error(Exception("Response body is empty"))
                                    }
                                } catch (e: Exception) {
                                    // Any exception from reading or parsing is logged with its
                                    // stack trace and rewrapped with a message starting with
                                    // Parsing error.
                                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                }
                            } else {
                                ApiResult.Error(Exception("Response body is null"))
                            }
                        } else {
                            ApiResult.Error(Exception(
                                network.getErrorMessage(response.message(), response.code())
                            ))
                        }
                    }
                    else -> {
                        Log.e("bigres","default")
                        // Default path
                        if (response.isSuccessful) {
                            val resBody = response.body()
                            if (resBody != null) {
                                try {
                                    // The body is parsed directly from the character stream,
                                    // without building an intermediate string.
                                    val stream = resBody.charStream()
                                    val type = object : TypeToken<RegenerateqrResponse>() {}.type
                                    val parsed = Gson().fromJson<RegenerateqrResponse>(stream, type)
                                    network.parseHeader(response)
                                    ApiResult.Success(parsed)
                                } catch (e: Exception) {
                                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                }
                            } else {
                                ApiResult.Error(Exception("Response body is null"))
                            }
                        } else {
                            ApiResult.Error(Exception(
                                network.getErrorMessage(response.message(), response.code())
                            ))
                        }
                    }
                }

                // Every outcome of onResponse, success or error, reaches _regenerateQR through
                // handleApiResult.
                handleApiResult(result, _regenerateQR)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Connection errors, timeouts and cancellation arrive here with no response, and
                // their Throwable is passed on unchanged.
                handleApiResult(ApiResult.Error(t), _regenerateQR)
            }
        })

    } catch (e: Exception) {
        // Only exceptions thrown while building or enqueuing the call reach this catch, since the
        // callbacks run later. This path posts to _regenerateQR directly rather than through
        // handleApiResult.
        Log.e("Network", "Error during API call: ${e.message}")
        _regenerateQR.postValue(ApiResult.Error(e))
    }
}
