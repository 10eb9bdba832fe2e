/*
 * Receives the Retrofit response for the prepaid-card list, parses it with Gson into
 * DashboardCardListResponse and publishes the outcome through DashboardViewModel.handleApiResult
 * into _dashboardPrePaidCardResponse. If the endpoint passed in contains the promotions substring,
 * the body is first read completely into a string, checked for emptiness and then parsed;
 * otherwise Gson reads the body's character stream directly. Status errors and caught exceptions
 * go into one error value that is reported at the end, while null bodies and completed parses are
 * reported immediately before returning.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Pcard.DashboardCardListResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrePaidCardListCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: DashboardViewModel,


    ) : Callback<ResponseBody> {
    /**
     * A call that produced no HTTP response is forwarded with the throwable unchanged.
     */
    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t), model._dashboardPrePaidCardResponse)
    }

    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        // Only the fall-through paths assign this; each direct report is followed by a return.
        val error: ApiResult<DashboardCardListResponse>
        // The route is chosen purely by the endpoint string, so the same response is parsed either
        // buffered or streamed depending only on the URL text.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            if (!response.isSuccessful) {
                // Non-success statuses are never parsed; the manager builds the message from the
                // status code and reason phrase.
                error = ApiResult.Error(Exception(manager.getErrorMessage(response.code(), response.message())))
            } else {
                val body = response.body()
                // A successful status with no body is still an error, and it is reported
                // separately from the empty-body case below.
                if (body == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._dashboardPrePaidCardResponse)
                    return
                }
                try {
                    val source = body.source()
                    // Load the whole body before reading the buffered bytes
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer
                    val builder = StringBuilder()
                    while (!buffer.exhausted()) {
                        // The buffered bytes are decoded in a single read.
                        builder.append(buffer.readString(Charsets.UTF_8))
                    }
                    val json = builder.toString()
                    // An empty string from a zero-length body is reported as an error rather than
                    // passed to Gson.
                    if (json.isNotEmpty()) {
                        val data = Gson().fromJson<DashboardCardListResponse>(json, object : TypeToken<DashboardCardListResponse>() {}.type)
                        // Header handling follows a successful parse; if fromJson throws,
                        // parseHeader is skipped.
                        manager.parseHeader(response)
                        model.handleApiResult(ApiResult.Success(data), model._dashboardPrePaidCardResponse)
                    } else {
                        model.handleApiResult(ApiResult.Error(Exception("Response body is empty")), model._dashboardPrePaidCardResponse)
                    }
                    return
                } catch (e: Exception) {
                    // Read failures, Gson failures and exceptions from parseHeader are all logged
                    // with a stack trace and reported as a parsing error.
                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                    error = ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        } else {
            Log.e("bigres", "default")
            if (!response.isSuccessful) {
                error = ApiResult.Error(Exception(manager.getErrorMessage(response.code(), response.message())))
            } else {
                val body = response.body()
                if (body == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._dashboardPrePaidCardResponse)
                    return
                }
                try {
                    // Gson parses straight from the character stream, with no intermediate string.
                    val reader = body.charStream()
                    val data = Gson().fromJson<DashboardCardListResponse>(reader, object : TypeToken<DashboardCardListResponse>() {}.type)
                    manager.parseHeader(response)
                    model.handleApiResult(ApiResult.Success(data), model._dashboardPrePaidCardResponse)
                    return
                } catch (e: Exception) {
                    // On this route the exception message is wrapped without being logged.
                    error = ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        }
        // This is the common report for status errors and caught exceptions.
        model.handleApiResult(error, model._dashboardPrePaidCardResponse)
    }
}
