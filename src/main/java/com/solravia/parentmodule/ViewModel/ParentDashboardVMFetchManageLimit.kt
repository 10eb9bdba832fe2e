/*
 * Issues a GET for the card limits and decodes the JSON into ManageLimit. Before building the
 * service, it points the NetworkManager instance at Constants.BASE_URL. invoke enqueues the call
 * and returns immediately, and onResponse or onFailure later sends the outcome through
 * vm.handleApiResult. onResponse chooses between a peeked whole-body read and a streamed Gson read
 * according to the URL. Error statuses, a null or empty body and parse failures all become
 * ApiResult.Error, and only a setup failure is posted straight to the LiveData.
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
import com.solravia.parentmodule.Model.Pcard.ManageLimit
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the limits of card userId of one kind (type: DOM domestic, INT international), decodes
 * them into ManageLimit, and reports every outcome to vm._manageLimitResponse.
 */
internal class ParentDashboardVMFetchManageLimit(
    private val userId: String,
    private val type: String,
    private val vm: ParentDashboardVM
) {

    /**
     * Although suspend, this does not wait for the network, because enqueue returns immediately.
     * The limits appear later on vm._manageLimitResponse.
     */
    suspend operator fun invoke() {
        // Catches only failures in switching the URL, creating the service, or building and
        // enqueueing the call.
        try {
            // The switch happens before createService, so the service created below is obtained
            // after the base URL is set.
            NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
            // The instance is fetched again after the switch and then used for the service, the
            // call and the response helpers.
            val networkManager = NetworkManager.getInstance()
            val apiService: ApiService =
                networkManager.createService()

            // Both userId and type go into the path built by Constants, for example type DOM for
            // domestic limits, and this string also steers onResponse.
            val baseUrl = Constants.getManageLimit(userId, type)

            val method = HttpMethod.GET.toString()

            // The request carries JSON content type and accept headers plus the cookie value from
            // Constants.
            val headers = mapOf(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
            )

            // No payload is sent with this GET, hence the empty map.
            val body = emptyMap<String, String>()

            val call: Call<ResponseBody> =
                networkManager.createCall(apiService, baseUrl, method, headers, body, null)

            // After the request finishes, one and only one of onResponse or onFailure is invoked.
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Promotion endpoints are read whole from a peeked source; others stream straight into Gson
                    val result = if (baseUrl.contains("promotions?category_id=2")) {
                        // The bigres entries record only which decoding branch handled the
                        // response.
                        Log.e("bigres", "here")
                        if (response.isSuccessful) {
                            // A success without a body is reported here, and return exits
                            // onResponse. This prevents the handleApiResult at the end from
                            // sending a second result.
                            val responseBody = response.body() ?: run {
                                vm.handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    vm._manageLimitResponse
                                )
                                return
                            }
                            try {
                                // peek opens an independent cursor on the buffered body, so the
                                // body's own source is left unconsumed.
                                val source = responseBody.source().peek()
                                val jsonString = buildString {
                                    while (!source.exhausted()) {
                                        // Reads until exhausted. A read or Gson
                                        // exception falls to the catch and becomes a parsing
                                        // error.
                                        append(source.readString(Charsets.UTF_8))
                                    }
                                }
                                // A successful but zero-length body becomes an Error rather than
                                // reaching Gson.
                                if (jsonString.isNotEmpty()) {
                                    val apiResponse =
                                        Gson().fromJson<ManageLimit>(
                                            jsonString,
                                            object : TypeToken<ManageLimit>() {}.type
                                        )
                                    // parseHeader runs only after a successful decode; if Gson
                                    // throws, control goes to the catch and headers are not
                                    // parsed.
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
                            // For an error status such as 403, the message comes from errorMessage
                            // applied to the response and its code.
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
                                    vm._manageLimitResponse
                                )
                                return
                            }
                            try {
                                // The stream is decoded directly with no emptiness check. Gson
                                // returns null for an empty document, and that null is wrapped as
                                // Success.
                                val reader = responseBody.charStream()
                                val apiResponse =
                                    Gson().fromJson<ManageLimit>(
                                        reader,
                                        object : TypeToken<ManageLimit>() {}.type
                                    )
                                networkManager.parseHeader(response)
                                ApiResult.Success(apiResponse)
                            } catch (e: Exception) {
                                // The parse failure is converted to an Error here without a log
                                // entry.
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
                    // Every path that did not return early reaches this line, so each response
                    // yields exactly one result on vm._manageLimitResponse.
                    vm.handleApiResult(result, vm._manageLimitResponse)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Connection errors and cancellation pass the original throwable through
                    // unchanged.
                    vm.handleApiResult(ApiResult.Error(t), vm._manageLimitResponse)
                }
            })

        } catch (e: Exception) {
            // Reached only when an exception is thrown before the callback is registered.
            Log.e("Network", "Error during API call: ${e.message}")
            // Posts directly to the LiveData instead of going through handleApiResult; postValue
            // works from any thread.
            vm._manageLimitResponse.postValue(ApiResult.Error(e))
        }
    }
}
