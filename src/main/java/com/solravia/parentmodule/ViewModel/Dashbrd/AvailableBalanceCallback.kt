/*
 * Turns the reply to an asynchronous balance request into one ApiResult for the dashboard model.
 * Retrofit calls onFailure when no HTTP response was obtained and onResponse otherwise, and both
 * pass their result to model.handleApiResult with model._availableBalanceResponse as the target.
 * onResponse picks a parsing path from the endpoint text: a peeked string read or a direct
 * streaming parse. Each path checks the status, then the body for null, then parses the JSON, and
 * asks the manager to parse headers only after parsing succeeds.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Child.AvailableBalance
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Built with the endpoint the call was made with. The endpoint only chooses the branch in
 * onResponse, manager supplies error text and header parsing, and model receives every result.
 */
class AvailableBalanceCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: DashboardViewModel
): Callback<ResponseBody> {
    /**
     * The Throwable is passed on unchanged inside ApiResult.Error, with no status or body to
     * inspect.
     */
    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        val apiResult = ApiResult.Error<Nothing>(t)
        model.handleApiResult(apiResult, model._availableBalanceResponse)
    }

    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        // This is a plain substring test, so an endpoint containing category_id=25 also takes this
        // branch.
        if (endpoint.contains("promotions?category_id=2")) { // promotions endpoint: read the body into a string
            Log.e("bigres", "here")

            // isSuccessful covers codes 200 to 299. A 404 goes to getErrorMessage with the status
            // message and 404, and the return stops any body parsing.
            if (!response.isSuccessful) {
                val errorMessage = manager.getErrorMessage(response.message(), response.code())
                val apiResult = ApiResult.Error<Nothing>(Exception(errorMessage)) // Convert string error to Exception
                model.handleApiResult(apiResult, model._availableBalanceResponse)
                return
            }

            val responseBody = response.body()
            if (responseBody == null) {
                val apiResult = ApiResult.Error<Nothing>(Exception("Response body is null"))
                model.handleApiResult(apiResult, model._availableBalanceResponse)
                return
            }

            try {
                // read from a peeked copy of the body
                val inputStream = responseBody.source().peek()
                val stringBuilder = StringBuilder()

                // readString consumes everything left, so this loop normally runs once, and the
                // peeked source leaves the underlying body unconsumed.
                while (!inputStream.exhausted()) {
                    stringBuilder.append(inputStream.readString(Charsets.UTF_8))
                }

                val jsonString = stringBuilder.toString()

                val apiResult = if (jsonString.isNotEmpty()) {
                    // Parse JSON string to your model
                    val data = Gson().fromJson<AvailableBalance>(jsonString, object : TypeToken<AvailableBalance>() {}.type)
                    // This is reached only after Gson returned without throwing, so a malformed
                    // body never gets its headers parsed.
                    manager.parseHeader(response)
                    ApiResult.Success(data)
                } else {
                    ApiResult.Error(Exception("Response body is empty"))
                }

                model.handleApiResult(apiResult, model._availableBalanceResponse)
            } catch (e: Exception) {
                Log.e("Error", "Exception while reading response: ${e.message}", e)
                val apiResult = ApiResult.Error<Nothing>(Exception("Parsing error: ${e.message}"))
                model.handleApiResult(apiResult, model._availableBalanceResponse)
            }
        } else { // Handle all other requests
            Log.e("bigres", "default")
            if (!response.isSuccessful) {
                val erMsg = manager.getErrorMessage(response.message(), response.code())

                model.handleApiResult(
                    ApiResult.Error(Exception(erMsg)),
                    model._availableBalanceResponse
                )
            } else {
                val responseBody = response.body()
                if (responseBody == null) {
                    model.handleApiResult(
                        ApiResult.Error(Exception("Response body is null")),
                        model._availableBalanceResponse
                    )
                    return
                }

                try {
                    // The body streams straight into Gson with no intermediate string and no empty
                    // check. charStream decodes with the Content-Type charset, or UTF-8 if none is
                    // given.
                    val stream = responseBody.charStream()
                    val data =
                        Gson().fromJson<AvailableBalance>(stream, object : TypeToken<AvailableBalance>() {}.type)
                    manager.parseHeader(response)
                    model.handleApiResult(ApiResult.Success(data), model._availableBalanceResponse)
                } catch (e: Exception) {
                    val apiResult = ApiResult.Error<Nothing>(Exception("Parsing error: ${e.message}"))
                    model.handleApiResult(apiResult, model._availableBalanceResponse)
                }
            }
        }
    }
}
