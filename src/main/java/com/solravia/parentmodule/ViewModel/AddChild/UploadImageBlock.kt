/*
 * Sends one base64 image as a multipart POST to Constants.post_card_image() and reports the
 * outcome to ChildViewModel as an ApiResult of ChildCard on its _cardResponse holder. upload
 * builds the part and the headers, chooses the ApiService call and enqueues it. The callback then
 * maps each outcome to Success or Error. The response is parsed as ChildCard, and every report
 * uses handleApiResult with the non-null type argument ChildCard.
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
import com.solravia.parentmodule.Model.Child.ChildCard
import com.solravia.parentmodule.Utils.AddCard.createMultipartFromBase64
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadImageBlock(
    private val base64Image: String,
    private val model: ChildViewModel
) {
    /**
     * Has no return value; whatever happens after enqueue is seen only through
     * model._cardResponse.
     */
    fun upload() {
        try {
            val url = Constants.post_card_image()
            val method = HttpMethod.POST.toString()

            // A failure here or in any later step before enqueue is caught at the bottom and only
            // logged.
            val part = createMultipartFromBase64(base64Image)
            val networkManager = NetworkManager.instance

            // Accept and cookie entries from Constants; the store's values replace the "Cookie"
            // and "Authorization" keys below.
            val headers = mapOf(Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value, Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value, Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value)

            val file = listOf(part)
            val service: ApiService = networkManager.createService()
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .apply { file.forEach { addPart(it) } }
                .build()
            // Default headers are only added when the given headers don't already name them
            val requestHeaders = headers.toMutableMap().apply {
                // The store's cookie and bearer token are fetched at call time, so every upload
                // sends the current values. After the conditional defaults, a "Content-Type" key
                // is dropped from the copied map.
                put("Cookie", AppCookieStore.getCookieHeader())
                put("Authorization", AppCookieStore.fetchBearerToken())
                if (!headers.toString().contains("x-mx-api-key", ignoreCase = true)) put("x-mx-api-key", "12345")
                if (!headers.toString().contains("X-App-Keyword", ignoreCase = true)) put("x-app-keyword", "FB")
                if (!headers.toString().contains("x-request-signature", ignoreCase = true)) put("x-request-signature", "YOUR_REQUEST_SIGNATURE")
            }.toMutableMap().apply { remove("Content-Type") }
            // With method set to POST above, postRequest builds the call, and the same URL,
            // headers and body would go to putRequest for PUT.
            val call: Call<ResponseBody> = when (HttpMethod.valueOf(method)) {
                HttpMethod.PUT -> service.putRequest(url, requestHeaders, requestBody)
                HttpMethod.POST -> service.postRequest(url, requestHeaders, requestBody)
                else -> {
                    // Reports the unsupported method and returns before any network call.
                    model.handleApiResult<ChildCard>(
                        ApiResult.Error(Exception("HTTP Method $method not supported for multipart requests")),
                        model._cardResponse
                    )
                    return
                }
            }

            // Callbacks arrive after upload has returned, so the instance must still hold model
            // when they run.
            call.enqueue(object : Callback<ResponseBody> {

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    model.handleApiResult<ChildCard>(ApiResult.Error(t), model._cardResponse)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {

                    // Non-2xx responses skip parsing and are reported with NetworkManager's error
                    // message.
                    if (response.isSuccessful) {
                        response.body()?.let { responseBody ->
                            try {
                                val reader = responseBody.charStream()
                                val type = object : TypeToken<ChildCard>() {}.type
                                // Gson reads the body stream into a ChildCard, and parseHeader
                                // then receives the response only if this step succeeds.
                                val childCard = Gson().fromJson<ChildCard>(reader, type)
                                networkManager.parseHeader(response)
                                model.handleApiResult<ChildCard>(
                                    ApiResult.Success(childCard),
                                    model._cardResponse
                                )
                            } catch (e: Exception) {
                                model.handleApiResult<ChildCard>(
                                    ApiResult.Error(
                                        Exception(
                                            "Parsing error: ${e.message}"
                                        )
                                    ), model._cardResponse
                                )
                            }
                        } ?: run {
                            // An empty success body becomes an Error, not a Success.
                            model.handleApiResult<ChildCard>(
                                ApiResult.Error(Exception("Response body is null")),
                                model._cardResponse
                            )
                        }
                    } else {
                        // Combines the status code and the reason phrase into the error text.
                        val errorMessage = networkManager.getErrorMessage(response.code(), response.message())
                        model.handleApiResult<ChildCard>(
                            ApiResult.Error(Exception(errorMessage)),
                            model._cardResponse
                        )
                    }
                }
            })
        } catch (e: Exception) {
            // Logged under the "UploadImage" tag; _cardResponse is left unchanged in this case.
            Log.e("UploadImage", "Error uploading image", e)
        }
    }
}
