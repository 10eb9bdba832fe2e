/*
 * Turns the outcome of a block-type request into an ApiResult<BlockType> and passes it to
 * ParentDashboardVM.handleApiResult along with _blockTypeResponse. Transport failures arrive in
 * onFailure. Completed exchanges arrive in onResponse, which picks a parsing path by testing the
 * endpoint string the callback was built with. Both paths parse with Gson and call
 * NetworkManager.parseHeader only after a parse succeeds. Non-2xx codes become an error message
 * built by NetworkManager.getErrorMessage.
 */
package com.solravia.parentmodule.ViewModel

import android.util.Log
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Pcard.BlockType
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * endpoint should be the URL the call was sent to; its only use is to steer which parsing path
 * onResponse takes.
 */
class BlockTypeCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val viewModel: ParentDashboardVM) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // No response exists on this path, so the throwable itself becomes the error result.
        val result = ApiResult.Error<Nothing>(t)
        viewModel.handleApiResult(result, viewModel._blockTypeResponse)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // This is a plain substring test, so ".../promotions?category_id=2&page=1" and even
        // ".../promotions?category_id=20" take the string path, and any other URL takes the reader
        // path.
        val result: ApiResult<BlockType> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")

            // promotions endpoint: read the whole body into a string
            if (response.isSuccessful) {
                val bodyResponse = response.body()
                if (bodyResponse != null) {
                    try {
                        val bufferedSource = bodyResponse.source()
                        val responseString = StringBuilder()
                        // Keeps appending until bufferedSource.exhausted() returns true, so the whole body
                        // sits in memory before parsing.
                        while (!bufferedSource.exhausted()) {
                            responseString.append(bufferedSource.readString(Charsets.UTF_8))
                        }
                        val jsonResponse = responseString.toString()
                        if (jsonResponse.isNotEmpty()) {
                            val getData =
                                Gson().fromJson<BlockType>(jsonResponse, BlockTypeStringTypeToken().type)
                            // Headers are parsed only once Gson has produced a BlockType, so a
                            // body that fails to parse never reaches parseHeader.
                            manager.parseHeader(response)
                            viewModel.handleApiResult(
                                ApiResult.Success(getData),
                                viewModel._blockTypeResponse
                            )
                        } else {
                            viewModel.handleApiResult(
                                ApiResult.Error(Exception("Response body is empty")),
                                viewModel._blockTypeResponse
                            )
                        }
                        // The string path has already reported its success or empty-body result,
                        // so it returns here to skip the shared call at the end; only its catch
                        // and else branches fall through to that call.
                        return
                    } catch (ex: Exception) {
                        Log.e("Error", "Exception while reading response: ${ex.message}", ex)
                        ApiResult.Error(Exception("Parsing error: ${ex.message}"))
                    }
                } else {
                    ApiResult.Error(Exception("Response body is null"))
                }
            } else {
                // isSuccessful covers codes 200 to 299; any other code, such as 404, is reported
                // through the manager's message built from the code and status text.
                ApiResult.Error(Exception(manager.getErrorMessage(response.code(), response.message())))
            }
        } else {
            Log.e("bigres", "default")

            // other endpoints: deserialize straight from the body's reader
            if (response.isSuccessful) {
                val bodyResponse = response.body()
                if (bodyResponse != null) {
                    try {
                        val getData =
                            Gson().fromJson<BlockType>(bodyResponse.charStream(), BlockTypeReaderTypeToken().type)
                            manager.parseHeader(response)
                        ApiResult.Success(getData)
                    } catch (ex: Exception) {
                        ApiResult.Error(Exception("Parsing error: ${ex.message}"))
                    }
                } else {
                    ApiResult.Error(Exception("Response body is null"))
                }
            } else {
                ApiResult.Error(Exception(manager.getErrorMessage(response.code(), response.message())))
            }
        }
        // This is the single reporting point for every result that the string path has not already
        // delivered itself.
        viewModel.handleApiResult(result, viewModel._blockTypeResponse)
    }
}
