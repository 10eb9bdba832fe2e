/*
 * Sends a PUT request to the QR generation URL for one user ID on behalf of settingsViewModel and
 * reports the outcome as an ApiResult. The function builds the URL and headers, enqueues the call
 * through the shared NetworkManager, and returns before any response arrives. In onResponse, a
 * substring check on the URL picks one of two parse paths. Both decode the body into
 * RegenerateqrResponse with Gson, or yield an Error for a non-2xx status, a null body or a parse
 * failure. Both callbacks pass their result to handleApiResult with _regenerateQR, while a
 * synchronous exception during setup writes _regenerateQR directly.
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
 * Returns as soon as the call is enqueued, so callers cannot read the outcome here and must
 * observe what handleApiResult or the outer catch records.
 */
fun settingsViewModel.putGenerateQrRequest(userID: String) {
    try {

        // The same instance supplies the service, builds the call and later parses response
        // headers inside the callback.
        var networkManager = NetworkManager.instance

        // The callback captures this value and uses it to choose its parse path.
        val url: String = Constants.UrlBuilder.generateQR(userID)

        // The content-type and accept entries come from com.solravia.mfbgoals.Constants, and the rest
        // from this module's Constants.
        val headers = mapOf(
            com.solravia.mfbgoals.Constants.Companion.Header.CONTENT_TYPE_JSON.key to com.solravia.mfbgoals.Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            com.solravia.mfbgoals.Constants.Companion.Header.ACCEPT_JSON.key to com.solravia.mfbgoals.Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )

        // Enqueue the call
        networkManager.createCall(
            networkManager.createService(),  // Pass the service instance here
            url,
            HttpMethod.PUT.toString(),
            headers,
            emptyMap(),
            null
        )
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Declared without a value so that each branch of the following if assigns it
                    // exactly once.
                    val result: ApiResult<*>
                    // A plain substring match on the request URL decides the path. If the URL
                    // contained that text, the body would be read into a String first, so an empty
                    // body becomes an Error instead of reaching Gson.
                    if (url.contains("promotions?category_id=2")) {
                        Log.e("bigres", "here")
                        result = if (response.isSuccessful) {
                            val responseBody = response.body()
                            if (responseBody != null) {

                                try {
                                    // Read the entire body as a String
                                    val source = responseBody.source()
                                    // This is the BufferedSource's own buffer, so the loop below
                                    // reads the bytes held in it.
                                    val reader = source.buffer

                                    // Read the remaining data until the source is exhausted
                                    val stringBuilder = StringBuilder()
                                    // Each pass appends the buffered bytes as UTF-8 text, and the
                                    // loop ends once the buffer reports no remaining bytes.
                                    while (!reader.exhausted()) {
                                        stringBuilder.append(reader.readString(Charsets.UTF_8))
                                    }
                                    val responseString = stringBuilder.toString()


                                    // Check if the response string is not empty
                                    if (responseString.isNotEmpty()) {
                                        val type =
                                            object : TypeToken<RegenerateqrResponse>() {}.type

                                        val data: RegenerateqrResponse = Gson().fromJson(
                                            responseString,
                                            type
                                        )

                                        // Parse the response headers using the network manager
                                        networkManager.parseHeader(response)

                                        ApiResult.Success(data)
                                    } else {

                                        ApiResult.Error(
                                            Exception(
                                                "Response body is empty"
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                    // The original exception and its stack trace are logged here,
                                    // because the Error built below keeps only the message text.
                                    Log.e(
                                        "Error",
                                        "Exception while reading response: ${e.message}",
                                        e
                                    )
                                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                }
                            } else {
                                ApiResult.Error(
                                    Exception("Response body is null")
                                )
                            }
                        } else {
                            val errorMessage = response.message()
                            val errorCode = response.code()
                            // A response with message "Not Found" and code 404 gives "Not
                            // Found\n404".
                            val fullMessage = "$errorMessage\n$errorCode"
                            ApiResult.Error(
                                Exception(
                                    fullMessage
                                )
                            )
                        }
                    } else {
                        Log.e("bigres", "default")

                        result = if (response.isSuccessful) {

                            val responseBody = response.body()
                            if (responseBody != null) {

                                try {
                                    // Parse the response body
                                    val type = object :
                                        TypeToken<RegenerateqrResponse>() {}.type
                                    // Gson reads from the character stream directly, so nothing
                                    // checks for an empty body on this path first.
                                    val data: RegenerateqrResponse = Gson().fromJson(
                                        responseBody.charStream(), type
                                    )

                                    // Parse the response headers using the network manager
                                    networkManager.parseHeader(response)

                                    ApiResult.Success(data)
                                } catch (e: Exception) {
                                    // Any Gson or stream exception, including a malformed payload,
                                    // becomes an Error whose message starts with "Parsing error:",
                                    // and the original exception is not attached.
                                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                }
                            } else {
                                ApiResult.Error(
                                    Exception("Response body is null")
                                )
                            }
                        } else {

                            val errorMessage = response.message()
                            val errorCode = response.code()
                            val fullMessage = "$errorMessage\n$errorCode"
                            ApiResult.Error(
                                Exception(
                                    fullMessage
                                )
                            )
                        }
                    }
                    // Both paths, success or error, meet here, so _regenerateQR receives exactly
                    // one result per response.
                    handleApiResult(result, _regenerateQR)
                }

                // Retrofit calls this instead of onResponse when the request does not yield an
                // HTTP response, so no status code or body exists here.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                    // Create an instance of ApiResult.Error with the throwable
                    val result = ApiResult.Error<RegenerateqrResponse?>(t)

                    // Pass the result to handleApiResult
                    handleApiResult(result, _regenerateQR)
                }
            })
    } catch (e: Exception) {
        // This catch covers only failures while building the URL, headers or call and while
        // enqueuing. Exceptions thrown later inside the callbacks run outside this try.
        Log.e("Network", "Error during API call: ${e.message}")

        // This path sets the value directly instead of going through handleApiResult.
        _regenerateQR.value = ApiResult.Error<RegenerateqrResponse?>(e)
    }
}
