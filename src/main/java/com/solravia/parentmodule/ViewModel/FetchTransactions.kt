/*
 * Builds a GET request for transactions between two dates, enqueues it through NetworkManager and
 * turns the reply into an ApiResult on _transactionsResponse. The dates go into the
 * Constants.transactions template, the two lambdas are wrapped in a Retrofit Callback, and the
 * call is enqueued last. A successful reply is parsed as Transactions and published after
 * NetworkManager.parseHeader. HTTP errors, a null body and exceptions become ApiResult.Error
 * through handleApiResult.
 */
package com.solravia.parentmodule.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Constants.Companion.Header
import com.solravia.parentmodule.Model.YourChildDashboard.Transactions
import com.solravia.parentmodule.Utils.FilterTransaction
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.time.ZonedDateTime

/**
 * Starts the request and returns before any reply arrives. Replies and transport failures reach
 * _transactionsResponse; only errors thrown while building the call reach _transactionsResponse.
 */
suspend fun ParentDashboardVM.fetchTransactionsRequest(
    startDate: ZonedDateTime, endDate: ZonedDateTime) {
    try {
        // Each replace inserts the encoded date right after its key rather than swapping out a
        // value, so any text already following startDate= or endDate= in the template stays after
        // the inserted date.
        val url = Constants.transactions
            .replace("startDate=", "startDate=${FilterTransaction.getEncodedDate(startDate)}")
            .replace("endDate=", "endDate=${FilterTransaction.getEncodedDate(endDate)}")

        // The same NetworkManager builds the call and, inside the callback, reads headers and
        // builds error messages.
        val networkManager = NetworkManager.instance

        val method = HttpMethod.GET.toString()
        val headers = mapOf(
            Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
            Header.ACCEPT_JSON.key to Header.ACCEPT_JSON.value,
            Header.COOKIE.key to Header.COOKIE.value
        )
        val onResponse: (Call<ResponseBody>, Response<ResponseBody>) -> Unit

        // Non-2xx replies take the else branch, so only 2xx replies are parsed.
        onResponse = { call: Call<ResponseBody>, response: Response<ResponseBody> ->
            Log.e("bigres", "default")
            if (response.isSuccessful) {
                // Retrofit gives a null body for a successful reply without content, such as 204,
                // and that case ends in the Response body is null error.
                val responseBody = response.body()
                if (responseBody != null) {
                    // The try also wraps parseHeader and handleApiResult, so an exception from
                    // either of them is reported as a parsing error as well.
                    try {
                        // Use the charStream to read the response body
                        val reader = responseBody.charStream()

                        // Define the TypeToken for the response list
                        val typeToken =
                            object : TypeToken<Transactions>() {}.type
                        // The TypeToken keeps the Transactions page type that erasure
                        // would drop. Gson returns null for an empty body, so that case becomes
                        // Success(null) rather than an error.
                        val parsedResponse = Gson().fromJson<Transactions>(
                            reader,
                            typeToken
                        )

                        // Runs only after parsing succeeded and before the Success is published; a
                        // parse failure skips it.
                        networkManager.parseHeader(response)
                        handleApiResult(
                            ApiResult.Success(parsedResponse),
                            _transactionsResponse
                        )
                    } catch (e: Exception) {
                        // Handle parsing exceptions
                        val errorMessage = "Parsing error: ${e.message}"
                        handleApiResult(
                            ApiResult.Error(Exception(errorMessage)),
                            _transactionsResponse
                        )
                    }
                } else {
                    // Handle null response body
                    val errorMessage = "Response body is null"
                    handleApiResult(
                        ApiResult.Error(Exception(errorMessage)),
                        _transactionsResponse
                    )
                }
            } else {
                // Handle unsuccessful response
                val errorMessage = networkManager.getErrorMessage(response.message(), response.code())
                // getErrorMessage receives the HTTP reason phrase and status code, for example Not
                // Found and 404, and its text is wrapped in a new Exception.
                handleApiResult(ApiResult.Error(Exception(errorMessage)), _transactionsResponse)
            }
        }

        // The transport Throwable is passed on as is, not wrapped in a new Exception as on the
        // other error paths.
        val onFailure: (Call<ResponseBody>, Throwable) -> Unit = { call, t ->
            handleApiResult(ApiResult.Error(t), _transactionsResponse)
        }

        // Create the callback instance
        val callbackInstance = object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                onResponse(call, response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                onFailure(call, t)
            }
        }

        // Call the API
        val call = networkManager.createCall(
            networkManager.createService(),
            url,
            method,
            headers,
            emptyMap(),
            null
        )

        // enqueue returns at once; the callback runs later, after this function has finished.
        call.enqueue(callbackInstance)
    } catch (e: Exception) {
        Log.e("Network", "Error during API call: ${e.message}")
        // Errors from building the URL, headers or call land here and are set directly on the
        // value instead of going through handleApiResult.
        _transactionsResponse.value = ApiResult.Error(e)
    }
}
