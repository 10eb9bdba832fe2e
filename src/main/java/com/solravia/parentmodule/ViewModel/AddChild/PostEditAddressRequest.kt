/*
 * Sends a PUT with the caller's body to the edit-address endpoint and reports the outcome to
 * ChildViewModel.handleApiResult with the model's _editchildAddressResponse holder. NetworkManager
 * builds the call from a service, the endpoint, the method name, JSON and cookie headers and an
 * empty options map. The call is then enqueued, so the anonymous callback runs once the request
 * completes. Transport failures, HTTP error statuses, null or empty bodies, parse exceptions and
 * parsed AddressResponseModels each become their own ApiResult. Successful responses report from
 * inside their branch and return, which leaves the final report for HTTP errors only.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Child.AddressResponseModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The caller supplies the already encoded body. The function returns as soon as the call is
 * enqueued, and the result arrives later only through the model.
 */
fun postEditAddressRequest(
    requestBody: RequestBody,
    model: ChildViewModel
) {

    val manager = NetworkManager.getInstance()
    val endpoint = Constants.post_edit_address()

    val method = HttpMethod.PUT.toString()
    // Every header name and value is taken from Constants, and the cookie value is read at the
    // moment this map is built.
    val headers = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
    )
    val options = emptyMap<String, String>()
    val body: RequestBody? = requestBody

    val service = manager.createService()
    val call = manager.createCall(
        service,
        endpoint,
        method,
        headers,
        options,
        body
    )

    // enqueue runs the request asynchronously, and Retrofit invokes one of onFailure or onResponse
    // for the call.
    call.enqueue(object : Callback<ResponseBody> {


        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {

            // Wrapping gives ApiResult.Error an Exception even when t is an Error rather than an
            // Exception.
            val error = ApiResult.Error<AddressResponseModel>(Exception(t))
            model.handleApiResult(error, model._editchildAddressResponse)

        }


        override fun onResponse(
            call: Call<ResponseBody?>,
            response: Response<ResponseBody?>
        ) {

            // result receives a value only on the two !isSuccessful branches; every successful
            // branch reports and returns before the when completes.
            var result: ApiResult<AddressResponseModel> = when {

                // The buffered-reading path is chosen by a plain substring test, so it applies
                // only if this text appears somewhere in the edit-address URL.
                endpoint.contains("promotions?category_id=2") -> {
                    Log.e("bigres", "here")

                    when {
                        !response.isSuccessful -> {
                            val message = response.message()
                            val code = response.code()
                            val errorText = manager.buildError(response, message, code)
                            val error =
                                Exception(errorText)
                            ApiResult.Error(error)
                        }

                        else -> {
                            // A missing body on a successful response is reported here and the
                            // callback returns, so no second report follows from the end of
                            // onResponse.
                            val body = response.body() ?: run {
                                model.handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    model._editchildAddressResponse
                                )
                                return
                            }

                            return try {

                                val bufferedSource = body.source()
                                // Reads the whole body as UTF-8
                                val jsonString = StringBuilder().apply {
                                    val buffer = bufferedSource
                                    val charset = Charsets.UTF_8
                                    // readString consumes the source up to its end, so the loop
                                    // usually makes one pass. A zero-length body skips it and
                                    // leaves jsonString empty, which the check below reports as a
                                    // separate error.
                                    while (!buffer.exhausted()) {
                                        append(buffer.readString(charset))
                                    }
                                }.toString()

                                if (jsonString.isNotEmpty()) {

                                    val gson = Gson()
                                    val parsedData = gson.fromJson<AddressResponseModel>(
                                        jsonString,
                                        object : TypeToken<AddressResponseModel>() {}.type
                                    )

                                    // Headers are parsed only after Gson returned without
                                    // throwing, so a malformed body leaves them unread.
                                    manager.parseHeader(response)
                                    model.handleApiResult(
                                        ApiResult.Success(parsedData),
                                        model._editchildAddressResponse
                                    )
                                } else {
                                    model.handleApiResult(
                                        ApiResult.Error(Exception("Response body is empty")),
                                        model._editchildAddressResponse
                                    )
                                }
                            } catch (e: Exception) {
                                // Reading and parsing failures are logged with their stack trace
                                // before being reported with the original message.
                                Log.e(
                                    "Error",
                                    "Exception while reading response: ${e.message}",
                                    e
                                )
                                model.handleApiResult(
                                    ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                    model._editchildAddressResponse
                                )
                            }
                        }
                    }
                }

                else -> {

                    Log.e("bigres", "default")
                    when {
                        !response.isSuccessful -> {
                            val message = response.message()
                            val code = response.code()
                            val errorText = manager.buildError(response, message, code)
                            val error =
                                Exception(errorText)
                            ApiResult.Error(error)
                        }

                        else -> {
                            val body = response.body() ?: run {
                                model.handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    model._editchildAddressResponse
                                )
                                return
                            }

                            return try {
                                // Here the body's character stream goes straight into Gson, with
                                // no emptiness check and no log line on failure, unlike the
                                // buffered path.
                                val gson = Gson()
                                val bodyString = gson.fromJson<AddressResponseModel>(
                                    body.charStream(),
                                    object : TypeToken<AddressResponseModel>() {}.type
                                )

                                manager.parseHeader(response)
                                model.handleApiResult(
                                    ApiResult.Success(bodyString),
                                    model._editchildAddressResponse
                                )
                            } catch (e: Exception) {
                                val errorText = "Parsing error: ${e.message}"
                                val error = Exception(errorText)
                                model.handleApiResult(
                                    ApiResult.Error(error),
                                    model._editchildAddressResponse
                                )
                            }

                        }
                    }

                }

            }
            // Only HTTP error responses reach this report, and they carry the text built by
            // buildError.
            model.handleApiResult(result, model._editchildAddressResponse)
        }

    })

}
