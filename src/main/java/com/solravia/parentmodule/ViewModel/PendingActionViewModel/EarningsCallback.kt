/*
 * Turns the Retrofit response of the earnings request from fetchEarnings into an ApiResult on the
 * view model's _earningsResponse LiveData. onResponse splits on whether the endpoint contains the
 * fixed promotions query. That case reads the body fully as a UTF-8 string, rejects an empty one
 * and parses with EarningsApiResponseStringTypeToken. Otherwise the body is streamed with
 * EarningsApiResponseReaderTypeToken, and both tokens resolve to ApiResponse. Non-2xx statuses,
 * null bodies and parse exceptions become errors. parseHeader runs only after a successful parse,
 * and every result is posted through handleApiResult.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log

import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.LimitsandPending.ApiResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Created per request by fetchEarnings, which passes the same endpoint string it used to build the
 * call.
 */
class EarningsCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: TransactionViewModel
) : Callback<ResponseBody> {

    /**
     * Transport failures keep their own message, which handleApiResult then prefixes with "Error:
     * ".
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t), model._earningsResponse)
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // The endpoints fetchEarnings builds come from get_task_per_child_status, so this branch
        // applies only when that text contains the promotions query.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            // The status code and message are handed to the manager's formatter, and its text
            // becomes the exception message.
            if (!response.isSuccessful) {
                model.handleApiResult(
                    ApiResult.Error(
                        Exception(manager.formatHttpError(response.code(), response.message()))
                    ),
                    model._earningsResponse
                )
            } else {
                val body = response.body()
                if (body == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._earningsResponse)
                    return
                }
                try {
                    // Reads the buffered body into one UTF-8 string.
                    val source = body.source().buffer
                    val content = StringBuilder()
                    while (!source.exhausted()) {
                        content.append(source.readString(Charsets.UTF_8))
                    }
                    val contentString = content.toString()
                    // An empty body is an error here, not a Success holding null.
                    if (contentString.isNotEmpty()) {
                        val gson = Gson()
                        val apiResponse = gson.fromJson<ApiResponse>(
                            contentString,
                            EarningsApiResponseStringTypeToken().type
                        )
                        // Header parsing happens only after a successful parse and before Success
                        // is posted.
                        manager.parseHeader(response)
                        model.handleApiResult(ApiResult.Success(apiResponse), model._earningsResponse)
                    } else {
                        model.handleApiResult(ApiResult.Error(Exception("Response body is empty")), model._earningsResponse)
                    }
                } catch (e: Exception) {
                    // The full exception goes to the log, and only its message is posted.
                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                    model.handleApiResult(ApiResult.Error(Exception("Parsing error: ${e.message}")), model._earningsResponse)
                }
            }

        } else {
            // Default path for endpoints without the promotions query.
            Log.e("bigres", "default")
            if (!response.isSuccessful) {
                model.handleApiResult(
                    ApiResult.Error(
                        Exception(manager.formatHttpError(response.code(), response.message()))
                    ),
                    model._earningsResponse
                )
            } else {
                val body = response.body()
                if (body == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._earningsResponse)
                    return
                }
                try {
                    val gson = Gson()
                    // Streams the body into Gson; a syntax or type mismatch throws and is caught
                    // below.
                    val apiResponse = gson.fromJson<ApiResponse>(
                        body.charStream(),
                        EarningsApiResponseReaderTypeToken().type
                    )
                    // Same order as the buffered path: headers are parsed, then Success is posted.
                    manager.parseHeader(response)
                    model.handleApiResult(ApiResult.Success(apiResponse), model._earningsResponse)
                } catch (e: Exception) {
                    // Reaches the UI as "Error: Parsing error: …" once handleApiResult adds its
                    // prefix.
                    model.handleApiResult(ApiResult.Error(Exception("Parsing error: ${e.message}")), model._earningsResponse)
                }
            }
        }
    }
}
