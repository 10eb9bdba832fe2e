/*
 * Receives the raw Retrofit response for the account-details request, parses it with Gson into
 * Accoundet and publishes the outcome through DashboardViewModel.handleApiResult into
 * _acctdetResponse. The endpoint given at construction picks the parsing route: one containing the
 * promotions substring is read fully into a string first, and any other is streamed from the
 * body's character reader. Every path reports through handleApiResult, either directly before
 * returning or through the shared error value reported at the end. manager.parseHeader runs only
 * after a successful parse.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Accoundet
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AcctDetCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: DashboardViewModel,


    ) : Callback<ResponseBody> {
    /**
     * When no usable HTTP response arrives, the throwable is passed to the view model as it is,
     * without rewrapping.
     */
    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t), model._acctdetResponse)
    }

    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        // Only the paths that fall through to the final report assign this; paths that report
        // directly return first.
        val error: ApiResult<Accoundet>
        // The route depends only on the endpoint text. For example, an endpoint ending in
        // "promotions?category_id=2" is buffered, while one without that text is streamed.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            if (!response.isSuccessful) {
                // For a non-2xx status, the manager turns the code and reason phrase into the
                // error text, for example a 404 with its message.
                error = ApiResult.Error(Exception(manager.getErrorMessage(response.code(), response.message())))
            } else {
                val body = response.body()
                // A successful status can still carry no body; that case is reported on its own
                // and never parsed.
                if (body == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._acctdetResponse)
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
                    // A zero-length body gives an empty string, which is reported as an error
                    // instead of being handed to Gson.
                    if (json.isNotEmpty()) {
                        val data = Gson().fromJson<Accoundet>(json, object : TypeToken<Accoundet>() {}.type)
                        // Headers are processed only after the JSON has parsed; if parsing throws,
                        // the catch below runs and parseHeader is skipped.
                        manager.parseHeader(response)
                        model.handleApiResult(ApiResult.Success(data), model._acctdetResponse)
                    } else {
                        model.handleApiResult(ApiResult.Error(Exception("Response body is empty")), model._acctdetResponse)
                    }
                    return
                } catch (e: Exception) {
                    // Any exception inside the try, whether from reading, Gson or parseHeader, is
                    // logged with its stack trace and then rewrapped as a parsing error.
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
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._acctdetResponse)
                    return
                }
                try {
                    // Gson consumes characters straight from the body stream, so no intermediate
                    // string is built on this route.
                    val reader = body.charStream()
                    val data = Gson().fromJson<Accoundet>(reader, object : TypeToken<Accoundet>() {}.type)
                    manager.parseHeader(response)
                    model.handleApiResult(ApiResult.Success(data), model._acctdetResponse)
                    return
                } catch (e: Exception) {
                    // On this route the exception is rewrapped without being logged.
                    error = ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        }
        // This is the shared exit for non-success statuses and caught exceptions.
        model.handleApiResult(error, model._acctdetResponse)
    }
}
