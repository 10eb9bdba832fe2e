/*
 * Maps the reply to the save-address request onto an ApiResult<ChildCard> and passes it, with
 * _cardAddResponse, to the model's handleApiResult. Transport failures are forwarded as Errors,
 * and non-2xx replies become Errors carrying the manager's message for the status. A 2xx body is
 * parsed with Gson, either from a drained UTF-8 string with an emptiness check or straight from
 * the character stream. The choice depends on whether the endpoint contains a fixed promotions
 * query. manager.parseHeader runs only after parsing succeeds.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Child.ChildCard

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response


/**
 * The endpoint only selects a parsing branch. The model supplies _cardAddResponse and
 * handleApiResult for every outcome.
 */
internal class SaveAddressCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: ChildViewModel
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t), model._cardAddResponse)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // This is a substring check. Any endpoint that lacks the text uses the stream-based branch
        // below.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            val apiResult: ApiResult<ChildCard> = if (response.isSuccessful) {
                val responseBody = response.body()
                // A 2xx reply whose body() is null skips this block and falls to the Elvis, which
                // produces a "Response body is null" Error.
                responseBody?.let {
                    try {
                        val source = it.source()
                        // The body is read in repeated readString calls until the source is
                        // exhausted, giving one complete UTF-8 string before the emptiness test.
                        val reader = source.run {
                            buildString {
                                while (!exhausted()) append(readString(Charsets.UTF_8))
                            }
                        }

                        // An empty string is reported as an Error here instead of being passed to
                        // Gson.
                        val result: ApiResult<ChildCard> = if (reader.isNotEmpty()) {
                            val type = object : TypeToken<ChildCard>() {}.type
                            // Because parseHeader sits in also, the headers are read only when
                            // fromJson succeeded.
                            val data = Gson().fromJson<ChildCard>(reader, type).also {
                                manager.parseHeader(response)
                            }
                            ApiResult.Success(data)
                        } else ApiResult.Error(Exception("Response body is empty"))

                        // Handled inside the try so a failure here is reported as a parsing error
                        model.handleApiResult(result, model._cardAddResponse)
                        // The return exits onResponse, so the handleApiResult at the end of the
                        // branch is not reached and each reply is reported once.
                        return
                    } catch (e: Exception) {
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        // A failure while reading, parsing or delivering yields this Error as the
                        // let block's value, and the final handleApiResult publishes it.
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            } else {
                // For example, a 401 reply hands its status message and 401 to the manager, and
                // the returned text becomes the Error's message.
                val errorMessage = manager.getErrorMessage(response.message(), response.code())
                ApiResult.Error(Exception(errorMessage))
            }

            model.handleApiResult(apiResult, model._cardAddResponse)
        } else {
            Log.e("bigres", "default")
            val apiResult: ApiResult<ChildCard> = if (response.isSuccessful) {
                val responseBody = response.body()
                responseBody?.let {
                    try {
                        // Gson consumes the character stream directly, so this branch has no
                        // separate empty-body result.
                        val reader = it.charStream()
                        val type = object : TypeToken<ChildCard>() {}.type
                        val data = Gson().fromJson<ChildCard>(reader, type).also {
                            manager.parseHeader(response)
                        }

                        // Handled inside the try so a failure here is reported as a parsing error
                        model.handleApiResult(ApiResult.Success(data), model._cardAddResponse)
                        return
                    } catch (e: Exception) {
                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                    }
                } ?: ApiResult.Error(Exception("Response body is null"))
            } else {
                val errorMessage = manager.getErrorMessage(response.message(), response.code())
                ApiResult.Error(Exception(errorMessage))
            }

            // This is reached only for the null-body, parse-error and non-2xx cases, since a
            // successful parse has already returned.
            model.handleApiResult(apiResult, model._cardAddResponse)
        }
    }
}
