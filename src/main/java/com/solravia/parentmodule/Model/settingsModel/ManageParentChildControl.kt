/*
 * Fetches a user's parent–child control entries over HTTP and publishes the outcome to
 * `_controlChildActivities` through `handleApiResult2`. The extension builds a URL from the user
 * id and a JSON-plus-cookie header map, then enqueues the call so that it returns at once. The
 * reply arrives on the callback. `onResponse` turns any HTTP reply into either `ApiResult.Success`
 * holding the parsed list or `ApiResult.Error`, while `onFailure` wraps the throwable. A substring
 * test on the URL picks one of two parse paths: one reads the whole body into a string and rejects
 * empty text, and the other streams the body straight into Gson.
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
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One entry of the list that Gson parses from the response. Every parameter has a default, so
 * Kotlin also generates a no-argument constructor, and `attributes` starts as an empty list rather
 * than null.
 */
data class ManageParentChildControl(
    var userId: String? = null,
    var userUuid : String? = null,
    var userName:String? = null,
    var attributes : ArrayList<Attributes>  = arrayListOf(),
    var status :String? = null,
)

/**
 * Returns before the server answers, and the result reaches `_controlChildActivities` only from a
 * callback. Only exceptions thrown while building or enqueuing the call reach the outer catch.
 */
fun settingsViewModel.manageParentChildControlRequest(userID: String) {
    try {
        var networkManager = NetworkManager.instance

        // The user id is placed into the URL, so this GET request has no query map and no body.
        val url: String = Constants.UrlBuilder.GET_PARENT_CHILD_CONTROL_DETAILS(userID)

        // Both JSON headers and the cookie header come from fixed constants, and every request
        // sends the same three.
        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )

        // Enqueue the call

        networkManager.createCall(
            networkManager.createService(),  // Pass the service instance here
            url,
            HttpMethod.GET.toString(),
            headers,
            emptyMap(),
            null
        )
            .enqueue(object : Callback<ResponseBody> {
                // Retrofit calls this for every HTTP reply, including 4xx and 5xx. `isSuccessful`
                // (a 2xx code) decides between the parse and error branches.
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Declared without a value and assigned exactly once by whichever branch runs.
                    val result: ApiResult<*>
                    // Chooses the buffered-string path only when the URL contains this literal
                    // text; every other URL takes the streaming path.
                    if (url.contains("promotions?category_id=2")) {
                        Log.e("bigres", "here")
                        result = if (response.isSuccessful) {
                            val responseBody = response.body()
                            if (responseBody != null) {

                                try {
                                    // Read the entire body as a String
                                    val source = responseBody.source()
                                    // Reading comes from the source's buffer, which `exhausted()`
                                    // refills from the network as it is drained.
                                    val reader = source.buffer

                                    // Read the remaining data until the source is exhausted
                                    val stringBuilder = StringBuilder()
                                    // `readString` consumes only what is buffered, so the loop
                                    // repeats until the source reports no more bytes.
                                    while (!reader.exhausted()) {
                                        stringBuilder.append(reader.readString(Charsets.UTF_8))
                                    }
                                    val responseString = stringBuilder.toString()


                                    // Check if the response string is not empty
                                    if (responseString.isNotEmpty()) {

                                        val type =
                                            object :
                                                TypeToken<List<ManageParentChildControl>>() {}.type
                                        // The anonymous `TypeToken` keeps the generic
                                        // `List<ManageParentChildControl>` type, so Gson builds
                                        // typed elements.
                                        val data: List<ManageParentChildControl> =
                                            Gson().fromJson(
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
                            // The status message and code are joined by a newline; for example,
                            // "Not Found" and 404 become "Not Found\n404".
                            val errorMessage = response.message()
                            val errorCode = response.code()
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

                                // This path streams from `charStream()` and, unlike the other
                                // branch, has no check for empty text.
                                try {
                                    // Parse the response body
                                    val type =
                                        object :
                                            TypeToken<List<ManageParentChildControl>>() {}.type
                                    val data: List<ManageParentChildControl> =
                                        Gson().fromJson(
                                            responseBody.charStream(),
                                            type
                                        )

                                    // Parse the response headers using the network manager
                                    networkManager.parseHeader(response)

                                    ApiResult.Success(data)
                                } catch (e: Exception) {
                                    // Any parse exception is wrapped without logging, unlike the
                                    // other branch.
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
                    // Both branches end here, so each HTTP reply updates `_controlChildActivities`
                    // exactly once.
                    handleApiResult2(
                        result,
                        _controlChildActivities
                    )
                }

                // Called when no HTTP response was obtained, such as a connection failure.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                    // Create an instance of ApiResult.Error with the throwable
                    val result = ApiResult.Error<List<ManageParentChildControl>>(t)

                    // Pass the result to handleApiResult2
                    handleApiResult2(result, _controlChildActivities)
                }
            })
    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")

        // Assigns the error directly instead of going through `handleApiResult2`, because no
        // callback will run for a call that was never enqueued.
        _controlChildActivities.value = ApiResult.Error<List<ManageParentChildControl>>(e)
    }
}
