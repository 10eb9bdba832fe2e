/*
 * Delivers the outcome of an asynchronous request for a child card list to the view model's
 * _cardlistResponse as an ApiResult<ChildCradList>. Whether the endpoint contains the
 * category_id=2 promotions query decides the reading path. On a match, the body is buffered into a
 * UTF-8 string and checked for emptiness; otherwise it is handed to Gson as a character stream.
 * Null-body, empty-body and success outcomes are published at once, followed by an early return.
 * Status and parse errors are carried out of the if expression and published at the end.
 * parseHeader is called only after Gson has produced an object.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Child.ChildCradList
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ChildCardListCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val viewModel: ChildViewModel
) : Callback<ResponseBody?> {

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        // Called instead of onResponse when no HTTP reply arrives; the throwable becomes the error
        // as is.
        viewModel.handleApiResult(ApiResult.Error<Nothing>(t), viewModel._cardlistResponse)
    }

    override fun onResponse(
        call: Call<ResponseBody?>,
        response: Response<ResponseBody?>
    ) {
        // A plain substring match on the whole endpoint, so any path or extra query text around
        // that fragment still selects this branch.
        val result: ApiResult<ChildCradList> = if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")

            // For example a 500 reply passes its reason phrase and 500 to getErrorMessage, and
            // that message becomes the error; no body is parsed.
            if (!response.isSuccessful) {
                ApiResult.Error(
                    Exception(
                        manager.getErrorMessage(response.message(), response.code())
                    )
                )
            } else {
                val responseBody = response.body()
                // A successful reply can still carry a null body; this is published at once and
                // the method returns, skipping the final publish.
                if (responseBody == null) {
                    viewModel.handleApiResult(
                        ApiResult.Error(Exception("Response body is null")),
                        viewModel._cardlistResponse
                    )
                    return
                }

                try {
                    val buffer = responseBody.source()
                    val builder = StringBuilder()
                    // Reads the body as UTF-8 until the source is exhausted.
                    while (!buffer.exhausted()) {
                        builder.append(buffer.readString(Charsets.UTF_8))
                    }
                    val jsonString = builder.toString()

                    // A body of zero bytes ends here, before Gson is involved.
                    if (jsonString.isEmpty()) {
                        viewModel.handleApiResult(
                            ApiResult.Error(Exception("Response body is empty")),
                            viewModel._cardlistResponse
                        )
                        return
                    }

                    val gson = Gson()
                    val type = object : TypeToken<ChildCradList>() {}.type
                    val viewDataObj =
                        gson.fromJson<ChildCradList>(jsonString, type)

                    // Header handling happens only after a successful parse and before the success
                    // is published; since it sits inside the try, a failure there is reported as a
                    // parsing error.
                    manager.parseHeader(response)
                    viewModel.handleApiResult(
                        ApiResult.Success(viewDataObj),
                        viewModel._cardlistResponse
                    )
                    return
                } catch (e: Exception) {
                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                    // Evaluated as the catch block's value; together with the non-success case,
                    // this is the only way result gets assigned in this branch.
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        } else {
            Log.e("bigres", "default")
            if (!response.isSuccessful) {
                ApiResult.Error(
                    Exception(
                        manager.getErrorMessage(response.message(), response.code())
                    )
                )
            } else {
                val responseBody = response.body()
                if (responseBody == null) {
                    viewModel.handleApiResult(
                        ApiResult.Error(Exception("Response body is null")),
                        viewModel._cardlistResponse
                    )
                    return
                }
                try {
                    // This branch streams the body into Gson without buffering or an emptiness
                    // check.
                    val jsonReader = responseBody.charStream()
                    val gson = Gson()

                    val type: Type =
                        object : TypeToken<ChildCradList>() {}.type
                    val viewDataObj =
                        gson.fromJson<ChildCradList>(jsonReader, type)
                    manager.parseHeader(response)
                    viewModel.handleApiResult(
                        ApiResult.Success(viewDataObj),
                        viewModel._cardlistResponse
                    )
                    return
                } catch (e: Exception) {
                    // The exception here is wrapped without being logged.
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        }
        // Publishes whichever error kind was collected above.
        viewModel.handleApiResult(result, viewModel._cardlistResponse)
    }


}
