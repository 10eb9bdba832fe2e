/*
 * Handles the reply to an MFA registration request by parsing the raw ResponseBody into
 * RegisterSuccess and wrapping it in an ApiResult. That result goes to viewModel.handleApiResult
 * together with _registerSuccessResponseMFA. onFailure covers calls that got no HTTP reply,
 * onResponse covers every HTTP status, and each path ends in one handleApiResult call. The
 * endpoint passed in decides between buffering the body into a string and streaming it to Gson.
 * Before each hand-off, the device unique id, read through the view model's Application, and a
 * masked token marker are printed to standard output.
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

class RegisterMfaResponseCallback(
    private val endpoint: String,
    private val networkManager: NetworkManager,
    private val viewModel: DashboardViewModel
) : Callback<ResponseBody> {

    // The token is a credential, so only whether it is set gets printed.
    private fun maskedDeviceToken(): String? = if (Constants.getDeviceToken() != null) "***" else null

    /**
     * The printing comes before the error is passed on, in the same order as in both onResponse
     * branches.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        println("Headerss ${Constants.getDeviceUniqueId(viewModel.getApplication<Application>())}")
        println("Device tokennn ${maskedDeviceToken()}")
        // The Throwable is wrapped in an Exception so that transport failures reach the view model
        // in the same ApiResult.Error form as the status and parsing errors.
        viewModel.handleApiResult(
            ApiResult.Error(Exception(t)),
            viewModel._registerSuccessResponseMFA
        )
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // This is a substring match on the endpoint given at construction. Both branches produce
        // the same result types and differ only in how the body is read and how failures are
        // logged.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            val result = if (response.isSuccessful) {
                response.body()?.let { responseBody ->
                    try {
                        // Text is gathered whole and decoded as UTF-8 before Gson sees it.
                        val responseString = StringBuilder().apply {
                            val source = responseBody.source()
                            while (!source.exhausted()) {
                                append(source.readString(Charsets.UTF_8))
                            }
                        }.toString()
                        // A 2xx reply whose body reads as empty yields "Response body is empty"
                        // rather than reaching Gson.
                        if (responseString.isNotEmpty()) {
                            val parsedResponse = Gson().fromJson<RegisterSuccess>(
                                responseString,
                                object : TypeToken<RegisterSuccess?>() {}.type
                            )
                            // This is reached only once parsing has succeeded, so headers from
                            // failed or empty replies never go to parseHeader, and an exception
                            // thrown here becomes a parsing error.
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
                // For non-2xx replies the body stays unread, and the message is built by
                // errorMessage from the status code, for example 401, and the reason phrase.
                ApiResult.Error(Exception(networkManager.errorMessage(response.code(), response.message())))
            }
            println("Headerss ${Constants.getDeviceUniqueId(viewModel.getApplication<Application>())}")
            println("Device tokennn ${maskedDeviceToken()}")
            viewModel.handleApiResult(result, viewModel._registerSuccessResponseMFA)
        } else {
            Log.e("bigres", "default")
            val result = if (response.isSuccessful) {
                response.body()?.let { responseBody ->
                    try {
                        // The body is streamed into Gson without buffering, so failures here are
                        // turned into errors without being logged.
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
            viewModel.handleApiResult(result, viewModel._registerSuccessResponseMFA)
        }

    }
}
