/*
 * Sends a POST for settingsViewModel and turns the reply into an ApiResult holding a list of
 * toggleData. NetworkManager builds the service and the Call, and the call is enqueued, so the
 * function returns before any reply arrives. Both onResponse and onFailure pass their ApiResult to
 * handleApiResult with _manageChildControlResponse, so that one value carries every outcome:
 * success, HTTP error, missing body, parse error and transport failure.
 */
package com.solravia.parentmodule.ViewModel.Settings

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.myretrofitconnection.ApiService
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.settingsModel.toggleData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal suspend fun settingsViewModel.toggleResultRequest(url:String,requestBody: RequestBody) {
        val instance = NetworkManager.getInstance()
        val service = instance.createService()
    // The method always comes from POST_TOGGLE_RESULT, whatever url the caller passes.
    val method  = Constants.Companion.SettingsApiEndpoint.POST_TOGGLE_RESULT.method
        // params stays empty, so any query string must already be part of url.
        val header = mutableMapOf(Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to  Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.COOKIE.key to  Constants.Companion.Header.COOKIE.value
            )
                val endpointUrl = url
                val call = instance.createCall(
                    apiService = service,
                    endpoint = endpointUrl ,
                    requestType = method.toString(),
                    headers = header,
                    params = emptyMap(),
                    body = requestBody
                )

                // enqueue runs the request asynchronously, so this suspend function never waits
                // for the response.
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // URLs containing promotions?category_id=2 read the whole body into a
                        // string first, so an empty body gets its own error. Every other URL
                        // streams the body straight into Gson.
                        val result = if(url .contains("promotions?category_id=2")) {
                           android.util.Log.e("bigres","here")
                         if (!response.isSuccessful) {
                              // Non-2xx replies never reach the parser. The error message is built
                              // from the HTTP status text and code.
                              val errorMsg = instance.getErrorMessage(response.message(), response.code())
                             ApiResult.Error(Exception(errorMsg))
                         } else {
                             val body = response.body()
                             if (body == null) {
                                 ApiResult.Error(Exception("Response body is null"))
                             } else {
                                 try {
                                     // Read the whole body
                                     val buffer = body.source()
                                     val builder = StringBuilder()
                                     // The loop keeps reading until the source reports it is
                                     // exhausted, so builder ends up holding the full body.
                                     while (!buffer.exhausted()) {
                                         builder.append(buffer.readString(Charsets.UTF_8))
                                     }
                                     val responseString = builder.toString()
                                     if (responseString.isNotEmpty()) {
                                         val gson = Gson()
                                         // The anonymous TypeToken keeps the List<toggleData>
                                         // element type, so Gson builds toggleData objects rather
                                         // than maps.
                                         val type = object : TypeToken<List<toggleData>>() {}.type
                                         val data: List<toggleData> = gson.fromJson(responseString, type)
                                         // Headers are parsed only after the body has converted
                                         // without an exception.
                                         instance.parseHeader(response)
                                         ApiResult.Success(data)
                                     } else {
                                         ApiResult.Error(Exception("Response body is empty"))
                                     }
                                 } catch (e: Exception) {
                                     // Both read errors and JSON errors end up here as an Error
                                     // prefixed with Parsing error.
                                     android.util.Log.e("Error", "Exception while reading response: ${e.message}", e)
                                     ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                 }
                             }
                         }
                        }else {
                           android.util.Log.e("bigres","default")
                            if (!response.isSuccessful) {
                                val errorMsg = instance.getErrorMessage(response.message(), response.code())
                                ApiResult.Error(Exception(errorMsg))
                            } else {
                                val body = response.body()
                                if (body == null) {
                                    ApiResult.Error(Exception("Response body is null"))
                                } else {
                                    try {
                                        val gson = Gson()
                                        val type = object : TypeToken<List<toggleData>>() {}.type
                                        val data: List<toggleData> = gson.fromJson(body.charStream(), type)
                                        instance.parseHeader(response)
                                        ApiResult.Success(data)
                                    } catch (e: Exception) {
                                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                    }

                                }
                            }
                        }

                        result.toString()
                        handleApiResult(result,_manageChildControlResponse)

                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // The throwable is kept as it is, typed as List<toggleData> to match the
                        // success path.
                        val result = ApiResult.Error<List<toggleData>>(t)
                        result.toString()
                        handleApiResult(result,_manageChildControlResponse)
                    }
                })

}
