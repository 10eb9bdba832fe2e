/*
 * Requests the goals of user userId with a GET, decodes the JSON body into ApiResponse and hands
 * each outcome to vm.handleApiResult with vm._goalsResponse. If setting up the request throws, the
 * error is posted to that LiveData directly instead. invoke takes the service and call from the
 * NetworkManager instance, enqueues the call and returns at once, so the result only arrives later
 * in onResponse or onFailure. onResponse chooses a decoding path from the URL text. HTTP errors, a
 * null or empty body and parse exceptions all become ApiResult.Error, and each response produces
 * one reported result.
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
import com.solravia.parentmodule.Model.YourChildDashboard.Earnings
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Invoked like a function through operator invoke, and every invocation issues a new request. The
 * view model is held only so the callback can write to its _earningsResponse LiveData.
 */
internal class ParentDashboardVMFetchEarnings(
    private val childId: String,
    private val vm: ParentDashboardVM
) {

    /**
     * Declared suspend but never suspends: enqueue returns immediately, so callers get control
     * back before any data exists and must observe vm._earningsResponse for the outcome.
     */
    suspend operator fun invoke() {
        // Guards only the setup and the enqueue; anything that goes wrong once the call is in
        // flight is delivered to the callback instead.
        try {
            val networkManager = NetworkManager.getInstance()
            val apiService: ApiService =
                networkManager.createService()

            // Constants builds the endpoint from childId, and the same string later selects the
            // decoding branch in onResponse.
            val baseUrl = Constants.getEarnings(childId)
            val method = HttpMethod.GET.toString()

            // Each request sends JSON content type and accept headers, plus the cookie value kept
            // in Constants.
            val headers = mapOf(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
            )

            // A GET sends no payload, so an empty map is supplied for the body parameter.
            val body = emptyMap<String, String>()

            val call: Call<ResponseBody> =
                networkManager.createCall(apiService, baseUrl, method, headers, body, null)

            // Retrofit calls exactly one of onResponse or onFailure for this call, after the
            // network round trip.
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Promotion endpoints are read whole from a peeked source; others stream straight into Gson
                    val result = if (baseUrl.contains("promotions?category_id=2")) {
                        // The bigres tag only marks in the log which of the two branches handled
                        // the response.
                        Log.e("bigres", "here")
                        if (response.isSuccessful) {
                            // A successful response without a body is reported here. The return
                            // exits onResponse itself, so the handleApiResult at the bottom is
                            // skipped and the error is not sent twice.
                            val responseBody = response.body() ?: run {
                                vm.handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    vm._earningsResponse
                                )
                                return
                            }
                            try {
                                // peek gives a separate read cursor over the buffered body, so
                                // reading here does not consume the body's own source.
                                val source = responseBody.source().peek()
                                val jsonString = buildString {
                                    while (!source.exhausted()) {
                                        // Reads until the source is exhausted.
                                        // Any read or Gson failure lands in the catch below as a
                                        // parsing error.
                                        append(source.readString(Charsets.UTF_8))
                                    }
                                }
                                // A zero-byte success body gives an empty string, which becomes an
                                // Error before Gson ever sees it.
                                if (jsonString.isNotEmpty()) {
                                    val apiResponse =
                                        Gson().fromJson<Earnings>(
                                            jsonString,
                                            object : TypeToken<Earnings>() {}.type
                                        )
                                    // parseHeader is reached only once Gson has decoded the body;
                                    // a parse exception jumps to the catch and skips it.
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
                            // For a non-2xx status such as 404, the error text comes from
                            // errorMessage given the response and its code.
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
                                    vm._earningsResponse
                                )
                                return
                            }
                            try {
                                // The character stream goes straight into Gson with no emptiness
                                // check. Gson yields null for an empty document, so an empty 200
                                // body would be wrapped as Success.
                                val reader = responseBody.charStream()
                                val apiResponse =
                                    Gson().fromJson<Earnings>(
                                        reader,
                                        object : TypeToken<Earnings>() {}.type
                                    )
                                networkManager.parseHeader(response)
                                ApiResult.Success(apiResponse)
                            } catch (e: Exception) {
                                // This branch converts the exception without logging it first.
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
                    // Every path that did not return early ends here, giving one result on
                    // vm._earningsResponse per response.
                    vm.handleApiResult(result, vm._earningsResponse)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Network failures and cancellation land here, and the original throwable is
                    // passed on without being wrapped.
                    vm.handleApiResult(ApiResult.Error(t), vm._earningsResponse)
                }
            })

        } catch (e: Exception) {
            // Only exceptions from obtaining the service or from creating or enqueueing the call
            // reach this handler.
            Log.e("Network", "Error during API call: ${e.message}")
            // Posts the error straight to the LiveData rather than through handleApiResult;
            // postValue may be called from any thread.
            vm._earningsResponse.postValue(ApiResult.Error(e))
        }
    }
}
