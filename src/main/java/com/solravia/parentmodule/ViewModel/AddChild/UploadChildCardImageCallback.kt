/*
 * Converts the outcome of an enqueued image-upload call into an
 * ApiResult<UploadChildCardImageResponse> and passes it to ChildViewModel.handleApiResult with the
 * model's _uploadChildCardImageResponse holder. Unlike the address callbacks, each branch reports
 * for itself and nothing is reported again at the end.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Child.UploadChildCardImageResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadChildCardImageCallback(
    private val manager: NetworkManager,
    private val model: ChildViewModel,
) : Callback<ResponseBody> {

    /**
     * t is wrapped so that ApiResult.Error always receives an Exception.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val error = ApiResult.Error<UploadChildCardImageResponse>(Exception(t))
        model.handleApiResult(error, model._uploadChildCardImageResponse)
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>,
    ) {

        // Three outcomes are handled: an HTTP error status, a successful response with a null
        // body, and a body that Gson either decodes or fails on.
        return when {
            response.isSuccessful -> {
                response.body()?.let { body ->
                    try {

                        val gson = Gson()
                        // The body is streamed as characters straight into Gson. Any exception
                        // while reading or decoding is caught below and reported as a parsing
                        // error with its message.
                        val bodyString = gson.fromJson<UploadChildCardImageResponse>(
                            body.charStream(),
                            object : TypeToken<UploadChildCardImageResponse>() {}.type
                        )

                        // Headers are read only once the body has parsed, so a failed parse skips
                        // parseHeader.
                        manager.parseHeader(response)
                        model.handleApiResult(
                            ApiResult.Success(bodyString),
                            model._uploadChildCardImageResponse
                        )
                    } catch (e: Exception) {
                        val errorText = "Parsing error: ${e.message}"
                        val error = Exception(errorText)
                        val result = ApiResult.Error<UploadChildCardImageResponse>(error)
                        model.handleApiResult(result, model._uploadChildCardImageResponse)
                    }
                } ?: run {
                    val error = Exception("Response body is null")
                    val result = ApiResult.Error<UploadChildCardImageResponse>(error)
                    model.handleApiResult(result, model._uploadChildCardImageResponse)
                }
            }
            else -> {
                val message = response.message()
                val code = response.code()
                // For a non-successful status, the error text comes from buildError, which is
                // given the response together with its status message and code.
                val errorText = manager.buildError(response, message, code)
                val error = Exception(errorText)
                val result = ApiResult.Error<UploadChildCardImageResponse>(error)
                model.handleApiResult(result, model._uploadChildCardImageResponse)
            }
        }
    }

}
