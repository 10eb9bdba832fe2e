package com.solravia.mfbearnings.ViewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.Model.ChildList
import com.solravia.mfbearnings.Model.DeclineTaskResponse
import com.solravia.myretrofitconnection.ApiService
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends a PUT to the decline endpoint and delivers the outcome to _declineTaskResponse as an
 * ApiResult. The endpoint is built from every id argument plus remarks, and requestBody is sent
 * unchanged.
 */
fun TransactionViewModel.declineTask(
    uUid: String,
    taskId: String,
    actionStatus: String,
    taskType: String,
remarks: String,
requestBody: RequestBody
) {
    // The coroutine only builds and enqueues the call. The result arrives later in the Retrofit
    // callback, not in this coroutine.
    viewModelScope.launch {
        val networkManager = NetworkManager.instance
        val endpoint = Constants.declineRequest(uUid, taskId, actionStatus, taskType, remarks)
        // The same four header pairs are sent on every request in this file. Their values are read
        // from Constants each time a call is built.
        val headers = mutableMapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )
        val service: ApiService = networkManager.createService()
        val call = networkManager.createCall(
            service,
            endpoint,
            HttpMethod.PUT.toString(),
            headers,
            emptyMap(),
            requestBody
        )


        // Exactly one of onResponse or onFailure runs per call, and each ends by passing a single
        // ApiResult to handleApiResult.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body is read differently depending on the endpoint. Endpoints containing
                // this fragment take the chunked string path, and all others go through Gson's
                // reader path.
                if (endpoint.contains("promotions?category_id=2")) {
                    Log.e("bigres", "here")

                    // Any non-2xx status becomes an Error built from the status message and code.
                    // The body is then never read or parsed.
                    val result: ApiResult<DeclineTaskResponse> = if (!response.isSuccessful) {
                        ApiResult.Error(
                            Exception(networkManager.getErrorMessage(response.message(), response.code()))
                        )
                    } else {
                        val rBody = response.body()
                        if (rBody == null) {
                            ApiResult.Error(Exception("Response body is null"))
                        } else {
                            // Reading and parsing share one try, so an I/O failure and malformed
                            // JSON both end up as "Parsing error".
                            try {
                                // Read the body in 2048-byte chunks
                                val buffer = rBody.source().buffer
                                val builder = StringBuilder()
                                while (!buffer.exhausted()) {
                                    builder.append(buffer.readString(2048L, Charsets.UTF_8))
                                }
                                val responseBody = builder.toString()
                                // An empty string is rejected before Gson sees it. Gson returns
                                // null for empty input, and that null would fail the non-null
                                // declaration below.
                                if (responseBody.isNotEmpty()) {
                                    val type = object : TypeToken<DeclineTaskResponse>() {}.type
                                    val parsedData: DeclineTaskResponse = Gson().fromJson(responseBody, type)
                                    // Headers are only passed to parseHeader after the body has
                                    // parsed. A response that fails to parse leaves them
                                    // unprocessed.
                                    networkManager.parseHeader(response)
                                    ApiResult.Success(parsedData)
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                            } catch (e: Exception) {
                                // Only this path logs the exception before it is wrapped. The
                                // reader path returns just the message.
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }

                    // Both branches end here with exactly one ApiResult for _declineTaskResponse.
                    handleApiResult(result, _declineTaskResponse)
                } else {
                    Log.e("bigres", "default")


                    val responseBody: ApiResult<DeclineTaskResponse> = if (!response.isSuccessful) {
                        ApiResult.Error(
                            Exception(networkManager.getErrorMessage(response.message(), response.code()))
                        )
                    } else {
                        val rBody = response.body()
                        if (rBody == null) {
                            ApiResult.Error(Exception("Response body is null"))
                        } else {
                            try {
                                val type = object : TypeToken<DeclineTaskResponse>() {}.type
                                // If Gson yields null, for example from an empty stream, assigning
                                // it to the non-null type throws. The catch below turns that into
                                // a "Parsing error".
                                val parsedData: DeclineTaskResponse = Gson().fromJson(rBody.charStream(), type)
                                networkManager.parseHeader(response)
                                ApiResult.Success(parsedData)
                            } catch (e: Exception) {
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }
                    handleApiResult(responseBody, _declineTaskResponse)

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Transport failures and cancellations keep the original Throwable as the cause,
                // so its message becomes that Throwable's toString().
                handleApiResult(ApiResult.Error(Exception(t)), _declineTaskResponse)
            }
        })
    }
}


/**
 * This follows the same request and parsing steps as declineTask. The only difference is that
 * every result goes to _declineTaskResponseMFA, so the two flows never overwrite each other.
 */
fun TransactionViewModel.declineTaskMFA(
    uUid: String,
    taskId: String,
    actionStatus: String,
    taskType: String,
    remarks: String,
    requestBody: RequestBody
) {
    viewModelScope.launch {
        val networkManager = NetworkManager.instance
        val endpoint = Constants.declineRequest(uUid, taskId, actionStatus, taskType, remarks)
        val headers = mutableMapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )
        val service: ApiService = networkManager.createService()
        val call = networkManager.createCall(
            service,
            endpoint,
            HttpMethod.PUT.toString(),
            headers,
            emptyMap(),
            requestBody
        )


        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Endpoints containing this fragment use the chunked read, and others use Gson's
                // reader, the same split as in declineTask.
                if (endpoint.contains("promotions?category_id=2")) {
                    Log.e("bigres", "here")

                    val result: ApiResult<DeclineTaskResponse> = if (!response.isSuccessful) {
                        ApiResult.Error(
                            Exception(networkManager.getErrorMessage(response.message(), response.code()))
                        )
                    } else {
                        val rBody = response.body()
                        if (rBody == null) {
                            ApiResult.Error(Exception("Response body is null"))
                        } else {
                            try {
                                // Read the body in 2048-byte chunks
                                val buffer = rBody.source().buffer
                                val builder = StringBuilder()
                                while (!buffer.exhausted()) {
                                    builder.append(buffer.readString(2048L, Charsets.UTF_8))
                                }
                                val responseBody = builder.toString()
                                if (responseBody.isNotEmpty()) {
                                    val type = object : TypeToken<DeclineTaskResponse>() {}.type
                                    val parsedData: DeclineTaskResponse = Gson().fromJson(responseBody, type)
                                    networkManager.parseHeader(response)
                                    ApiResult.Success(parsedData)
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                            } catch (e: Exception) {
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }

                    // Results from the chunked path go to the MFA target only.
                    handleApiResult(result, _declineTaskResponseMFA)
                } else {
                    Log.e("bigres", "default")


                    val responseBody: ApiResult<DeclineTaskResponse> = if (!response.isSuccessful) {
                        ApiResult.Error(
                            Exception(networkManager.getErrorMessage(response.message(), response.code()))
                        )
                    } else {
                        val rBody = response.body()
                        if (rBody == null) {
                            ApiResult.Error(Exception("Response body is null"))
                        } else {
                            try {
                                val type = object : TypeToken<DeclineTaskResponse>() {}.type
                                val parsedData: DeclineTaskResponse = Gson().fromJson(rBody.charStream(), type)
                                networkManager.parseHeader(response)
                                ApiResult.Success(parsedData)
                            } catch (e: Exception) {
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }

                    // Results from the reader path go to the MFA target only.
                    handleApiResult(responseBody, _declineTaskResponseMFA)

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network failures also go to the MFA target only.
                handleApiResult(ApiResult.Error(Exception(t)), _declineTaskResponseMFA)
            }
        })
    }
}

/**
 * Fetches a ChildList by GET from a caller-supplied full url. It uses the NetworkManager passed in
 * rather than NetworkManager.instance.
 */
fun TransactionViewModel.fetchChildList(url: String, networkManager: NetworkManager) {
    viewModelScope.launch {
        val headers = mutableMapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )
        val service: ApiService = networkManager.createService()
        // A GET carries no body, so null is passed in place of a RequestBody.
        val call = networkManager.createCall(
            service,
            url,
            HttpMethod.GET.toString(),
            headers,
            emptyMap(),
            null
        )


        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The branch is chosen by the caller's url. A url such as
                // ".../promotions?category_id=2&page=1" still matches because only the substring
                // is tested.
                if (url.contains("promotions?category_id=2")) {
                    Log.e("bigres", "here")

                    val result: ApiResult<ChildList> = if (!response.isSuccessful) {
                        ApiResult.Error(
                            Exception(networkManager.getErrorMessage(response.message(), response.code()))
                        )
                    } else {
                        val rBody = response.body()
                        if (rBody == null) {
                            ApiResult.Error(Exception("Response body is null"))
                        } else {
                            try {
                                // Read the body in 2048-byte chunks
                                val buffer = rBody.source().buffer
                                val builder = StringBuilder()
                                while (!buffer.exhausted()) {
                                    builder.append(buffer.readString(2048L, Charsets.UTF_8))
                                }
                                val responseBody = builder.toString()
                                if (responseBody.isNotEmpty()) {
                                    // The TypeToken carries ChildList as the parse target. An
                                    // empty body is turned away before this point.
                                    val type = object : TypeToken<ChildList>() {}.type
                                    val parsedData: ChildList = Gson().fromJson(responseBody, type)
                                    networkManager.parseHeader(response)
                                    ApiResult.Success(parsedData)
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                            } catch (e: Exception) {
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }

                    handleApiResult(result, _childList)
                } else {
                    Log.e("bigres", "default")


                    val responseBody: ApiResult<ChildList> = if (!response.isSuccessful) {
                        ApiResult.Error(
                            Exception(networkManager.getErrorMessage(response.message(), response.code()))
                        )
                    } else {
                        val rBody = response.body()
                        if (rBody == null) {
                            ApiResult.Error(Exception("Response body is null"))
                        } else {
                            try {
                                val type = object : TypeToken<ChildList>() {}.type
                                // A null or malformed result here throws inside the try and
                                // surfaces as "Parsing error" on _childList.
                                val parsedData: ChildList = Gson().fromJson(rBody.charStream(), type)
                                networkManager.parseHeader(response)
                                ApiResult.Success(parsedData)
                            } catch (e: Exception) {
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }
                    handleApiResult(responseBody, _childList)

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Failures reach _childList the same way as parse errors, so observers see a
                // single Error path.
                handleApiResult(ApiResult.Error(Exception(t)), _childList)
            }
        })
    }
}
