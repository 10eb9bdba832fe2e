/*
 * Confirms a PIN reset for one card and publishes the parsed ResetSuccess outcome through the view
 * model. resetPinConfirm points the NetworkManager at Constants.BASE_AUTH_URL and builds a POST
 * with JSON, app-keyword and cookie headers. It then enqueues the call, so the result arrives in
 * the callback after the coroutine has finished. onResponse maps each response to one ApiResult
 * through a buffered or a streamed Gson parse chosen by URL text. onFailure wraps transport
 * errors, and both callbacks pass the result to handleApiResult with _resetPinConfirmResponse.
 */
package com.solravia.parentmodule.ViewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Pcard.ResetSuccess
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * cardId feeds only the confirm URL; requestBody is posted unchanged.
 */
fun ParentDashboardVM.resetPinConfirm(cardId :String,requestBody : RequestBody){
    viewModelScope.launch {
        val networkManager = NetworkManager.getInstance()
        // Uses the auth base URL rather than the one resetPin uses, set before createService so
        // the service picks it up.
        networkManager.switchUrl(Constants.BASE_AUTH_URL)
        val apiService = networkManager.createService()
        val url = Constants.postResetPinConfirm(cardId)
        // Beyond the JSON and cookie headers, two header keys come from the otpmodule Constants,
        // and the X_APP_KEYWORD key carries this module's MX_APIKEY value.
        val call = networkManager.createCall(
            apiService,
            url,
            HttpMethod.POST.toString(),
            mapOf(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.MX_APIKEY.value,
                com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.key to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.value,
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
            ),
            emptyMap(),
            requestBody
        )

        // The coroutine ends once the call is queued; resetPinConfirm itself returns nothing to
        // the caller.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only URLs containing this text are read into a string first; all others are parsed
                // straight from the stream.
                val result: ApiResult<ResetSuccess> = if (url.contains("promotions?category_id=2")) {
                    // The bigres log line marks that the buffered branch was taken.
                    Log.e("bigres", "here")
                    if (response.isSuccessful) {
                        // The try always produces an ApiResult, so the elvis fallback applies only
                        // to a null body.
                        response.body()?.let { responseBody ->
                            try {
                                // 使用流式读取大数据
                                val buffer = responseBody.source()
                                val builder = StringBuilder()
                                // Copies the whole body as UTF-8 until the source is exhausted.
                                while (!buffer.exhausted()) {
                                    // readString consumes everything left in the source, so a
                                    // single iteration usually reads the full body.
                                    builder.append(buffer.readString(Charsets.UTF_8))
                                }
                                val responseText = builder.toString() // 转换为字符串

                                // 解析 JSON
                                if (responseText.isNotEmpty()) {
                                    // Reached only for non-empty text; an empty body skips Gson
                                    // and becomes "Response body is empty".
                                    val gson = Gson()
                                    val data = gson.fromJson<ResetSuccess>(responseText, object : TypeToken<ResetSuccess>() {}.type)
                                    // parseHeader runs only after a successful parse, so headers
                                    // from unparseable bodies are not handed to it.
                                    networkManager.parseHeader(response)
                                    ApiResult.Success(data)
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                            } catch (e: Exception) {
                                // Both I/O and JSON errors land here and are reported as "Parsing
                                // error: " plus the message.
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        } ?: ApiResult.Error(Exception("Response body is null"))
                    } else {
                        // Unsuccessful status codes skip the body, so a 500 with message Internal
                        // Server Error yields "Error: 500 - Internal Server Error".
                        ApiResult.Error(Exception("Error: ${response.code()} - ${response.message()}"))
                    }
                } else {
                    Log.e("bigres", "default")
                    if (response.isSuccessful) {
                        response.body()?.let { responseBody ->
                            try {
                                // 使用 `charStream()` 直接传输 JSON 数据给 Gson 解析
                                val gson = Gson()
                                // Gson consumes the character stream directly, and an empty body
                                // is left to Gson with no explicit check.
                                val data = gson.fromJson<ResetSuccess>(
                                    responseBody.charStream(),
                                    object : TypeToken<ResetSuccess>() {}.type
                                )
                                networkManager.parseHeader(response)
                                ApiResult.Success(data)
                            } catch (e: Exception) {
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        } ?: ApiResult.Error(Exception("Response body is null"))
                    } else {
                        ApiResult.Error(Exception("Error: ${response.code()} - ${response.message()}"))
                    }
                }
                // Each branch contributes exactly one ApiResult, forwarded with
                // _resetPinConfirmResponse.
                handleApiResult(result, _resetPinConfirmResponse)

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Called when no HTTP response arrived; the error text is "Failed: " followed by
                // the throwable's message.
                handleApiResult(ApiResult.Error(Exception("Failed: ${t.message}")), _resetPinConfirmResponse)
            }
        })
    }
}
