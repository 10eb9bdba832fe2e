/*
 * Converts a Retrofit response for quick links into an ApiResult of QuickLinks and delivers it to
 * ParentDashboardVM.handleApiResult with _quickLinksResponse as the target. A substring test on
 * apiEndPoint picks one of two read paths. When the endpoint contains promotions?category_id=2,
 * the body is copied into a string through a peeked source before Gson parses it. Otherwise Gson
 * parses the character stream directly. Header parsing follows a successful parse only, while HTTP
 * errors and call failures are turned into errors by NetworkManager.
 */
package com.solravia.parentmodule.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.YourChildDashboard.QuickLinks
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickLinksCallback(
    private val apiEndPoint: String,
    private val networkManager: NetworkManager,
    private val viewModel: ParentDashboardVM
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // An endpoint such as promotions?category_id=25 also contains this text, so it is read
        // through the peek path too.
        val result = if (apiEndPoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    try {
                        // Peeking lets the bytes be read without consuming the body's underlying
                        // source.
                        val bufferedSource = responseBody.source().peek()
                        val builder = StringBuilder()
                        // The peeked body is read to its end in one pass.
                        while (!bufferedSource.exhausted()) {
                            builder.append(bufferedSource.readString(Charsets.UTF_8))
                        }
                        val fullResponse = builder.toString()

                        // The emptiness check is done on the decoded string before any JSON
                        // parsing is attempted.
                        if (fullResponse.isNotEmpty()) {
                            val data = Gson().fromJson<QuickLinks>(fullResponse, object : TypeToken<QuickLinks>() {}.type)
                            networkManager.parseHeader(response)
                            ApiResult.Success(data)
                        } else {
                            ApiResult.Error(Exception("Response body is empty"))
                        }
                    } catch (e: Exception) {
                        // This catch covers both reading the source and Gson parsing, and both are
                        // reported with the same Parsing error prefix.
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } else {
                    ApiResult.Error(Exception("Response body is null"))
                }
            } else {
                // A non-successful status is turned into an Exception whose text comes from
                // networkManager.parseError.
                ApiResult.Error(Exception(networkManager.parseError(response.message(), response.code())))
            }
        } else {
            Log.e("bigres", "default")
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    try {
                        // Gson reads the character stream here, and parseHeader is skipped
                        // whenever parsing throws.
                        val data = Gson().fromJson<QuickLinks>(responseBody.charStream(), object : TypeToken<QuickLinks>() {}.type)
                        networkManager.parseHeader(response)
                        ApiResult.Success(data)
                    } catch (e: Exception) {
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } else {
                    ApiResult.Error(Exception("Response body is null"))
                }
            } else {
                ApiResult.Error(Exception(networkManager.parseError(response.message(), response.code())))
            }
        }
        viewModel.handleApiResult(result, viewModel._quickLinksResponse)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Failures are mapped by networkManager.onFailure and end up in the same
        // _quickLinksResponse target as responses.
        val result = networkManager.onFailure<Nothing>(call, t)
        viewModel.handleApiResult(result, viewModel._quickLinksResponse)
    }
}
