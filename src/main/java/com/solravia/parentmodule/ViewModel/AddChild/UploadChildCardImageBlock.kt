/*
 * Uploads one base64-encoded image as a multipart form request and reports the outcome to a
 * ChildViewModel as an ApiResult aimed at its _uploadChildCardImageResponse holder. upload builds
 * the single file part, merges the Constants headers with cookie and bearer values from
 * AppCookieStore, picks the ApiService call by HTTP method and enqueues it. The Retrofit callback
 * turns a transport failure, a non-success status, a missing body or a parse error into
 * ApiResult.Error, and a parsed UploadChildCardImageResponse into ApiResult.Success. Each of these
 * goes to model.handleApiResult.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.corenetwork.AppCookieStore
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.myretrofitconnection.ApiService
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Child.UploadChildCardImageResponse
import com.solravia.parentmodule.Utils.AddCard.createMultipartFromBase64
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the encoded image and the view model to report to; nothing is sent until upload is called.
 */
class UploadChildCardImageBlock(
    private val base64Image: String,
    private val model: ChildViewModel
) {
    /**
     * Returns right after enqueueing, so the result reaches the caller later through the model,
     * not as a return value.
     */
    fun upload() {
        try {
            // Any exception thrown while building the part, the headers or the call ends in the
            // outer catch and is only logged, with no result sent to the model.
            val part = createMultipartFromBase64(base64Image)
            val url = Constants.post_card_image()
            val method = HttpMethod.POST.toString()

            val networkManager = NetworkManager.instance

            // These starting entries come from Constants; the put calls below overwrite any entry
            // whose key is exactly "Cookie" or "Authorization".
            val headers = mapOf(
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
            )

            val fileList = listOf(part)

            val service: ApiService = networkManager.createService()
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .apply { fileList.forEach { addPart(it) } }
                .build()

            // Default headers are only added when the given headers don't already name them
            val requestHeaders = headers.toMutableMap().apply {
                // Cookie and Authorization are set without a check, so the store's current values
                // always win over same-named entries. The checks below search the whole map's
                // text, keys and values alike, ignoring case. After them any "Content-Type" key is
                // removed, so none is passed alongside the multipart body.
                put("Cookie", AppCookieStore.getCookieHeader())
                put("Authorization", AppCookieStore.fetchBearerToken())
                if (!headers.toString().contains("x-mx-api-key", ignoreCase = true)) put("x-mx-api-key", "12345")
                if (!headers.toString().contains("X-App-Keyword", ignoreCase = true)) put("x-app-keyword", "FB")
                if (!headers.toString().contains("x-request-signature", ignoreCase = true)) put("x-request-signature", "YOUR_REQUEST_SIGNATURE")
            }.toMutableMap().apply { remove("Content-Type") }

            // method is fixed to POST above, so the POST branch builds the call; valueOf would
            // throw for a name outside HttpMethod, and the outer catch would only log it.
            val call: Call<ResponseBody> = when (HttpMethod.valueOf(method)) {
                HttpMethod.PUT -> service.putRequest(
                    url, requestHeaders,
                    requestBody
                )

                HttpMethod.POST -> service.postRequest(
                    url, requestHeaders,
                    requestBody
                )

                else -> {
                    // Any other method is reported as an error, and the return skips enqueueing,
                    // so no request is sent.
                    model.handleApiResult<UploadChildCardImageResponse?>(
                        ApiResult.Error(Exception("HTTP Method $method not supported for multipart requests")),
                        model._uploadChildCardImageResponse
                    )
                    return
                }
            }

            // The request runs asynchronously, and every outcome below is reported through
            // handleApiResult on _uploadChildCardImageResponse.
            call.enqueue(object : Callback<ResponseBody> {

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    model.handleApiResult<UploadChildCardImageResponse?>(ApiResult.Error(t), model._uploadChildCardImageResponse)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {

                    // isSuccessful covers 2xx codes; any other status goes to the error-message
                    // branch.
                    if (response.isSuccessful) {
                        response.body()?.let { responseBody ->
                            try {
                                // The body is streamed straight into Gson, so it is read only
                                // once, here.
                                val reader = responseBody.charStream()
                                val type = object : TypeToken<UploadChildCardImageResponse>() {}.type
                                val childCard = Gson().fromJson<UploadChildCardImageResponse>(reader, type)
                                // Runs only after parsing succeeded; a parse exception skips both
                                // this and the success report.
                                networkManager.parseHeader(response)
                                model.handleApiResult<UploadChildCardImageResponse?>(
                                    ApiResult.Success(childCard),
                                    model._uploadChildCardImageResponse
                                )
                            } catch (e: Exception) {
                                // Any exception from reading, parsing or parseHeader is reported
                                // with a "Parsing error:" prefix.
                                model.handleApiResult<UploadChildCardImageResponse?>(
                                    ApiResult.Error(
                                        Exception(
                                            "Parsing error: ${e.message}"
                                        )
                                    ), model._uploadChildCardImageResponse
                                )
                            }
                        } ?: run {
                            // A successful status with no body is reported as an error rather than
                            // as a null success.
                            model.handleApiResult<UploadChildCardImageResponse?>(
                                ApiResult.Error(Exception("Response body is null")),
                                model._uploadChildCardImageResponse
                            )
                        }
                    } else {
                        // NetworkManager builds the message from the status code and reason
                        // phrase.
                        val errorMessage = networkManager.getErrorMessage(response.code(), response.message())
                        model.handleApiResult<UploadChildCardImageResponse?>(
                            ApiResult.Error(Exception(errorMessage)),
                            model._uploadChildCardImageResponse
                        )
                    }
                }
            })
        } catch (e: Exception) {
            // Reached only for errors before enqueue; the model gets no result for this upload.
            Log.e("UploadImage", "Error uploading image", e)
        }
    }
}
