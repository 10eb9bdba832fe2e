/*
 * Sends the same block-card POST as blockCard, with identical headers and parsing, but reports its
 * outcome through _successResponseMFA so observers can tell this call apart from the plain block
 * request. It leaves the manager's base URL unchanged, unlike blockCard, which switches to the
 * auth host first. Every outcome, whether an HTTP error, a parse failure, a null body or a network
 * failure, is wrapped in an ApiResult and handed to handleApiResult.
 */
package com.solravia.parentmodule.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Pcard.Success
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal fun ParentDashboardVM.blockCardMFA(cardId: String, body: RequestBody){

    val networkManager = NetworkManager.getInstance()
    val endpoint = Constants.postBlockCard(cardId)
    // This is the same header set as blockCard: JSON content type and accept, the app key under
    // the OTP module's header name, the FB keyword and the stored cookie.
    val defaultHeaders = mapOf(

        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.MX_APIKEY.value,
        com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.key to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.value,
        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
    )


    val apiService = networkManager.createService()
    apiService.let { service ->
        val call: Call<ResponseBody> = networkManager.createCall(
            apiService = service,
            endpoint = endpoint,
            requestType = HttpMethod.POST.toString(),
            headers = defaultHeaders,
            params = emptyMap(),
            body = body
        )
        // The call runs asynchronously; exactly one of onResponse or onFailure later delivers the
        // result.
        call.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The substring test decides between reading the buffered bytes into a String and
                // streaming the body into Gson.
                if (endpoint.contains("promotions?category_id=2")) {
                    // Parse JSON using Gson
                    Log.e("bigres", "here")
                    // A non-2xx status never reads the body; a 2xx response with a null body
                    // yields the Response body is null error.
                    val result: ApiResult<Success> = if (response.isSuccessful) {
                        response.body()?.let {

                            try {
                                // Read the raw JSON body from the response buffer
                                val buffer = it.source().buffer
                                val builder = StringBuilder()
                                while (!buffer.exhausted()) {
                                    // The buffered bytes are decoded in a single read.
                                    builder.append(buffer.readString(Charsets.UTF_8))
                                }
                                val rawResponse = builder.toString()
                                // For example, an empty body gives an empty string and ends as the
                                // Response body is empty error instead of reaching Gson.
                                if (rawResponse.isNotEmpty()) {
                                    // Directly parse the raw JSON response
                                    val data = Gson().fromJson<Success>(
                                        rawResponse, // Raw response
                                        object : TypeToken<Success>() {}.type
                                    )
                                    // Header parsing happens only on a successful parse, never on
                                    // the error paths.
                                    networkManager.parseHeader(response)
                                    ApiResult.Success(data)
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                            } catch (e: Exception) {
                                // Catch if there is an exception during reading the response
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                // The new Exception holds only the message text, so the original
                                // stack trace survives only in the log line above.
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        } ?: ApiResult.Error(Exception("Response body is null"))
                    } else {
                        // The error text comes from getErrorMessage given the HTTP reason phrase
                        // and status code, for example 401.
                        ApiResult.Error(Exception(networkManager.getErrorMessage(response.message(), response.code())))
                    }

                    handleApiResult(result, _successResponseMFA)  // Handle the result
                } else {
                    // Handle the default case
                    Log.e("bigres", "default")
                    val result: ApiResult<Success> = if (response.isSuccessful) {
                        response.body()?.let {
                            try {
                                // This path streams the body through charStream, which uses the
                                // response charset or UTF-8, and makes no empty-body check.
                                val data = Gson().fromJson<Success>(
                                    it.charStream(),
                                    object : TypeToken<Success>() {}.type
                                )
                                networkManager.parseHeader(response)
                                ApiResult.Success(data)
                            } catch (e: Exception) {
                                // Failures here are not logged, only wrapped with the Gson
                                // message.
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        } ?: ApiResult.Error(Exception("Response body is null"))
                    } else {
                        ApiResult.Error(Exception(networkManager.getErrorMessage(response.message(), response.code())))
                    }
                    // Both branches and onFailure target _successResponseMFA, keeping MFA results
                    // separate from _successResponse.
                    handleApiResult(result, _successResponseMFA)  // Handle the result
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network-level failures such as timeouts wrap the Throwable as the cause of a new
                // Exception.
                val result = ApiResult.Error<Success>(Exception(t))
                handleApiResult(result, _successResponseMFA)  // Handle failure case
            }
        })
    }
}
