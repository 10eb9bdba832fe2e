/*
 * Sends a PUT that updates one approval limit and reports the outcome through handleApiResult with
 * _alResponseMFA. The request is built from NetworkManager's shared instance, a URL derived from
 * the limit ID, a fixed set of JSON and key headers, no query parameters and the caller's body. It
 * is then enqueued, so the work finishes later in the Callback. Every callback path produces one
 * ApiResult, either Success with a parsed LimitModel or Error with an exception, and then points
 * NetworkManager back at Constants.BASE_URL.
 */
package com.solravia.parentmodule.ViewModel.ML_ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.myretrofitconnection.ApiService
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.LimitModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Although it is declared suspend, nothing here suspends: enqueue returns at once, so the function
 * completes before any response arrives. Callers must watch _alResponseMFA for the result. limitID
 * only feeds Constants.updateApprovalLimit, and requestBody is forwarded unchanged.
 */
internal suspend fun MlLimitsViewModel.updateApprovalLimitMfaRequest(limitID: String, requestBody: RequestBody) {
    val apiclient = NetworkManager.getInstance()
    val url = Constants.updateApprovalLimit(limitID)
    val method = HttpMethod.PUT.toString()
    // The key header takes its name from the otpmodule Constants but its value from this module's
    // MX_APIKEY.
    val headers = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,

        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.MX_APIKEY.value,
        com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.key to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.value,
        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,

        )

    val queries = emptyMap<String, String>()
    val body = requestBody

    val service: ApiService = apiclient.createService()
    // createCall combines the method string, URL, headers, empty query map and body into one Call,
    // and its outcome arrives in the object below.
    apiclient.createCall(service, url, method, headers, queries, body).enqueue(
        object : Callback<ResponseBody> {

            // This runs when no HTTP response was obtained, such as on an I/O failure, and the
            // Throwable is wrapped as it is.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                val data = ApiResult.Error<LimitModel>(t)
                handleApiResult(data, _alResponseMFA) // common handling
                // The base URL is reset here and again at the end of onResponse, so both
                // completion paths leave NetworkManager on BASE_URL.
                NetworkManager.getInstance().switchUrl(Constants.BASE_URL)

            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The path is chosen by a substring test on the request URL. Both branches produce
                // the same ApiResult shapes: the first copies the whole body into a String and
                // rejects an empty one, and the second streams the body straight into Gson.
                if (url.contains("promotions?category_id=2")){
                    Log.e("bigres","here")
                    // isSuccessful covers codes 200 to 299. Retrofit gives a null body for 204 and
                    // 205, so those codes end in the "Response body is null" error below.
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            try {
                                val source = responseBody.source()
                                // Reading through a peeked buffer leaves the underlying source
                                // unconsumed. The whole body is collected and decoded as UTF-8.
                                val buffer = source.peek()
                                val builder = StringBuilder()
                                // readString takes every remaining byte, so the loop normally runs
                                // once.
                                while (!buffer.exhausted()) {
                                    val charString = buffer.readString(Charsets.UTF_8)
                                    builder.append(charString)
                                }
                                val fullJsonString = builder.toString()
                                if (fullJsonString.isNotEmpty()) {
                                    val listMyType =
                                        object : TypeToken<LimitModel>() {}.type
                                    val model =
                                        Gson().fromJson<LimitModel>(
                                            fullJsonString,
                                            listMyType
                                        )
                                    // Header parsing runs only after the model is built, so a read
                                    // or parse exception skips it.
                                    apiclient.parseHeader(response)
                                    val data = ApiResult.Success(
                                        model
                                    )
                                    handleApiResult(data, _alResponseMFA) // common handling
                                } else {
                                    val err = ApiResult.Error<LimitModel>(
                                        Exception("Response body is empty")
                                    )
                                    handleApiResult(err, _alResponseMFA) // common handling
                                }
                            } catch (e: Exception) {
                                // This catches read failures and Gson errors alike. A thrown
                                // message "X" reaches the observer as "Parsing error: X" and is
                                // also logged with its stack trace.
                                var mess="Parsing error: "
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                val err = ApiResult.Error<LimitModel>(
                                    Exception("$mess${e.message}")
                                )
                                handleApiResult(err, _alResponseMFA) // common handling
                            }
                        } else {
                            val err = ApiResult.Error<LimitModel>(
                                Exception("Response body is null")
                            )
                            handleApiResult(err, _alResponseMFA) // common handling
                        }
                    } else {
                        // Non-2xx codes never read the body. For a 404, the status text and 404 go
                        // to NetworkManager.message, and its result becomes the Error message.
                        val message= apiclient.message(response.message(), response.code())
                        val data = ApiResult.Error<LimitModel>(
                            Exception(message)
                        )
                        handleApiResult(data, _alResponseMFA) // common handling
                    }
                }else{
                    Log.e("bigres","default")
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            try {
                                // charStream decodes with the Content-Type charset, or UTF-8 if
                                // none is given. This branch has no empty-body check, so an empty
                                // reply is left to Gson.
                                val reader = responseBody.charStream()
                                val listMyType =
                                    object : TypeToken<LimitModel>() {}.type
                                val model =
                                    Gson().fromJson<LimitModel>(reader, listMyType)
                                apiclient.parseHeader(response)
                                val data = ApiResult.Success(
                                    model
                                )
                                handleApiResult(data, _alResponseMFA) // common handling
                            } catch (e: Exception) {
                                var mess="Parsing error: "
                                val err = ApiResult.Error<LimitModel>(
                                    Exception("$mess${e.message}")
                                )
                                handleApiResult(err, _alResponseMFA) // common handling
                            }
                        } else {
                            val err = ApiResult.Error<LimitModel>(
                                Exception("Response body is null")
                            )
                            handleApiResult(err, _alResponseMFA) // common handling
                        }
                    } else {
                        val message= apiclient.message(response.message(), response.code())
                        val data = ApiResult.Error<LimitModel>(
                            Exception(message)
                        )
                        handleApiResult(data, _alResponseMFA) // common handling
                    }
                }
                NetworkManager.getInstance().switchUrl(Constants.BASE_URL)

            }

        }
    )
}
