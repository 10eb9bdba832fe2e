/*
 * Handles the reply to a profile-photo upload and turns each outcome into an ApiResult for the
 * view model's _uploadImageResponse. A non-success status, a missing body and any read or parse
 * failure each become an Error. A parsed body becomes a Success after its headers go to
 * parseHeader. Both failure and response end by switching the shared NetworkManager back to
 * BASE_URL, so later requests do not keep the upload's base URL.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.LimitsandPending.ProfileModel.UploadImageResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UploadProfilePhotoCallback(
    private val manager: NetworkManager,
    private val model: TransactionViewModel
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t), model._uploadImageResponse)
        NetworkManager.instance.switchUrl(Constants.BASE_URL)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (!response.isSuccessful) {

            // error message built from the response message and status code
            val failMsg = manager.getFailResponseMsg(response.message(), response.code())

            // For example, a 500 reply becomes an Error whose text comes from
            // manager.getFailResponseMsg with the status message and code 500.
            val apiResult = ApiResult.Error<UploadImageResponse?>(Exception(failMsg))
            model.handleApiResult(apiResult, model._uploadImageResponse)

        } else {

            val responseBody = response.body()

            if (responseBody != null) {
                try {
                    // Parse the JSON manually
                    val gson = Gson()
                    // The body can be read only once, so it is parsed straight from this stream.
                    val reader = responseBody.charStream()
                    val type = object : TypeToken<UploadImageResponse>() {}.type
                    // Gson returns null for an empty document, so a Success here can carry a null
                    // response.
                    val responseData: UploadImageResponse? = gson.fromJson(reader, type)

                    // Check headers
                    manager.parseHeader(response)

                    // Forward the parsed UploadImageResponse
                    val apiResult = ApiResult.Success(responseData)
                    model.handleApiResult(apiResult, model._uploadImageResponse)

                } catch (ex: Exception) {
                    // This also catches failures from parseHeader, so a header problem is reported
                    // as a parsing error even when the JSON itself was valid.
                    val error = ApiResult.Error<UploadImageResponse?>(Exception("Parsing error: ${ex.message}"))
                    model.handleApiResult(error, model._uploadImageResponse)
                }

            } else {
                val error = ApiResult.Error<UploadImageResponse?>(Exception("Response body is null"))
                model.handleApiResult(error, model._uploadImageResponse)
            }
        }

        // reset base URL
        NetworkManager.instance.switchUrl(Constants.BASE_URL)
    }
}
