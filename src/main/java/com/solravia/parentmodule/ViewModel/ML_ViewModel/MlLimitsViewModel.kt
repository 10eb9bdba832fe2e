package com.solravia.parentmodule.ViewModel.ML_ViewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MlLimitsViewModel : BaseViewModel() {
    /**
     * Posts requestBody to the parent/child send-money endpoint and reports every outcome to
     * _SmUpdateResponseMFA.
     */
    fun updateSendMoneyMFA(
        parentUUID: String,
        childUUID: String,
        requestBody: RequestBody
    ) {
        // The call is only enqueued here; its results arrive in the Retrofit callbacks, not in
        // this coroutine.
        viewModelScope.launch {
            val networkManager = NetworkManager.getInstance()
            val endUrl = Constants.updateSendMoney(parentUUID, childUUID)

            networkManager.createCall(
                apiService = networkManager.createService(),
                endpoint = endUrl,
                requestType = HttpMethod.POST.toString(),
                headers = hashMapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                    com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD.key
                            to Constants.Companion.Header.MX_APIKEY.value,
                    com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.key
                            to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.value,
                    Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
                ),
                params = mapOf(),
                body = requestBody
            ).enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    handleApiResult(ApiResult.Error(t), _SmUpdateResponseMFA)
                    NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Declared without a value; whichever branch runs assigns it at most once, as
                    // the success payload.
                    val dummy: Any

                    // Only URLs containing this promotions query take the buffered path; every
                    // other URL is parsed straight from the character stream.
                    if (endUrl.contains("promotions?category_id=2")) {
                        Log.e("bigres", "here")
                        if (response.isSuccessful) {
                            val responseBody = response.body()
                            if (responseBody != null) {
                                try {
                                    val source = responseBody.source()
                                    // Load the whole body into the buffer before reading it in chunks
                                    source.request(Long.MAX_VALUE)
                                    val buffer = source.buffer
                                    val stringBuilder = StringBuilder()
                                    // Each pass reads at most 2048 bytes, and minOf caps the count
                                    // at what is buffered, so the last chunk may be shorter: 5000
                                    // bytes reads as 2048, 2048, then 904.
                                    while (!buffer.exhausted()) {
                                        stringBuilder.append(
                                            buffer.readString(minOf(2048L, buffer.size), Charsets.UTF_8)
                                        )
                                    }
                                    val reader = stringBuilder.toString()
                                    // An empty body is reported as its own error rather than
                                    // handed to Gson, which returns null for empty input.
                                    if (reader.isNotEmpty()) {
                                        // TypeToken<Any> lets Gson choose the shape: objects
                                        // become maps, arrays become lists and numbers become
                                        // doubles.
                                        dummy = Gson().fromJson(
                                            reader,
                                            object : TypeToken<Any>() {}.type
                                        )
                                        // Headers are parsed only after the body parses, so a body
                                        // that fails to parse leaves them unread.
                                        networkManager.parseHeader(response)
                                        handleApiResult(ApiResult.Success(dummy), _SmUpdateResponseMFA)
                                    } else {
                                        val error =
                                            ApiResult.Error<Any>(Exception("Response body is empty"))
                                        handleApiResult(error, _SmUpdateResponseMFA)
                                    }
                                } catch (e: Exception) {
                                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                                    val error =
                                        ApiResult.Error<Any>(Exception("Parsing error: ${e.message}"))
                                    handleApiResult(error, _SmUpdateResponseMFA)
                                }
                            } else {
                                val error = ApiResult.Error<Any>(Exception("Response body is null"))
                                handleApiResult(error, _SmUpdateResponseMFA)
                            }
                        } else {
                            // A non-success code is turned into a message by networkManager and
                            // reported as an error without reading the body.
                            val errorMessage =
                                networkManager.getErrorMessage(response.code(), response.message())
                            val error = ApiResult.Error<Any>(Exception(errorMessage))
                            handleApiResult(error, _SmUpdateResponseMFA)
                        }
                    }else{
                        Log.e("bigres", "default")
                        if (response.isSuccessful) {
                            val responseBody = response.body()

                            if (responseBody != null) {
                                try {
                                    val reader = responseBody.charStream()

                                    // Parsing straight from the stream skips the empty-body check
                                    // that the promotions branch makes.
                                    dummy = Gson().fromJson(
                                        reader,
                                        object : TypeToken<Any>() {}.type
                                    )

                                    networkManager.parseHeader(response)

                                    handleApiResult(ApiResult.Success(dummy), _SmUpdateResponseMFA)
                                } catch (e: Exception) {
                                    val error = ApiResult.Error<Any>(Exception("Parsing error: ${e.message}"))
                                    handleApiResult(error, _SmUpdateResponseMFA)
                                }
                            } else {
                                val error = ApiResult.Error<Any>(Exception("Response body is null"))
                                handleApiResult(error, _SmUpdateResponseMFA)
                            }
                        } else {
                            val errorMessage =
                                networkManager.getErrorMessage(response.code(), response.message())
                            val error = ApiResult.Error<Any>(Exception(errorMessage))
                            handleApiResult(error, _SmUpdateResponseMFA)
                        }
                    }
                    // The base URL is reset after every response, success or error, matching the
                    // reset in onFailure.
                    NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
                }
            })
        }
    }
}
