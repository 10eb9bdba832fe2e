package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.myretrofitconnection.ApiService
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.LimitsandPending.DeclineTaskResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends a PUT built from the five values plus requestBody and publishes exactly one ApiResult to
 * model._declineTaskResponse, from either onResponse or onFailure.
 */
fun declineTaskRequest(
    uUid: String,
    taskId: String,
    actionStatus: String,
    taskType: String,
    remarks: String,
    requestBody: RequestBody,
    model: TransactionViewModel
) {

    val networkManager: NetworkManager = NetworkManager.instance
    val endpoint = Constants.declineRequest(uUid, taskId, actionStatus, taskType, remarks)
    // The Cookie header comes from a fixed constant, and parentCookies stays empty, so no per-call
    // cookies are added.
    val parentHeaders = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,
        )
    val parentCookies = mapOf<String, String>()
    val apiService: ApiService = networkManager.createService<ApiService>()
    val call = networkManager.createCall(
        apiService,
        endpoint,
        HttpMethod.PUT.toString(),

        parentHeaders,
        parentCookies,
        requestBody
    )

    call.enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // The first branch collects the body into a string before parsing, so an empty body
            // becomes an "empty" error. The other branch streams straight into Gson.
            val result: ApiResult<DeclineTaskResponse> = if (endpoint.contains("promotions?category_id=2")) {
                Log.e("bigres","here")
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        try {
                            // Read the buffered response body as a string
                            val buffer = responseBody.source()
                            val stringBuilder = StringBuilder()
                            while (!buffer.exhausted()) {
                                // Appends the rest of the body until the source reports
                                // exhausted.
                                stringBuilder.append(buffer.readString(Charsets.UTF_8))
                            }
                            val responseString = stringBuilder.toString()

                            if (responseString.isNotEmpty()) {
                                // Parse the response into a DeclineTaskResponse
                                val profile = Gson().fromJson<DeclineTaskResponse>(
                                    responseString,
                                    object : TypeToken<DeclineTaskResponse>() {}.type
                                )
                                // Headers are read only after the body has decoded, so a parse
                                // failure never reaches parseHeader.
                                networkManager.parseHeader(response)
                                ApiResult.Success(profile)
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
                    // On a non-2xx status the body is ignored and only the code and message are
                    // kept, e.g. "Error: 404 Not Found".
                    ApiResult.Error(Exception("Error: ${response.code()} ${response.message()}"))
                }
            } else {

                Log.e("bigres","default")
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        try {
                            // Parse the response into a DeclineTaskResponse
                            val profile = Gson().fromJson<DeclineTaskResponse>(
                                responseBody.charStream(),
                                object : TypeToken<DeclineTaskResponse>() {}.type
                            )
                            networkManager.parseHeader(response)
                            // An empty body reaches here as a null profile, because Gson returns
                            // null for an empty document instead of throwing.
                            ApiResult.Success(profile)
                        } catch (e: Exception) {
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } else {
                        ApiResult.Error(Exception("Response body is null"))
                    }
                } else {
                    ApiResult.Error(Exception("Error: ${response.code()} ${response.message()}"))
                }
            }

            // Handle the result only once
            model.handleApiResult(result,model._declineTaskResponse)
        }

        // No HTTP response arrived, so the raw Throwable goes to the same LiveData unwrapped.
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            val result = ApiResult.Error<DeclineTaskResponse>(t)
            model. handleApiResult(result,model._declineTaskResponse)
        }
    })
}
