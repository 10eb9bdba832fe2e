/*
 * Receives the response to a physical-card request and publishes a ChildPhysicalCardList, or an
 * error, to the view model's _cardTypeResponse. The requestUrl given at construction decides how
 * the body is read. NetworkManager supplies header parsing and error text, and
 * ChildViewModel.handleApiResult does the publishing. HTTP errors, empty or null bodies, parse
 * exceptions and transport failures all become ApiResult.Error.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Child.ChildPhysicalCardList
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * requestUrl is only inspected, never requested, so the caller must pass the same URL used to
 * build the call for the intended reading branch to run.
 */
class FetchCardPhysicalCallback(
    private val requestUrl: String,
    private val networkManager: NetworkManager,
    private val viewModel: ChildViewModel
) : retrofit2.Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        // A URL containing promotions?category_id=2 buffers the whole body as text before parsing,
        // and any other URL streams it.
        if (requestUrl.contains("promotions?category_id=2")) {
            Log.e("bigres","here")
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    try {
                        val source = responseBody.source()
                        val bufferedSource = source
                        val sb = StringBuilder()
                        // readString drains the entire remaining source, so this loop usually runs
                        // once.
                        while (!bufferedSource.exhausted()) {
                            val chunk = bufferedSource.readString(Charsets.UTF_8)
                            sb.append(chunk) 
                        }
                        val rawJson = sb.toString() // Get raw JSON
                        if (rawJson.isNotEmpty()) {
                            // Manually parse using Gson
                            val type = object : TypeToken<ChildPhysicalCardList>() {}.type
                            val childCardList: ChildPhysicalCardList = Gson().fromJson(rawJson, type)
                            // parseHeader runs only after Gson succeeds, so a malformed body
                            // leaves the headers unparsed.
                            networkManager.parseHeader(response)
                            viewModel.handleApiResult(ApiResult.Success(childCardList), viewModel._cardTypeResponse)
                        } else {
                            viewModel.handleApiResult(ApiResult.Error(Exception("Response body is empty")), viewModel._cardTypeResponse)
                        }
                    } catch (e: Exception) {
                        // Only this branch logs the exception. Its message becomes part of the
                        // Error text, for example "Parsing error: null" when the exception carries
                        // no message.
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        viewModel.handleApiResult(ApiResult.Error(Exception("Parsing error: ${e.message}")), viewModel._cardTypeResponse)
                    }
                } else {
                    viewModel.handleApiResult(ApiResult.Error(Exception("Response body is null")), viewModel._cardTypeResponse)
                }
            } else {
                // Failed status codes skip the body entirely and report NetworkManager's message
                // for that code.
                val errorMessage = networkManager.getApiErrorMessage(response.code(), response.message())
                viewModel.handleApiResult(ApiResult.Error(Exception(errorMessage)), viewModel._cardTypeResponse)
            }
        }else{
            Log.e("bigres","default")
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    try {
                        val reader = responseBody.charStream() // Stream-based parsing
                        val type = object : TypeToken<ChildPhysicalCardList>() {}.type
                        val childCardList: ChildPhysicalCardList = Gson().fromJson(reader, type)
                        networkManager.parseHeader(response)
                        viewModel.handleApiResult(ApiResult.Success(childCardList), viewModel._cardTypeResponse)
                    } catch (e: Exception) {
                        viewModel.handleApiResult(ApiResult.Error(Exception("Parsing error: ${e.message}")), viewModel._cardTypeResponse)
                    }
                } else {
                    viewModel.handleApiResult(ApiResult.Error(Exception("Response body is null")), viewModel._cardTypeResponse)
                }
            } else {
                val errorMessage = networkManager.getApiErrorMessage(response.code(), response.message())
                viewModel.handleApiResult(ApiResult.Error(Exception(errorMessage)), viewModel._cardTypeResponse)
            }
        }

    }

    /**
     * Transport failures forward the Throwable itself rather than wrapping it in a new Exception.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.handleApiResult(ApiResult.Error(t), viewModel._cardTypeResponse)
    }
}
