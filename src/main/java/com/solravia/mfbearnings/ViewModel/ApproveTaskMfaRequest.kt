/*
 * Sends a PUT to the approve endpoint built from the task identifiers and turns the asynchronous
 * reply into an ApiResult of DeclineTaskResponse. The url text picks one of two decoders: one
 * reads the body into a String before Gson parses it, the other lets Gson read the body's
 * character stream. Either decoder calls parseHeader only after a successful parse. Both callbacks
 * end in handleApiResult with _approveTaskResponseMFA.
 */
package com.solravia.mfbearnings.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.Model.DeclineTaskResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun TransactionViewModel.approveTaskMfaRequest(
    uUid: String, taskId: String, actionStatus: String,
    taskType: String, requestBody: RequestBody
) {
    val networkManager = NetworkManager.getInstance()
    val url = Constants.approveRequest(uUid, taskId, actionStatus, taskType)
    val httpMethodString = HttpMethod.PUT.toString()
    // mapOf keeps the last value when two pairs share a key, so these header keys need to stay
    // distinct. The X_APP_KEYWORD pair takes its key from the otpmodule constants but its value
    // from MX_APIKEY.
    val headers = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.let { it.key to it.value },
        Constants.Companion.Header.ACCEPT_JSON.let { it.key to it.value },
        com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD.let { it.key to Constants.Companion.Header.MX_APIKEY.value },
        com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.let { it.key to it.value },
        Constants.Companion.Header.COOKIE.let { it.key to it.value },
    )
    val apiService = networkManager.createService()
    val call =
        networkManager.createCall(
            apiService, url , httpMethodString, headers,
            emptyMap(), requestBody
        )

    // enqueue returns at once, and Retrofit later invokes exactly one of onResponse or onFailure.
    call.enqueue(object : Callback<ResponseBody> {

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

            // Only the url text decides the branch: a url containing promotions?category_id=2
            // reads the body as a String, and any other url streams it. Each branch evaluates to
            // an ApiResult, so one handleApiResult call below serves both.
            val result: ApiResult<DeclineTaskResponse> = if (url.contains("promotions?category_id=2")){
                Log.e("bigres", "here")

                // Only 2xx codes read the body. A 404, for example, skips decoding and becomes an
                // Error built from getErrorMessage(404, message).
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        try {
                            // Read the whole buffered body
                            val buffer = responseBody.source().buffer
                            val stringBuilder = StringBuilder()
                            while (!buffer.exhausted()) {
                                stringBuilder.append(buffer.readString(Charsets.UTF_8))
                            }
                            val jsonString = stringBuilder.toString()

                            // Gson returns null for an empty document, so an empty string is
                            // reported as its own error and never reaches fromJson.
                            if (jsonString.isNotEmpty()) {
                                val serviceInfoType =
                                    object : TypeToken<DeclineTaskResponse>() {}.type
                                // The non-null declaration makes a null result from Gson throw
                                // here, and the catch below reports it as a parsing error.
                                val declineTaskRespo: DeclineTaskResponse =
                                    Gson().fromJson(jsonString, serviceInfoType)
                                // parseHeader runs only after the body decoded, so a failed parse
                                // leaves the headers unparsed.
                                networkManager.parseHeader(response)
                                ApiResult.Success(declineTaskRespo)
                            } else {
                                // Handle empty response string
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
                    ApiResult.Error(Exception(networkManager.getErrorMessage(response.code(), response.message())))
                }
            }
            else{
                Log.e("bigres", "default")
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        try {
                            // Stream the body straight into Gson
                            val jsonReader = responseBody.charStream()
                            val serviceInfoType =
                                object : TypeToken<DeclineTaskResponse>() {}.type
                            val declineTaskRespo: DeclineTaskResponse =
                                Gson().fromJson(jsonReader, serviceInfoType)
                            networkManager.parseHeader(response)
                            ApiResult.Success(declineTaskRespo)
                        } catch (e: Exception) {
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } else {
                        ApiResult.Error(Exception("Response body is null"))
                    }
                } else {
                    ApiResult.Error(Exception(networkManager.getErrorMessage(response.code(), response.message())))
                }
            }

            handleApiResult(result, _approveTaskResponseMFA)

        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // The throwable is passed on as is, without the message wrapping used for HTTP and
            // parsing errors.
            handleApiResult(ApiResult.Error(t), _approveTaskResponseMFA)
        }
    })
}
