/*
 * Retrofit callback that converts the raw ResponseBody of a profile request into an
 * ApiResult<ProfileModel> and passes it, with the view model's _profileResponse, to
 * handleApiResult. The endpoint string supplied at construction chooses between two paths. An
 * endpoint containing "promotions?category_id=2" is buffered into a string before parsing, and any
 * other endpoint is parsed directly from the body's character stream. Either way, a non-2xx status
 * becomes an error carrying networkManager.parseErrorMessage's text, and a null body becomes an
 * error. parseHeader runs only once parsing has succeeded.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.ProfileModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileResponseCallback(
    private val endpoint: String,
    private val networkManager: NetworkManager, val viewModel: DashboardViewModel,
) : Callback<ResponseBody> {
    /**
     * Invoked when no HTTP response arrived, such as on a connection failure or cancellation. The
     * Throwable is wrapped as is.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.handleApiResult<ProfileModel>(
            ApiResult.Error(t),
          viewModel._profileResponse
        )
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // The check is contains rather than equality, so extra path or query text around this
        // substring still selects the buffered path.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")

            // Only codes 200 to 299 count as successful. A 500, for example, yields an error whose
            // message is built from 500 and the status text.
            val bal = if (!response.isSuccessful) {
                ApiResult.Error(Exception(networkManager.parseErrorMessage(response.code(), response.message())))
            } else {
                response.body()?.let { body ->
                    try {
                        // Read the whole streaming response
                        val source = body.source()
                        val stringBuilder = StringBuilder()
                        // Each readString drains what is left in the source, and the loop ends
                        // once exhausted reports no more bytes, leaving the full body in the
                        // builder.
                        while (!source.exhausted()) {
                            stringBuilder.append(source.readString(Charsets.UTF_8))
                        }
                        val responseString = stringBuilder.toString()

                        // An empty string is reported as its own error, since Gson would return
                        // null for empty input instead of throwing.
                        if (responseString.isNotEmpty()) {
                            val parsedResponse: ProfileModel = Gson().fromJson(responseString, object : TypeToken<ProfileModel>() {}.type)
                            // Header parsing happens only after fromJson returned, so a body that
                            // fails to parse never reaches parseHeader.
                            networkManager.parseHeader(response)
                            ApiResult.Success(parsedResponse)
                        } else {
                            ApiResult.Error(Exception("Response body is empty"))
                        }
                    } catch (e: Exception) {
                        // Read failures on the stream and Gson failures both land here and are
                        // reported with the "Parsing error:" prefix.
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            }

            viewModel.handleApiResult<ProfileModel>(bal, viewModel._profileResponse)
        } else
        {

            Log.e("bigres", "default")

            val bal = if (!response.isSuccessful) {
                ApiResult.Error(Exception(networkManager.parseErrorMessage(response.code(), response.message())))
            } else {
                response.body()?.let { body ->
                    try {
                        // The character stream is decoded as Gson reads it, so the body is never
                        // held as a single string.
                        val reader = body.charStream()
                        val data = Gson().fromJson<ProfileModel>(
                            reader,
                            object : TypeToken<ProfileModel>() {}.type,
                        )
                        networkManager.parseHeader(response)
                        ApiResult.Success(data)
                    } catch (e: Exception) {
                        // This path reports the parse error without logging it.
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            }

            // Both paths deliver to the same _profileResponse, so exactly one result is handed on
            // per response.
            viewModel.handleApiResult<ProfileModel>(bal,  viewModel._profileResponse)
        }
    }
}
