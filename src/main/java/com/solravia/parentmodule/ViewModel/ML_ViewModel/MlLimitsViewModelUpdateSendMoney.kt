/*
 * Posts a send-money update for one parent and child pair and delivers the outcome through
 * handleApiResult with _SmUpdateResponse. The shared NetworkManager instance builds a Call from a
 * URL made from both UUIDs, a fixed set of JSON and key headers, no query parameters and the
 * caller's body, then enqueues it. Control returns to the anonymous Callback later. Each transport
 * failure, non-2xx status, missing or empty body, parse exception or parsed SmUpdateResponseModel
 * is turned into one ApiResult.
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
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.SmUpdateResponseModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * enqueue does not wait, so this suspend function returns before the reply arrives, and results
 * appear only through _SmUpdateResponse. The UUIDs matter only to Constants.updateSendMoney.
 */
internal suspend fun MlLimitsViewModel.updateSendMoneyRequest(parentUUID:String,childUUID:String, requestBody: RequestBody) {
    val apiclient = NetworkManager.getInstance()
    val url = Constants.updateSendMoney(parentUUID, childUUID)
    val method = HttpMethod.POST.toString()
    // These are the same headers as the approval-limit request: JSON content type and accept, an
    // otpmodule key name carrying this module's MX_APIKEY value, the FB keyword and the cookie.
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
    // A new ApiService is created for each request before the Call is built and queued.
    apiclient.createCall(service, url, method, headers, queries, body).enqueue(
        object : Callback<ResponseBody> {

            // This runs when no response was received at all, and the Throwable itself becomes the
            // Error.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                val data = ApiResult.Error<SmUpdateResponseModel>(t)
                handleApiResult(data, _SmUpdateResponse) // common handling
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A substring test on the URL picks the reading strategy. Here the peeked bytes
                // are copied into one String, while the else branch hands a reader to Gson.
                if (url.contains("promotions?category_id=2")){
                    Log.e("bigres","here")
                    // Codes 200 to 299 pass. A 204 or 205 reply has a null body under Retrofit and
                    // lands in the "Response body is null" Error.
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            try {
                                val source = responseBody.source()
                                // Reading through a peeked buffer leaves the underlying source
                                // unconsumed. The whole body is gathered and decoded as UTF-8.
                                val buffer = source.peek()
                                val builder = StringBuilder()
                                // The loop stops only when the peek reports exhaustion, and one
                                // readString usually drains everything.
                                while (!buffer.exhausted()) {
                                    val charString = buffer.readString(Charsets.UTF_8)
                                    builder.append(charString)
                                }
                                val fullJsonString = builder.toString()
                                // An empty string is reported as "Response body is empty" instead
                                // of being given to Gson.
                                if (fullJsonString.isNotEmpty()) {
                                    val listMyType =
                                        object : TypeToken<SmUpdateResponseModel>() {}.type
                                    val model =
                                        Gson().fromJson<SmUpdateResponseModel>(
                                            fullJsonString,
                                            listMyType
                                        )
                                    // This is reached only once parsing has succeeded, and it runs
                                    // before the Success result is handed on.
                                    apiclient.parseHeader(response)
                                    val data = ApiResult.Success(
                                        model
                                    )
                                    handleApiResult(data, _SmUpdateResponse) // common handling
                                } else {
                                    val err = ApiResult.Error<SmUpdateResponseModel>(
                                        Exception("Response body is empty")
                                    )
                                    handleApiResult(err, _SmUpdateResponse) // common handling
                                }
                            } catch (e: Exception) {
                                // Both I/O and JSON exceptions end here. For example, a thrown "X"
                                // becomes "Parsing error: X", with the full exception logged.
                                var mess="Parsing error: "
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                val err = ApiResult.Error<SmUpdateResponseModel>(
                                    Exception("$mess${e.message}")
                                )
                                handleApiResult(err, _SmUpdateResponse) // common handling
                            }
                        } else {
                            val err = ApiResult.Error<SmUpdateResponseModel>(
                                Exception("Response body is null")
                            )
                            handleApiResult(err, _SmUpdateResponse) // common handling
                        }
                    } else {
                        // The body of a failed status is not read. For a 500, the reason phrase
                        // and 500 go to NetworkManager.message, which supplies the Error text.
                        val message= apiclient.message(response.message(), response.code())
                        val data = ApiResult.Error<SmUpdateResponseModel>(
                            Exception(message)
                        )
                        handleApiResult(data, _SmUpdateResponse) // common handling
                    }
                }else{
                    Log.e("bigres","default")
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            try {
                                // The reader uses the charset from Content-Type, falling back to
                                // UTF-8. There is no empty check here, so Gson decides what an
                                // empty body yields.
                                val reader = responseBody.charStream()
                                val listMyType =
                                    object : TypeToken<SmUpdateResponseModel>() {}.type
                                val model =
                                    Gson().fromJson<SmUpdateResponseModel>(reader, listMyType)
                                apiclient.parseHeader(response)
                                val data = ApiResult.Success(
                                    model
                                )
                                handleApiResult(data, _SmUpdateResponse) // common handling
                            } catch (e: Exception) {
                                // The message gets the same prefix as in the first branch, but no
                                // log entry is written here.
                                var mess="Parsing error: "
                                val err = ApiResult.Error<SmUpdateResponseModel>(
                                    Exception("$mess${e.message}")
                                )
                                handleApiResult(err, _SmUpdateResponse) // common handling
                            }
                        } else {
                            val err = ApiResult.Error<SmUpdateResponseModel>(
                                Exception("Response body is null")
                            )
                            handleApiResult(err, _SmUpdateResponse) // common handling
                        }
                    } else {
                        val message= apiclient.message(response.message(), response.code())
                        val data = ApiResult.Error<SmUpdateResponseModel>(
                            Exception(message)
                        )
                        handleApiResult(data, _SmUpdateResponse) // common handling
                    }
                }
            }

        }
    )
}
