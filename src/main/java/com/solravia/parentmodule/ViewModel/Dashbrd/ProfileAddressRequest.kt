/*
 * Adds a DashboardViewModel extension that fetches the profile address for a customer id and
 * publishes the outcome to _profileAddResponse. A body-less GET carrying JSON and app-keyword
 * headers is built with the NetworkManager singleton and enqueued. An inline Retrofit callback
 * maps a missing response, an HTTP error, a null body or a parse failure to ApiResult.Error.
 * Successful JSON becomes ProfileAddress through one of two Gson paths chosen by the endpoint
 * text. Headers are parsed only after a parse succeeds.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiErrorHelper
import unnamed.ErrorFormatter
import unnamed.NoBody

/**
 * Returns immediately after enqueueing, and the result comes later through _profileAddResponse.
 * Nothing here catches exceptions from building or enqueueing the call, so those propagate to the
 * caller.
 */
fun DashboardViewModel.requestProfileAddress (cifId: String) {
    val manager = NetworkManager.getInstance()
    val endpoint = Constants.get_profile_address(cifId)

    // This request sends three headers: JSON content type, JSON accept, and the X_APP_KEYWORD
    // pair.
    val headers = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value
    )

    // NoBody is passed with the GET method string and a null final argument to createCall.
    val body: Any = NoBody
    val call = manager.createCall(
        manager.createService(), endpoint, HttpMethod.GET.toString(), headers, body, null
    )
    call.enqueue(object : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            // ErrorFormatter receives the call and the Throwable and produces the ApiResult posted
            // below.
            val apiResult = ErrorFormatter.createError(call, "call", t, "t", t)
            handleApiResult(apiResult, _profileAddResponse)
        }

        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            // This is a substring match, so any endpoint text containing this fragment takes the
            // peeked-string path.
            if (endpoint.contains("promotions?category_id=2")) { // promotions endpoint: read the whole body into a string
                Log.e("bigres", "here")

                // Only codes 200 to 299 pass. A 401, for example, is turned into a message by
                // ApiErrorHelper, and the return keeps the body from being read.
                if (!response.isSuccessful) {
                    val errorMessage = ApiErrorHelper.errorMessage(response, "message(...)", manager, response.code())
                    val apiResult = ApiResult.Error(Exception(errorMessage)) // Convert string error to Exception
                    handleApiResult(apiResult, _profileAddResponse)
                    return
                }

                val responseBody = response.body()
                if (responseBody == null) {
                    val apiResult = ApiResult.Error(Exception("Response body is null"))
                    handleApiResult(apiResult, _profileAddResponse)
                    return
                }

                try {
                    // read from a peeked copy of the body
                    val inputStream = responseBody.source().peek()
                    val stringBuilder = StringBuilder()

                    // readString consumes all remaining bytes, so one pass normally suffices. The
                    // peeked source leaves the body itself unread.
                    while (!inputStream.exhausted()) {
                        stringBuilder.append(inputStream.readString(Charsets.UTF_8))
                    }

                    val jsonString = stringBuilder.toString()

                    val apiResult = if (jsonString.isNotEmpty()) {
                        // Parse JSON string to your model
                        val data = Gson().fromJson<ProfileAddress>(jsonString, object : TypeToken<ProfileAddress>() {}.type)
                        // Runs only when Gson returned without throwing.
                        manager.parseHeader(response)
                        ApiResult.Success(data)
                    } else {
                        ApiResult.Error(Exception("Response body is empty"))
                    }

                    handleApiResult(apiResult, _profileAddResponse)
                } catch (e: Exception) {
                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                    val apiResult = ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    handleApiResult(apiResult, _profileAddResponse)
                }
            } else { // Handle all other requests
                Log.e("bigres", "default")
                if (!response.isSuccessful) {
                    val erMsg = ApiErrorHelper.errorMessage(response, "message(...)", manager, response.code())

                    handleApiResult(
                        ApiResult.Error(Exception(erMsg)),
                        _profileAddResponse
                    )
                } else {
                    val responseBody = response.body()
                    // A successful status can still carry no body object, and the return keeps the
                    // parse step from running on null.
                    if (responseBody == null) {
                        handleApiResult(
                            ApiResult.Error(Exception("Response body is null")),
                            _profileAddResponse
                        )
                        return
                    }

                    try {
                        // charStream decodes with the Content-Type charset, defaulting to UTF-8.
                        // Malformed JSON throws here and is reported as a parsing error.
                        val stream = responseBody.charStream()
                        val data = Gson().fromJson<ProfileAddress>(stream, object : TypeToken<ProfileAddress>() {}.type)
                        manager.parseHeader(response)
                        handleApiResult(ApiResult.Success(data), _profileAddResponse)
                    } catch (e: Exception) {
                        val apiResult = ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        handleApiResult(apiResult, _profileAddResponse)
                    }
                }
            }
        }

    })
}
