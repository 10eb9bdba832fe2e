/*
 * Retrofit callback that turns the child-control response into an ApiResult holding an untyped
 * JSON list. It hands that result to model.handleApiResult2 with model._childControlResponse. The
 * endpoint given at construction only chooses how the body is read: as one string when it contains
 * the promotions substring, otherwise streamed from charStream. HTTP success is checked first,
 * then the body is parsed, and parseHeader runs only after a successful parse. Each response or
 * failure is delivered exactly once, either before an early return or by the final call in
 * onResponse.
 */
package com.solravia.parentmodule.ViewModel.Settings

import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FetchChildControlCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: settingsViewModel
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // The substring picks the reading strategy: a read into a string when it matches,
        // streaming charStream otherwise.
        val data: ApiResult<List<Any>> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            // Error statuses skip the body; manager.message is given the reason phrase and the
            // status code.
            if (!response.isSuccessful) {
                ApiResult.Error(Exception(manager.message(response.message(), response.code())))
            } else {
                val body = response.body()
                // A null body on a successful response is delivered at once, and the return skips
                // the final handleApiResult2 call.
                if (body == null) {
                    Log.e(
                        "Network", "childcontrol API"
                    )
                    model.handleApiResult2(ApiResult.Error(Exception("Response body is null")), model._childControlResponse)
                    return
                }
                try {
                    val buffer = body.source()
                    val jsonString = buildString {
                        while (!buffer.exhausted()) {
                            append(buffer.readString(Charsets.UTF_8))
                        }
                    }
                    // An empty string becomes an error that falls through to the final delivery,
                    // while a parsed list is delivered here and returns.
                    if (jsonString.isNotEmpty()) {
                        // With List<Any>, Gson turns JSON numbers into Double and objects into
                        // maps, so [1, {"a":2}] parses as [1.0, {a=2.0}].
                        val parsed =
                            Gson().fromJson<List<Any>>(jsonString, object : TypeToken<List<Any>>() {}.type)
                        manager.parseHeader(response)
                        Log.e(
                            "Network", "childcontrol API"
                        )
                        model.handleApiResult2(ApiResult.Success(parsed), model._childControlResponse)
                        return
                    } else {
                        ApiResult.Error(Exception("Response body is empty"))
                    }
                } catch (e: Exception) {
                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        } else {
            Log.e("bigres", "default")
            if (!response.isSuccessful) {
                ApiResult.Error(Exception(manager.message(response.message(), response.code())))
            } else {
                val body = response.body()
                if (body == null) {
                    Log.e(
                        "Network", "childcontrol API"
                    )
                    model.handleApiResult2(ApiResult.Error(Exception("Response body is null")), model._childControlResponse)
                    return
                }
                try {
                    val reader = body.charStream()
                    val parsed =
                        Gson().fromJson<List<Any>>(reader, object : TypeToken<List<Any>>() {}.type)
                    manager.parseHeader(response)
                    ApiResult.Success(parsed)
                } catch (e: Exception) {
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        }
        Log.e(
            "Network", "childcontrol API"
        )
        model.handleApiResult2(data, model._childControlResponse)
    }

    /**
     * A Throwable that is not an Exception is wrapped in a new Exception that carries only its
     * message.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.e(
            "Network", "childcontrol API"
        )
        model.handleApiResult2(
            ApiResult.Error(t as? Exception ?: Exception(t.message)),
            model._childControlResponse
        )
    }
}
