/*
 * Fetches the profile address for a customer ID and publishes the parsed ChildCard, or an error,
 * to the view model's _addressResponse through handleApiResult. The extension launches a coroutine
 * that builds a GET call with NetworkManager and enqueues it. The result arrives later in the
 * Retrofit callback, not inside the coroutine. The callback picks one of two ways to read the body
 * based on the request URL, parses it with Gson, runs parseHeader on success and then passes a
 * Success or Error to handleApiResult. Every branch, including transport failure, reports to
 * _addressResponse.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Child.ChildCard
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Constants.get_profile_address inserts cifId into the URL. Nothing is returned, so callers must
 * observe _addressResponse for the outcome.
 */
internal fun ChildViewModel.fetchAddressCoroutine(cifId: String) {
    viewModelScope.launch {
        // Inside with, createService, createCall, parseHeader and getApiErrorMessage resolve on
        // the NetworkManager singleton. handleApiResult and _addressResponse resolve on the
        // ChildViewModel receiver, matching the explicit calls in the callback classes.
        with(NetworkManager.instance) {
            val requestUrl = Constants.get_profile_address(cifId)
            val requestMethod = HttpMethod.GET.toString()
            val headerPxs = mapOf(
                Pair(Constants.Companion.Header.CONTENT_TYPE_JSON.key, Constants.Companion.Header.CONTENT_TYPE_JSON.value),
                Pair(Constants.Companion.Header.ACCEPT_JSON.key, Constants.Companion.Header.ACCEPT_JSON.value),
                Pair(Constants.Companion.Header.X_APP_KEYWORD.key, Constants.Companion.Header.X_APP_KEYWORD.value),
                Pair(Constants.Companion.Header.COOKIE.key, Constants.Companion.Header.COOKIE.value)
            )
            val apiService = createService()
            val apiCall: Call<ResponseBody> = this.createCall(
                apiService,
                requestUrl,
                requestMethod,
                headerPxs,
                emptyMap(),
                null
            )
            // enqueue returns at once, so the launched coroutine ends here. Retrofit on Android
            // delivers onResponse or onFailure on the main thread by default.
            apiCall.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    // The branch depends only on the URL text. A URL containing
                    // promotions?category_id=2 reads the whole body into a string first, and any
                    // other URL streams the body straight into Gson.
                    if (requestUrl.contains("promotions?category_id=2")) {
                        Log.e("bigres","here")
                        if (response.isSuccessful) {
                            val responseBody = response.body()
                            if (responseBody != null) {
                                try {
                                    val source = responseBody.source()
                                    val bufferedSource = source
                                    val sb = StringBuilder()
                                    // readString consumes everything left in the source, so this
                                    // loop normally stops after one pass.
                                    while (!bufferedSource.exhausted()) {
                                        val chunk = bufferedSource.readString(Charsets.UTF_8)
                                        sb.append(chunk)
                                    }
                                    val rawJson = sb.toString() // Get raw JSON
                                    // An empty body is reported as an error instead of being
                                    // handed to Gson.
                                    if (rawJson.isNotEmpty()) {
                                        // Manually parse using Gson
                                        val type = object :
                                            TypeToken<ChildCard>() {}.type
                                        val childCardList: ChildCard = Gson().fromJson(rawJson, type)
                                        // Headers are parsed only after the body converts, so a
                                        // parse exception skips parseHeader and goes to the catch
                                        // below.
                                        parseHeader(response)
                                        handleApiResult(ApiResult.Success(childCardList), _addressResponse)
                                    } else {
                                        handleApiResult(
                                            ApiResult.Error(Exception("Response body is empty")),
                                            _addressResponse
                                        )
                                    }
                                } catch (e: Exception) {
                                    // Any exception from reading or parsing is logged and then
                                    // wrapped. An exception without a message yields "Parsing
                                    // error: null".
                                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                                    handleApiResult(
                                        ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                        _addressResponse
                                    )
                                }
                            } else {
                                handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    _addressResponse
                                )
                            }
                        } else {
                            // Unsuccessful status codes never read the body. NetworkManager turns
                            // the code and status message into the error text.
                            val errorMessage = getApiErrorMessage(response.code(), response.message())
                            handleApiResult(
                                ApiResult.Error(Exception("$errorMessage")),
                                _addressResponse
                            )
                        }
                    } else {
                        Log.e("bigres","default")
                        if (response.isSuccessful) {
                            val responseBody = response.body()
                            if (responseBody != null) {
                                try {
                                    // charStream lets Gson read from the body without building a
                                    // string. Unlike the other branch, there is no empty-body
                                    // check and the catch does not log.
                                    val reader = responseBody.charStream() // Stream-based parsing
                                    val type = object :
                                        TypeToken<ChildCard>() {}.type
                                    val addressResponse: ChildCard = Gson().fromJson(reader, type)
                                    parseHeader(response)
                                    handleApiResult(ApiResult.Success(addressResponse), _addressResponse)
                                } catch (e: Exception) {
                                    handleApiResult(
                                        ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                        _addressResponse
                                    )
                                }
                            } else {
                                handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    _addressResponse
                                )
                            }
                        } else {
                            val errorMessage = getApiErrorMessage(response.code(), response.message())
                            handleApiResult(
                                ApiResult.Error(Exception("$errorMessage")),
                                _addressResponse
                            )
                        }
                    }
                }

                // Transport failures pass the original Throwable through as is, whereas HTTP and
                // parsing errors are wrapped in a new Exception.
                override fun onFailure(call: Call<ResponseBody?>, throwable: Throwable) {
                    // Handle network failure
                    handleApiResult(ApiResult.Error(throwable), _addressResponse)
                }
            })
        }
    }
}
