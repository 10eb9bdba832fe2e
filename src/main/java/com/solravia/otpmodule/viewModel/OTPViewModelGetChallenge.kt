/*
 * Sends the request body to the GET_MFA_CHALLENGE endpoint with a fixed header set, using the
 * shared NetworkManager instance, and queues the call asynchronously. The anonymous Callback turns
 * the response into an ApiResult of ChallengeResponse. It uses the same two parse paths as the
 * other callbacks in this package, chosen by whether the URL contains a promotions query. Every
 * outcome, including transport failures, goes to the view model's handleApiResult with
 * _mfachallengeResponse. The outer try covers only building and enqueuing the call.
 */
package com.solravia.otpmodule.viewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.otpmodule.Constants
import com.solravia.otpmodule.model.ChallengeResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The function returns as soon as the call is queued. Results arrive later through the view
 * model's _mfachallengeResponse, not through a return value.
 */
fun getChallenge(requestBody: RequestBody, model: OTPViewModel) {
    try {
        // One NetworkManager instance is shared by the header parsing and error messages inside
        // the callback below.
        val manager = NetworkManager.getInstance()
        // fullUrl is captured by the callback and later tested for the promotions substring. It
        // always holds the GET_MFA_CHALLENGE url once reassigned.
        var fullUrl = ""

        // Read the endpoint's URL and its method
        fullUrl = Constants.Companion.OtpApiEndpoint.GET_MFA_CHALLENGE.url
        // The method value is converted to its string form because createCall takes the HTTP
        // method as a String.
        val method = Constants.Companion.OtpApiEndpoint.GET_MFA_CHALLENGE.method.toString()

        // Prepare headers as Pair<String, String>
        val headers: Map<String, String> = mapOf(
            Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD3.value,
            Constants.Companion.Header.X_APP_KEYWORD_FB.key to Constants.Companion.Header.X_APP_KEYWORD_FB.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,
            Constants.mxRequestByHeader.first to Constants.mxRequestByHeader.second
        )
        
        // createService is called anew for each request, and the resulting Call is used once.
        val call =
            manager.createCall(
                manager.createService(),
                fullUrl,
                method,
                headers,
                emptyMap(),
                requestBody
            )
            // enqueue runs the request off the calling thread. Exceptions thrown inside onResponse
            // or onFailure happen later and are not caught by the outer try.
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // The result depends only on the fixed GET_MFA_CHALLENGE url. Whether this
                    // branch ever runs is therefore decided by that constant's text.
                    val result: ApiResult<ChallengeResponse> = if (fullUrl.contains("promotions?category_id=2")) {
                        Log.e("bigres","here")
                        // Handle large responses
                        if (!response.isSuccessful) {
                            // A status outside 200..299 becomes an Error carrying
                            // manager.message's text for the status message and code. The body is
                            // left unread.
                            ApiResult.Error(Exception(manager?.message(response.message(), response.code())))
                        } else {
                            val responseBody = response.body()
                            if (responseBody == null) {
                                ApiResult.Error(Exception("Response body is null"))
                            } else {
                                try {
                                    // Read the response body as a string
                                    val source = responseBody.source() // Get streaming source
                                    val responseString = StringBuilder()
                                    // This is the source's own buffer, which exhausted() fills, so
                                    // every loop pass appends exactly what the latest refill
                                    // loaded.
                                    val buffer = source.buffer

                                    // Read the data and append to responseString
                                    while (!source.exhausted()) {
                                        // All buffered bytes are decoded in one read, so no multi-byte character is split.
                                        responseString.append(buffer.readString(Charsets.UTF_8))
                                    }

                                    // Parse the JSON response string into the desired model
                                    if (responseString.isNotEmpty()) {
                                        // The non-empty check keeps Gson's null result for an
                                        // empty string from being wrapped as a Success.
                                        val gson = Gson()
                                        val type = object : TypeToken<ChallengeResponse>() {}.type
                                        val parsedData = gson.fromJson<ChallengeResponse>(responseString.toString(), type)
                                        // Header parsing follows the parse and stays inside the
                                        // try, so it is skipped when parsing throws, and its own
                                        // exceptions become parsing Errors.
                                        manager?.parseHeader(response)
                                        ApiResult.Success(parsedData)
                                    } else {
                                        ApiResult.Error(Exception("Response body is empty"))
                                    }
                                } catch (e: Exception) {
                                    // Only the buffered branch logs the stack trace. Both branches
                                    // keep just the message in the new Exception.
                                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                }
                            }
                        }
                    } else {
                        Log.e("bigres","default")
                        // Handle regular responses
                        if (!response.isSuccessful) {
                            ApiResult.Error(Exception(manager?.message(response.message(), response.code())))
                        } else {
                            val responseBody = response.body()
                            if (responseBody == null) {
                                ApiResult.Error(Exception("Response body is null"))
                            } else {
                                try {
                                    // Parse the response body directly
                                    val jsonReader = responseBody.charStream()
                                    val gson = Gson()
                                    val type = object : TypeToken<ChallengeResponse>() {}.type
                                    // Gson reads from the charStream, which decodes with the
                                    // Content-Type charset rather than always using UTF-8.
                                    val parsedData = gson.fromJson<ChallengeResponse>(jsonReader, type)
                                    manager?.parseHeader(response)
                                    ApiResult.Success(parsedData)
                                } catch (e: Exception) {
                                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                }
                            }
                        }
                    }

                    // The computed result is delivered once per response, whichever branch
                    // produced it.
                    model.handleApiResult(result,model._mfachallengeResponse)
                }

                // This is reached when no HTTP response arrived. The throwable goes through
                // unchanged, unlike parsing errors, which are rewrapped.
                override fun onFailure(call: Call<ResponseBody>, t: kotlin.Throwable) {
                    model.handleApiResult(ApiResult.Error(t), model._mfachallengeResponse)
                }
            })
    } catch (e: kotlin.Exception) {
        // This catches failures only while building or enqueuing the call. In that case the view
        // model receives no result at all.
        Log.e("Network", "Error during API call: ${e.message}")
    }
}
