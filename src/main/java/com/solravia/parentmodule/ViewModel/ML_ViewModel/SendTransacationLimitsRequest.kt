/*
 * Fetches transaction limits with a GET for a product code and sub-code and the given parent and
 * child UUIDs, then publishes the outcome to _SmTransLimits as an ApiResult. Constants builds the
 * endpoint from all four identifiers. The headers carry only JSON content type, JSON accept and
 * the cookie, and no body is sent. NetworkManager creates the service and the call, which is
 * enqueued, so the function returns at once and the outcome arrives on Retrofit's callback.
 * onResponse parses into SmTransacationResponseModel along one of two paths chosen by the endpoint
 * text and passes Success or Error to handleApiResult, while onFailure passes the throwable along.
 */
package com.solravia.parentmodule.ViewModel.ML_ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.SmTransacationResponseModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback

private suspend fun MlLimitsViewModel.sendTransacationLimitsRequest(
    productCode: String,
    productSubCode: String,
    parentUUID: String,
    childUUID: String
) {

    val networkManager = NetworkManager.getInstance()
    val SmTransacationLimits = Constants.getSmTransacationLimits(
        productCode = productCode, productSubCode = productSubCode, parentId = parentUUID, childId = childUUID
    )
    val httpMethod = HttpMethod.GET.toString()
    val header = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
    )
    val queryParams = emptyMap<String, String>()

    // A GET carries no body, so a typed null is passed.
    val bodyObject = null as RequestBody?

    val model = networkManager.createService()

    val call: Call<ResponseBody> = networkManager.createCall(
        serviceClass = model,
        endpoint = SmTransacationLimits,
        httpMethod = httpMethod,
        headers = header,
        queryParams = queryParams,
        bodyObject = bodyObject
    )

    call.enqueue(object : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // Failures before any HTTP response, such as I/O errors, arrive here and are forwarded
            // as the original throwable.
            handleApiResult(ApiResult.Error(t), _SmTransLimits)
        }

        override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {

            // The choice rests solely on the endpoint text containing this substring; otherwise
            // the reader-based branch below parses the body.
            val result = if (SmTransacationLimits.contains("promotions?category_id=2")) {

                Log.e("bigres", "here")
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        try {
                            val bufferedSource = responseBody.source()
                            val sb = StringBuilder()
                            // Reads the whole body into one string. An empty
                            // body then gets its own error instead of a parse failure.
                            while (!bufferedSource.exhausted()) {
                                val chunk = bufferedSource.readString(Charsets.UTF_8)
                                sb.append(chunk)
                            }
                            val responseString = sb.toString()
                            if (responseString.isNotEmpty()) {
                                val bigResponse = Gson().fromJson<SmTransacationResponseModel>(
                                    responseString, object : TypeToken<SmTransacationResponseModel>() {}.type
                                )

                                // parseHeader runs only when Gson returned without throwing, so
                                // the headers of a malformed body are never parsed.
                                networkManager.parseHeader(response = response)

                                ApiResult.Success(bigResponse)
                            } else {
                                ApiResult.Error(Exception("Response body is empty"))
                            }

                        } catch (e: Exception) {
                            // Read and parse exceptions share this catch; the log keeps the stack
                            // trace while the Error carries only the message.
                            Log.e("Error", "Exception while reading response: ${e.message}", e)
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }
                    } else {
                        ApiResult.Error(Exception("Response body is null"))
                    }

                } else {
                    // For non-2xx responses the body is ignored, and NetworkManager turns the
                    // status code and reason phrase into the error text.
                    val errorMessage = networkManager.getErrorMessage(response.code(), response.message())
                    ApiResult.Error(Exception(errorMessage))
                }
            } else {
                Log.e("bigres", "default")
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        try {
                            // Parses straight from the reader, with no empty-body check and no
                            // logging if Gson throws.
                            val bigResponse = Gson().fromJson<SmTransacationResponseModel>(
                                responseBody.charStream(), object : TypeToken<SmTransacationResponseModel>() {}.type
                            )

                            networkManager.parseHeader(response = response)

                            ApiResult.Success(bigResponse)
                        } catch (e: Exception) {
                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        }

                    } else {
                        ApiResult.Error(Exception("Response body is null"))
                    }
                } else {
                    val errorMessage = networkManager.getErrorMessage(response.code(), response.message())
                    ApiResult.Error(Exception(errorMessage))
                }
            }

            // Every branch yields one ApiResult, so _SmTransLimits receives exactly one update per
            // HTTP response.
            handleApiResult(result, _SmTransLimits)
        }
    })

}
