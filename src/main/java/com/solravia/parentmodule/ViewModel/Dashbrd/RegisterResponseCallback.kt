/*
 * Parses the reply to a registration request into RegisterSuccess and delivers it as an ApiResult
 * to viewModel.handleApiResult, targeting _registerSuccessResponse. Retrofit invokes onFailure
 * when the request produced no HTTP reply and onResponse otherwise. Every path prints the device
 * unique id and a masked token marker, then makes exactly one handleApiResult call. Which of the
 * two body-reading strategies runs depends only on whether the endpoint string contains the
 * promotions query.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.app.Application
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.WalkThrough.RegisterSuccess
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterResponseCallback(
    private val endpoint: String,
    private val networkManager: NetworkManager,
    private val viewModel: DashboardViewModel
) : Callback<ResponseBody> {

    // The token is a credential, so only whether it is set gets printed.
    private fun maskedDeviceToken(): String? = if (Constants.getDeviceToken() != null) "***" else null

    /**
     * A failed transport is reported by wrapping the Throwable, so the view model receives the
     * same ApiResult.Error type that onResponse uses for bad statuses and parse errors.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        println("Headerss ${Constants.getDeviceUniqueId(viewModel.getApplication<Application>())}")
        println("Device tokennn ${maskedDeviceToken()}")
        viewModel.handleApiResult(ApiResult.Error(Exception(t)), viewModel._registerSuccessResponse)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Matching is by substring, so the position of this text within the endpoint does not
        // matter; both branches build the same kinds of results.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            val result = if (response.isSuccessful) {
                response.body()?.let { responseBody ->
                    try {
                        // Reads the body as UTF-8, so the whole text is held before parsing.
                        val responseString = StringBuilder().apply {
                            val source = responseBody.source()
                            // The loop keeps appending until the source is exhausted, so a body
                            // delivered in several reads still ends up in one string.
                            while (!source.exhausted()) {
                                append(source.readString(Charsets.UTF_8))
                            }
                        }.toString()
                        // An empty successful body is reported as "Response body is empty" instead
                        // of being parsed.
                        if (responseString.isNotEmpty()) {
                            val parsedResponse = Gson().fromJson<RegisterSuccess>(
                                responseString,
                                object : TypeToken<RegisterSuccess?>() {}.type
                            )
                            // parseHeader runs only after a successful parse, so error and empty
                            // replies never update header state, and anything it throws is caught
                            // below as a parsing error.
                            networkManager.parseHeader(response)
                            ApiResult.Success(parsedResponse)
                        } else {
                            ApiResult.Error(Exception("Response body is empty"))
                        }
                    } catch (e: Exception) {
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            } else {
                // A non-2xx status, such as 500, skips reading the body and takes its message from
                // errorMessage(500, reason phrase).
                ApiResult.Error(Exception(networkManager.errorMessage(response.code(), response.message())))
            }
            println("Headerss ${Constants.getDeviceUniqueId(viewModel.getApplication<Application>())}")
            println("Device tokennn ${maskedDeviceToken()}")
            viewModel.handleApiResult(result, viewModel._registerSuccessResponse)
        } else {
            Log.e("bigres", "default")
            val result = if (response.isSuccessful) {
                response.body()?.let { responseBody ->
                    try {
                        // The reader feeds Gson directly, and unlike the buffered branch, failures
                        // are converted to errors without a log entry.
                        val jsonReader = responseBody.charStream()
                        val parsedResponse =
                            Gson().fromJson<RegisterSuccess>(
                                jsonReader,
                                object : TypeToken<RegisterSuccess?>() {}.type
                            )
                        networkManager.parseHeader(response)
                        ApiResult.Success(parsedResponse)
                    } catch (e: Exception) {
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            } else {
                ApiResult.Error(Exception(networkManager.errorMessage(response.code(), response.message())))
            }
            println("Headerss ${Constants.getDeviceUniqueId(viewModel.getApplication<Application>())}")
            println("Device tokennn ${maskedDeviceToken()}")
            viewModel.handleApiResult(result, viewModel._registerSuccessResponse)
        }
    }
}
