/*
 * Turns the asynchronous reply to an add-child POST into an ApiResult and passes it to
 * ChildViewModel.handleApiResult along with the _successAddChildResponse holder. The body is
 * parsed in one of two ways, chosen by whether the endpoint contains "promotions?category_id=2".
 * That branch reads the whole body into a string and treats an empty one as an error, while the
 * other streams the body straight into Gson. Each outcome (transport failure, null body, HTTP
 * error, parse exception or success) reaches handleApiResult exactly once.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Child.SuccessAddChildModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddChildCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: ChildViewModel
) : Callback<ResponseBody> {

    /**
     * Called when no HTTP response arrived at all, for example on a network error, so the
     * throwable itself becomes the error.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val apiError = ApiResult.Error<Nothing>(t)
        model.handleApiResult(apiError, model._successAddChildResponse)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        // Each branch evaluates to an ApiResult that the final handleApiResult call delivers; only
        // the null-body cases deliver their own error and return early.
        val result = if (endpoint.contains("promotions?category_id=2")) {

            Log.e("bigres","here")
            if (response.isSuccessful) {
                val rawResponseBody = response.body()
                // Delivered here and returned so that the shared handleApiResult call at the end
                // does not run a second time.
                if (rawResponseBody == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._successAddChildResponse)
                    return
                }

                try {
                    val source = rawResponseBody.source()
                    val buffer = StringBuilder()
                    // readString consumes everything left in the source, so this normally runs
                    // once; an empty body skips the loop and leaves the buffer empty.
                    while (!source.exhausted()) {
                        buffer.append(
                            source.readString(
                                Charsets.UTF_8
                            )
                        )
                    }

                    val stringResponse = buffer.toString()
                    // Checked first because Gson returns null rather than throwing for empty
                    // input.
                    if (stringResponse.isNotEmpty()) {
                        val fResult = Gson().fromJson<SuccessAddChildModel>(stringResponse,AddChildStringToken().type)
                        // Headers are parsed only after the body has parsed, so a parse exception
                        // skips them.
                        manager.parseHeader(response)
                        ApiResult.Success(fResult)
                    } else {
                        ApiResult.Error(Exception("Response body is empty"))
                    }

                } catch (e: Exception) {
                    android.util.Log.e("Error", "Exception while reading response: ${e.message}", e)
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            } else {
                // Non-2xx replies are not parsed; the manager builds the message from the status
                // text and code, for example a 404 and its reason phrase.
                val errorMessage = manager.getErrorMessage(response.message(), response.code())
                ApiResult.Error(Exception(errorMessage))
            }
        } else {
            Log.e("bigres","default")
            if (response.isSuccessful) {
                val rawResponseBody = response.body()
                if (rawResponseBody == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), model._successAddChildResponse)
                    return
                }

                try {
                    val fResult = Gson().fromJson<SuccessAddChildModel>(rawResponseBody.charStream(),AddChildReaderToken().type)
                    manager.parseHeader(response)
                    ApiResult.Success(fResult)

                } catch (e: Exception) {
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            } else {
                val errorMessage = manager.getErrorMessage(response.message(), response.code())
                ApiResult.Error(Exception(errorMessage))
            }
        }
        model.handleApiResult(result, model._successAddChildResponse)
    }


}
