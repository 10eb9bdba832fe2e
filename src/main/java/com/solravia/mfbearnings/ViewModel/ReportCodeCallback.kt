/*
 * Provides a reusable Retrofit callback that turns a raw response body into a ReportCode result
 * for the view model's _reportCodeResponse holder. The endpoint passed to the constructor only
 * selects the parsing route. Every path, including transport failure, ends in one handleApiResult
 * call.
 */
package com.solravia.mfbearnings.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mfbearnings.Model.ReportCode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The endpoint should be the one the call was built from, since it alone picks the branch in
 * onResponse.
 */
class ReportCodeCallback(
    private val endpoint: String,
    private val networkManager: NetworkManager,
    private val viewModel: TransactionViewModel
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Handle the response

        if (endpoint.contains("promotions?category_id=2")) {
            // Runs only when the endpoint contains promotions?category_id=2; the body is read
            // whole so an empty body can be reported separately.
            Log.e("bigres","here")
            val result = if(response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    try {
                        // string() reads the entire body into memory in one step, and the toString
                        // on the next line returns that same text.
                        val responseBodyString = responseBody.string()
                        val jsonData = responseBodyString.toString()
                        if (jsonData.isNotEmpty()) {
                            val modelObj = Gson().fromJson<ReportCode>(
                                jsonData,
                                object : TypeToken<ReportCode>() {}.type
                            )
                            // parseHeader runs only after the model is built, so parse errors skip
                            // it.
                            networkManager.parseHeader(response)
                            ApiResult.Success(modelObj)
                        } else {
                            ApiResult.Error(Exception("Response body is empty"))
                        }
                    } catch (e: Exception) {
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } else {
                    ApiResult.Error(Exception("Response body is null"))
                }
            }
            else {
                // An unsuccessful status never reads the body, and the error text is derived from
                // the message and code.
                val errorMessage = networkManager.getErrorMessage(response.message(), response.code())
                ApiResult.Error(Exception(errorMessage))
            }
            viewModel.handleApiResult(result, viewModel._reportCodeResponse)
        }else{
            Log.e("bigres","default")
            val result = if(response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    try {
                        // This route has no empty-body check, so whatever Gson does with empty
                        // input decides the result.
                        val jsonObj = Gson().fromJson<ReportCode>(responseBody.charStream(), object : TypeToken<ReportCode>() {}.type)
                        networkManager.parseHeader(response)
                        ApiResult.Success(jsonObj)
                    } catch (e: Exception) {
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                }
                else {
                    ApiResult.Error(Exception("Response body is null"))
                }
            }
            else {
                val errorMessage = networkManager.getErrorMessage(response.message(), response.code())
                ApiResult.Error(Exception(errorMessage))
            }
            viewModel.handleApiResult(result, viewModel._reportCodeResponse)
        }
    }

    /**
     * Called when no HTTP response exists, and the throwable is forwarded as the error unchanged.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Handle network errors
        
        viewModel.handleApiResult(ApiResult.Error(t), viewModel._reportCodeResponse)
    }
}
