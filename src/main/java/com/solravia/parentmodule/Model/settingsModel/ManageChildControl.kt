/*
 * Fetches a user's child control settings and publishes the outcome through the settings view
 * model. The GET request is built with JSON and cookie headers and enqueued through
 * NetworkManager. In the callback, the URL text picks one of two ways to read the body; both parse
 * a JSON array of ManageChildControl and wrap the outcome in ApiResult for handleApiResult2.
 * Exceptions raised while setting up the call are posted to _manageChildProfileResponse directly.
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
 * One entry of the parsed response array; the JSON key profileAttributes lands in
 * profileAttributesChild, and all properties have defaults.
 */
data class ManageChildControl(
    @com.google.gson.annotations.SerializedName("userId")
    var userId: String? = null,
    @com.google.gson.annotations.SerializedName("userUuid")
    var userUuid: String? = null,
    @com.google.gson.annotations.SerializedName("profileAttributes")
    var profileAttributesChild: ArrayList<ProfileAttributesChild> = arrayListOf(),
    @com.google.gson.annotations.SerializedName("status")
    var status: String? = null,

    )

/**
 * enqueue hands the request off and this function returns right after it, so the result reaches
 * the view model only through the callback below.
 */
internal suspend fun settingsViewModel.manageChildControlRequest(userID: String) {
    try {
        val network = NetworkManager.getInstance()

        val url = Constants.UrlBuilder.GET_CHILD_CONTROL_DETAILS(userID)

        val method = HttpMethod.GET.toString()
        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.let { it.key to it.value },
            Constants.Companion.Header.ACCEPT_JSON.let { it.key to it.value },
            Constants.Companion.Header.COOKIE.let { it.key to it.value }
        )

        val service = network.createService()
        val call = network.createCall(service, url, method, headers, emptyMap(), null)

        // Retrofit runs these callbacks after the outer try has finished, so exceptions thrown
        // inside them are not caught by it.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val result = when {
                    // The branch is chosen by the URL text, not by the response: only URLs
                    // containing this query read the body from its buffer, and all others stream
                    // it.
                    url.contains("promotions?category_id=2") -> {
                        // Big response path
                        Log.e("bigres","here")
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

                                    // A blank body is reported as an error here instead of being
                                    // handed to Gson.
                                    if (jsonString.isNotEmpty()) {
                                        // The TypeToken subclass keeps the generic element type at
                                        // runtime, so Gson builds ManageChildControl objects; the
                                        // JSON must be a top-level array.
                                        val type = object : TypeToken<List<ManageChildControl>>() {}.type
                                        val parsed = Gson().fromJson<List<ManageChildControl>>(jsonString, type)
                                        // Headers are processed only after a successful parse; a
                                        // Gson exception skips this and falls to the catch.
                                        network.parseHeader(response)
                                        ApiResult.Success(parsed)
                                    } else {
                                        ApiResult.Error(Exception("Response body is empty"))
                                    }
                                } catch (e: Exception) {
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
                                    // Gson reads straight from the character stream, so the body
                                    // is never collected into a string and this path has no
                                    // empty-body check.
                                    val stream = resBody.charStream()
                                    val type = object : TypeToken<List<ManageChildControl>>() {}.type
                                    val parsed = Gson().fromJson<List<ManageChildControl>>(stream, type)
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

                // Both branches and all their error cases end here, so each response leads to
                // exactly one handleApiResult2 call.
                handleApiResult2(result, _manageChildProfileResponse)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Transport failures arrive here with no response at all and are wrapped the same
                // way as HTTP errors.
                handleApiResult2(ApiResult.Error(t), _manageChildProfileResponse)
            }
        })

    } catch (e: Exception) {
        // Only setup errors reach here, such as a failure creating the service or call; they
        // bypass handleApiResult2.
        Log.e("Network", "Error during API call: ${e.message}")
        _manageChildProfileResponse.postValue(ApiResult.Error(e))
    }
}
