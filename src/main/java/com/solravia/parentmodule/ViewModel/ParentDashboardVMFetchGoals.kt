/*
 * Fetches the goals of user userId with a GET and decodes the body into ApiResponse. Every outcome
 * goes to vm.handleApiResult with vm._goalsResponse, and only a failure during setup is posted to
 * that LiveData directly. invoke enqueues the call and returns without waiting, so the outcome is
 * produced later by onResponse or onFailure. onResponse selects a decoding path from the URL text.
 * A non-2xx status, a missing or empty body, or a Gson exception each become ApiResult.Error, and
 * a single result is reported for each response.
 */
package com.solravia.parentmodule.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.myretrofitconnection.ApiService
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.YourChildDashboard.ApiResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Used as a function through operator invoke, and each call starts a separate request. vm supplies
 * the _goalsResponse LiveData that receives the result.
 */
internal class ParentDashboardVMFetchGoals(
    private val userId: String,
    private val vm: ParentDashboardVM
) {

    /**
     * The suspend modifier does not make this wait for the response, because enqueue is
     * asynchronous. Callers learn the outcome only by observing vm._goalsResponse.
     */
    suspend operator fun invoke() {
        // Covers only the steps before and including enqueue; later failures come through the
        // callback.
        try {
            val networkManager = NetworkManager.getInstance()
            val apiService: ApiService =
                networkManager.createService()

            // Constants derives the goals endpoint from userId, and onResponse tests this same
            // string to pick its branch.
            val baseUrl = Constants.getGoals(userId)
            val method = HttpMethod.GET.toString()

            // The same three headers go on every request: JSON content type, JSON accept, and the
            // cookie held in Constants.
            val headers = mapOf(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
            )

            // An empty body map is passed because the GET carries no payload.
            val body = emptyMap<String, String>()

            val call: Call<ResponseBody> =
                networkManager.createCall(apiService, baseUrl, method, headers, body, null)

            // Exactly one of the two callbacks below runs once the request completes or fails.
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Promotion endpoints are read whole from a peeked source; others stream straight into Gson
                    val result = if (baseUrl.contains("promotions?category_id=2")) {
                        // The bigres log entries only show which branch ran.
                        Log.e("bigres", "here")
                        if (response.isSuccessful) {
                            // A null body on success is reported immediately. The return leaves
                            // onResponse entirely, so the final handleApiResult does not report a
                            // second result.
                            val responseBody = response.body() ?: run {
                                vm.handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    vm._goalsResponse
                                )
                                return
                            }
                            try {
                                // Reading through a peeked source leaves the response body's own
                                // buffer unread.
                                val source = responseBody.source().peek()
                                val jsonString = buildString {
                                    while (!source.exhausted()) {
                                        // Reads until exhausted. Any exception
                                        // from reading or from Gson ends as a parsing error below.
                                        append(source.readString(Charsets.UTF_8))
                                    }
                                }
                                // An empty body, for example a 204-style zero-length reply, is
                                // turned into an Error instead of being parsed.
                                if (jsonString.isNotEmpty()) {
                                    val apiResponse =
                                        Gson().fromJson<ApiResponse>(
                                            jsonString,
                                            object : TypeToken<ApiResponse>() {}.type
                                        )
                                    // Header parsing happens only after a successful decode, so a
                                    // malformed body never reaches it.
                                    networkManager.parseHeader(response)
                                    ApiResult.Success(apiResponse)
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                            } catch (e: Exception) {
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        } else {
                            // A non-2xx reply becomes an Error whose message errorMessage builds
                            // from the response and its status code.
                            ApiResult.Error(
                                Exception(
                                    networkManager.errorMessage(
                                        response,
                                        response.code()
                                    )
                                )
                            )
                        }
                    } else {
                        Log.e("bigres", "default")
                        if (response.isSuccessful) {
                            val responseBody = response.body() ?: run {
                                vm.handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    vm._goalsResponse
                                )
                                return
                            }
                            try {
                                // Gson reads the stream directly here, without the emptiness check
                                // of the other branch. An empty document decodes to null and is
                                // then wrapped in Success.
                                val reader = responseBody.charStream()
                                val apiResponse =
                                    Gson().fromJson<ApiResponse>(
                                        reader,
                                        object : TypeToken<ApiResponse>() {}.type
                                    )
                                networkManager.parseHeader(response)
                                ApiResult.Success(apiResponse)
                            } catch (e: Exception) {
                                // The exception is converted without being logged, unlike the peek
                                // branch.
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        } else {
                            ApiResult.Error(
                                Exception(
                                    networkManager.errorMessage(
                                        response,
                                        response.code()
                                    )
                                )
                            )
                        }
                    }
                    // All paths that did not return early arrive here, so each response yields one
                    // result on vm._goalsResponse.
                    vm.handleApiResult(result, vm._goalsResponse)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Transport errors and cancellation are reported with their original
                    // throwable.
                    vm.handleApiResult(ApiResult.Error(t), vm._goalsResponse)
                }
            })

        } catch (e: Exception) {
            // Only reached when creating the service, building the call or enqueueing it throws.
            Log.e("Network", "Error during API call: ${e.message}")
            // Writes the error directly to the LiveData, bypassing handleApiResult; postValue is
            // allowed off the main thread.
            vm._goalsResponse.postValue(ApiResult.Error(e))
        }
    }
}
