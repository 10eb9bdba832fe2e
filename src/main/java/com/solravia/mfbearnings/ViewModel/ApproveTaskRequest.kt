/*
 * Issues a PUT to the approve endpoint for a task and maps the reply to an ApiResult of
 * DeclineTaskResponse for the view model. Depending on the url, the body is either read into a
 * String first or streamed directly into Gson. Headers are parsed only after decoding succeeds.
 * Every reply or transport failure is passed to handleApiResult with _approveTaskResponse.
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

/**
 * As an extension on TransactionViewModel it can reach handleApiResult and _approveTaskResponse,
 * and it returns before the reply arrives.
 */
fun TransactionViewModel.approveTaskRequest(
    uUid: String, taskId: String, actionStatus: String,
    taskType: String, requestBody: RequestBody
) {
    val networkManager = NetworkManager.getInstance()
    val url = Constants.approveRequest(uUid, taskId, actionStatus, taskType)
    val httpMethodString = HttpMethod.PUT.toString()
    // When two pairs share a key, mapOf keeps the later one. The X_APP_KEYWORD key comes from the
    // otpmodule constants, and its value comes from this module's MX_APIKEY.
    val headers = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.let { it.key to it.value },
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

    call.enqueue(object : Callback<ResponseBody> {

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

            // The url alone chooses the decoder: one containing promotions?category_id=2 is read
            // as a String, and any other is streamed. Both branches yield a value instead of
            // returning.
            val result: ApiResult<DeclineTaskResponse> = if (url.contains("promotions?category_id=2")){
                Log.e("bigres", "here")

                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        try {
                            // Read the whole buffered body
                            val buffer = responseBody.source().buffer
                            val stringBuilder = StringBuilder()
                            // Each readString drains what the buffer holds, and the loop stops
                            // once the buffer reports exhausted.
                            while (!buffer.exhausted()) {
                                stringBuilder.append(buffer.readString(Charsets.UTF_8))
                            }
                            val jsonString = stringBuilder.toString()

                            // An empty string is reported as its own error because Gson would
                            // return null for it.
                            if (jsonString.isNotEmpty()) {
                                val serviceInfoType =
                                    object : TypeToken<DeclineTaskResponse>() {}.type
                                val declineTaskRespo: DeclineTaskResponse =
                                    Gson().fromJson(jsonString, serviceInfoType)
                                // Reached only after decoding succeeds, so headers from a reply
                                // that failed to parse are never recorded.
                                networkManager.parseHeader(response)
                                ApiResult.Success(declineTaskRespo)
                            } else {
                                // Handle empty response string
                                ApiResult.Error(Exception("Response body is empty"))
                            }
                        } catch (e: Exception) {
                            // Only the buffered branch logs. Both branches wrap the message in a
                            // new Exception that does not keep the original as its cause.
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

            handleApiResult(result, _approveTaskResponse)

        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // A transport failure is wrapped directly, without the getErrorMessage text.
            handleApiResult(ApiResult.Error(t), _approveTaskResponse)
        }
    })
}
