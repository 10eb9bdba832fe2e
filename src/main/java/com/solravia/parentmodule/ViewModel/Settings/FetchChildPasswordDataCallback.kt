/*
 * Retrofit callback with the same flow as FetchChildControlCallback. It checks the HTTP status,
 * then reads the body as a string or a stream depending on whether endpoint contains the
 * promotions substring. It parses the body with Gson into a List<Any> and then calls parseHeader.
 * Results go to model.handleApiResult2 with model._childControlResponse, so observers of that
 * field receive this callback's results as well as FetchChildControlCallback's. Each response or
 * failure yields exactly one delivery, either before an early return or through the call at the
 * end of onResponse.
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

internal class FetchChildPasswordDataCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: settingsViewModel
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // A matching substring selects the read into a string; any other endpoint streams
        // charStream into Gson.
        val data: ApiResult<List<Any>> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            if (!response.isSuccessful) {
                ApiResult.Error(Exception(manager.message(response.message(), response.code())))
            } else {
                val body = response.body()
                // A null body is delivered right away, and the return keeps it from also reaching
                // the final call.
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

                    // Only the empty-body error becomes tempData, because a successful parse is
                    // delivered and returns before tempData is used.
                    val tempData: ApiResult<List<Any>> = if (jsonString.isNotEmpty()) {
                        // For List<Any>, Gson maps JSON numbers to Double and objects to maps, so
                        // [2, "x"] parses as [2.0, "x"].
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
                    // tempData is the value of the try block, so an empty body reaches the final
                    // handleApiResult2 as data.
                    tempData

                } catch (e: Exception) {
                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                    // Read or parse failures become an error result that falls through to the
                    // final delivery.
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
     * A non-Exception Throwable is rewrapped as an Exception with only its message.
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
