/*
 * Sends a POST to the child link-card endpoint built from childCif and publishes the outcome to
 * the view model's _prePaidCardLinkResponse. As an extension on ChildViewModel, it first points
 * the shared NetworkManager singleton at Constants.BASE_URL. It then builds the endpoint, the
 * service, fixed JSON and cookie headers and an empty query map, and enqueues the call. The
 * function returns once the call is enqueued; the anonymous callback later turns the reply into
 * ApiResult<PrePaidLinkCardResponse> using the same two-branch reading as the card callbacks.
 * Exceptions thrown while setting up or enqueuing are caught at the bottom and posted directly as
 * an error.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Pcard.PrePaidLinkCardResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal suspend fun ChildViewModel.fetchChildLinkCardRequest(childCif: String, requestBody: RequestBody) {
    try {
        // The base URL is switched on the singleton before createService is called, so BASE_URL is
        // set by the time the service is created.
        NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
        val networkManager = NetworkManager.getInstance()
        val endpoint =  Constants.getChildLinkCard(childCif)
        val apiService = networkManager.createService()

        // All three headers come from constant key/value pairs, so every request sends the same
        // content type, accept and cookie values.
        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )
        // No query parameters are sent; childCif reaches the server only through the endpoint
        // built from it.
        val queryParams = mapOf<String, String>()
        // enqueue runs the request asynchronously, so this function does not wait for the reply
        // despite being suspend, and an exception raised later inside the callback is not caught
        // by the surrounding try.
        networkManager.createCall(
            apiService,
            endpoint,
            HttpMethod.POST.toString(),
            headers,
            queryParams,
            body = requestBody,
        ).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // A failed transport, with no HTTP reply, is published as an error wrapping the
                // throwable.
                handleApiResult(ApiResult.Error<Nothing>(t),_prePaidCardLinkResponse)
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // The branch choice depends only on the endpoint text, and both branches publish
                // to the same _prePaidCardLinkResponse.
                val result: ApiResult<PrePaidLinkCardResponse> = if (endpoint.contains("promotions?category_id=2")) {
                    Log.e("bigres", "here")

                    if (!response.isSuccessful) {
                        // Non-2xx statuses use only the reason phrase and code to build the error
                        // text; for example, a 401 passes its message and 401.
                        ApiResult.Error(Exception(networkManager.getErrorMessage(response.message(), response.code())))
                    } else {
                        val responseBody = response.body()
                        if (responseBody == null) {
                            handleApiResult(
                                ApiResult.Error(Exception("Response body is null")),
                                _prePaidCardLinkResponse
                            )
                            return
                        }

                        try {
                            val buffer = responseBody.source()
                            val builder = StringBuilder()
                            // Drains the whole body as UTF-8.
                            while (!buffer.exhausted()) {
                                builder.append(buffer.readString(Charsets.UTF_8))
                            }
                            val jsonString = builder.toString()

                            // Empty bodies are rejected here before parsing, and the early return
                            // skips the final publish.
                            if (jsonString.isEmpty()) {
                                handleApiResult(
                                    ApiResult.Error(Exception("Response body is empty")),
                                    _prePaidCardLinkResponse
                                )
                                return
                            }

                            val gson = Gson()
                            val type = object : TypeToken<PrePaidLinkCardResponse>() {}.type
                            val viewDataObj = gson.fromJson<PrePaidLinkCardResponse>(jsonString, type)

                            // Header parsing follows a successful parse and precedes publishing;
                            // because it is inside the try, a failure there becomes a parsing
                            // error.
                            networkManager.parseHeader(response)
                            handleApiResult(
                                ApiResult.Success(viewDataObj),
                                _prePaidCardLinkResponse
                            )
                            return
                        } catch (e: Exception) {
                            Log.e("Error", "Exception while reading response: ${e.message}", e)
                            // The caught exception becomes the if expression's value and is
                            // published by the last line of onResponse.
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    }
                } else {
                    Log.e("bigres", "default")

                    if (!response.isSuccessful) {
                        ApiResult.Error(Exception(networkManager.getErrorMessage(response.message(), response.code())))
                    } else {
                        val responseBody = response.body()
                        if (responseBody == null) {
                            handleApiResult(
                                ApiResult.Error(Exception("Response body is null")),
                                _prePaidCardLinkResponse
                            )
                            return
                        }

                        try {
                            // Streams the body into Gson with no emptiness check, and the catch
                            // below does not log.
                            val jsonReader = responseBody.charStream()
                            val gson = Gson()
                            val type = object : TypeToken<PrePaidLinkCardResponse>() {}.type
                            val viewDataObj = gson.fromJson<PrePaidLinkCardResponse>(jsonReader, type)

                            networkManager.parseHeader(response)
                            handleApiResult(
                                ApiResult.Success(viewDataObj),
                                _prePaidCardLinkResponse
                            )
                            return
                        } catch (e: Exception) {
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    }
                }
                // Only error results arrive here, since successful, null-body and empty-body
                // outcomes have already returned.
                handleApiResult(result, _prePaidCardLinkResponse)
            }
        })
    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")
        // Setup errors are posted straight to the response holder without going through
        // handleApiResult.
        _prePaidCardLinkResponse.postValue(ApiResult.Error(e))
    }
}
