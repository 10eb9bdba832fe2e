/*
 * Retrofit callback that turns the raw ResponseBody of a currency request into an
 * ApiResult<Currency> and passes it, with the view model's _currencyResponse, to handleApiResult.
 * The endpoint given at construction picks the path. An endpoint containing
 * "promotions?category_id=2" is read fully into a string before parsing, and every other endpoint
 * is parsed straight from the body's character stream. In both paths, a non-2xx status becomes an
 * error holding networkManager.parseErrorMessage's text, and a null body becomes an error. Headers
 * are handed to parseHeader only after a successful parse.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Currency
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CurrencyResponseCallback(
    private val endpoint: String,
    private val networkManager: NetworkManager, val viewModel: DashboardViewModel,
) : Callback<ResponseBody> {
    /**
     * Retrofit calls this when no HTTP response was obtained, for example on a network error or
     * cancellation. The Throwable is wrapped unchanged.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.handleApiResult<Currency>(
            ApiResult.Error(t),
            viewModel._currencyResponse
        )
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // This is a substring match, so any endpoint containing this text takes the buffered path,
        // even one with more query parameters after it.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")

            // isSuccessful covers codes 200 to 299. A 404, for example, builds its message from
            // code 404 and the HTTP status message.
            val bal = if (!response.isSuccessful) {
                ApiResult.Error(Exception(networkManager.parseErrorMessage(response.code(), response.message())))
            } else {
                response.body()?.let { body ->
                    try {
                        // Read the whole streaming response
                        val source = body.source()
                        val stringBuilder = StringBuilder()
                        // readString consumes what remains of the source, and the loop stops once
                        // exhausted reports no more bytes, so the whole body ends up in the
                        // builder.
                        while (!source.exhausted()) {
                            stringBuilder.append(source.readString(Charsets.UTF_8))
                        }
                        val responseString = stringBuilder.toString()

                        // An empty body gets its own error instead of going to Gson, which returns
                        // null for empty string input.
                        if (responseString.isNotEmpty()) {
                            val parsedResponse: Currency = Gson().fromJson(responseString, object : TypeToken<Currency>() {}.type)
                            // Because parseHeader runs after fromJson, a parse failure skips
                            // header handling.
                            networkManager.parseHeader(response)
                            ApiResult.Success(parsedResponse)
                        } else {
                            ApiResult.Error(Exception("Response body is empty"))
                        }
                    } catch (e: Exception) {
                        // This catches both stream read errors and Gson errors, and both are
                        // reported with the "Parsing error:" prefix.
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            }

            viewModel.handleApiResult<Currency>(bal, viewModel._currencyResponse)
        } else
        {

            Log.e("bigres", "default")

            val bal = if (!response.isSuccessful) {
                ApiResult.Error(Exception(networkManager.parseErrorMessage(response.code(), response.message())))
            } else {
                response.body()?.let { body ->
                    try {
                        // charStream lets Gson decode the body as it reads, without first
                        // collecting the whole text.
                        val reader = body.charStream()
                        val data = Gson().fromJson<Currency>(
                            reader,
                            object : TypeToken<Currency>() {}.type,
                        )
                        networkManager.parseHeader(response)
                        ApiResult.Success(data)
                    } catch (e: Exception) {
                        // Unlike the buffered path, this catch reports the error without logging
                        // it.
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            }

            // Both paths end here with the same target LiveData, so observers see one result per
            // request.
            viewModel.handleApiResult<Currency>(bal, viewModel._currencyResponse)
        }
    }
}
