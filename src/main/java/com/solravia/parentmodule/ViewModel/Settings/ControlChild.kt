/*
 * Sends one asynchronous request to a caller-supplied URL and turns the reply into a list of
 * toggleData for the settings view model. The HTTP method comes from the POST_CHILD_CONTROL_RESULT
 * endpoint constant, and the headers request JSON and carry a cookie. The callback chooses between
 * two parsing paths depending on whether the URL contains the promotions category substring. Every
 * outcome goes to model.handleApiResult2 with model._manageParentControlResponse: success, HTTP
 * error, null body, parse failure or transport failure.
 */
package com.solravia.parentmodule.ViewModel.Settings

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.settingsModel.toggleData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Returns as soon as the call is queued, so callers read the result from
 * model._manageParentControlResponse rather than from a return value.
 */
internal fun controlChildRequest(
        url: String,
        requestBody: RequestBody,
        model: settingsViewModel
    ) {

    // The same shared instance builds the service and the call, and is later used for parseHeader
    // and errorMessage inside the callback.
    val networkManager = NetworkManager.instance


    // Retrieve headers from Constants
    val headers = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
    )

    // Make the API call
    val call: Call<ResponseBody> = networkManager.createCall(
        networkManager.createService(),
        url,
        Constants.Companion.SettingsApiEndpoint.POST_CHILD_CONTROL_RESULT.method.toString(),
        headers,
        emptyMap(),
        requestBody
    )

    call.enqueue(object : Callback<ResponseBody> {

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // Whichever branch runs, its last expression becomes apiResponse. The only exits that
            // skip the final handleApiResult2 are the null-body returns, which report their own
            // error.
            val apiResponse: ApiResult<List<toggleData>> = if (url.contains("promotions?category_id=2")) {
                Log.e("bigres", "here")

                if (response.isSuccessful) {
                    val responseBody = response.body()

                    if (responseBody == null) {
                        // Handle null response body
                        val error = ApiResult.Error<List<toggleData>>(Exception("Response body is null"))
                        model.handleApiResult2(error, model._manageParentControlResponse)
                        // Without this return, control would reach the shared handleApiResult2
                        // call with no apiResponse value; the null-body error is already reported
                        // on the line above.
                        return
                    }

                    try {
                        // Read the entire response using a peeked BufferedSource
                        val bufferedSource = responseBody.source()
                        val jsonBuilder = StringBuilder()

                        // peek() reads a copy without consuming the source. Reading it until
                        // it is exhausted gathers the whole body into the builder.
                        bufferedSource.peek().let { peekedSource ->
                            while (!peekedSource.exhausted()) {
                                // readString with only a charset reads everything left in the
                                // source, so the loop normally ends after one pass.
                                jsonBuilder.append(peekedSource.readString(Charsets.UTF_8))
                            }
                        }

                        // Ensure response is not empty before parsing
                        val responseString = jsonBuilder.toString()


                        // Gson returns null for an empty string, so an empty body is reported as
                        // an Error here instead of being parsed.
                        if (responseString.isNotEmpty()) {
                            // The anonymous TypeToken subclass keeps the generic List<toggleData>
                            // type, so Gson builds toggleData elements instead of generic maps.
                            val parsedResponse = Gson().fromJson<List<toggleData>>(
                                responseString,
                                object : TypeToken<List<toggleData>>() {}.type
                            )

                            // Response headers are processed only after parsing succeeds, so a
                            // body that fails to parse leaves them unread.
                            networkManager.parseHeader(response)
                            ApiResult.Success(parsedResponse)
                        } else {
                            ApiResult.Error(Exception("Response body is empty"))
                        }
                    } catch (e: Exception) {
                        // Only this branch logs the exception; the other branch just wraps the
                        // message.
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } else {
                    // Handle API error response
                    ApiResult.Error(Exception(networkManager.errorMessage(response, response.code())))
                }

            } else {
                Log.e("bigres", "default")

                if (response.isSuccessful) {
                    val responseBody = response.body()

                    if (responseBody == null) {
                        // Handle null response body
                        val error = ApiResult.Error<List<toggleData>>(Exception("Response body is null"))
                        model.handleApiResult2(error, model._manageParentControlResponse)
                        return
                    }

                    try {
                        // This branch reads the body as a character stream in one pass, without
                        // gathering it into a string first and without an empty-body check.
                        val parsedResponse = Gson().fromJson<List<toggleData>>(
                            responseBody.charStream(),
                            object : TypeToken<List<toggleData>>() {}.type
                        )

                        networkManager.parseHeader(response)
                        ApiResult.Success(parsedResponse)
                    } catch (e: Exception) {
                        // Handle parsing error
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } else {
                    // Handle API error response
                    ApiResult.Error(Exception(networkManager.errorMessage(response, response.code())))
                }
            }

            // Update response state
            model.handleApiResult2(apiResponse, model._manageParentControlResponse)
        }

        // This path covers failures that produced no HTTP response at all; the throwable becomes
        // the cause of the reported Error.
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            val error = ApiResult.Error<List<toggleData>>(Exception(t))
            model.handleApiResult2(error, model._manageParentControlResponse)
        }
    })
}
