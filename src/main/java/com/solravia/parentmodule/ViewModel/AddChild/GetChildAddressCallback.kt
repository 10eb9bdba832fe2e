/*
 * Turns the outcome of an enqueued Retrofit call into an ApiResult<ChildAddressProfile> and hands
 * it to ChildViewModel.handleApiResult with the model's _childAddressResponse holder. Transport
 * failures, HTTP error statuses, null or empty bodies, parse exceptions and parsed profiles each
 * produce their own report. onResponse picks one of two body readers by testing the endpoint text.
 * One path buffers the whole body into a string and checks it for emptiness; the other streams it
 * straight into Gson. Successful responses report from inside their branch and return early, so
 * only HTTP errors reach the shared report at the end.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.Child.ChildAddressProfile
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetChildAddressCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: ChildViewModel
) : Callback<ResponseBody> {

    /**
     * The Throwable is wrapped so that ApiResult.Error always receives an Exception, even when t
     * is an Error rather than an Exception.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val error = ApiResult.Error<ChildAddressProfile>(Exception(t))
        model.handleApiResult(error, model._childAddressResponse)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val result: ApiResult<ChildAddressProfile> = when {
            // This is a plain substring test, so any endpoint containing this text anywhere takes
            // the buffered-string path.
            endpoint.contains("promotions?category_id=2") -> {
                Log.e("bigres", "here")
                when {
                    !response.isSuccessful -> {
                        val message = response.message()
                        val code = response.code()
                        val errorText = manager.buildError(response, message, code)
                        val error = Exception(errorText)
                        ApiResult.Error(error)
                    }

                    else -> {
                        // A successful response with no body is reported here and onResponse
                        // returns, so the report at the bottom of the method does not run a second
                        // time.
                        val body = response.body() ?: run {
                            model.handleApiResult(
                                ApiResult.Error(Exception("Response body is null")),
                                model._childAddressResponse
                            )
                            return
                        }

                        // The try expression becomes onResponse's Unit return value, so after a
                        // successful response control never reaches the shared report below.
                        return try {
                            val bufferedSource = body.source()
                            // Reads the whole body as UTF-8
                            val jsonString = StringBuilder().apply {
                                val buffer = bufferedSource
                                // readString consumes the source through to its end, so the loop
                                // normally makes one pass; a zero-length body skips it and leaves
                                // the builder empty.
                                while (!buffer.exhausted()) {
                                    append(buffer.readString(Charsets.UTF_8))
                                }
                            }.toString()

                            // An empty body is reported as its own error instead of being handed
                            // to Gson.
                            if (jsonString.isNotEmpty()) {
                                val gson = Gson()
                                val parsedData = gson.fromJson<ChildAddressProfile>(
                                    jsonString,
                                    object : TypeToken<ChildAddressProfile>() {}.type
                                )
                                // Headers are read only after Gson returned without throwing, so a
                                // malformed body never reaches parseHeader.
                                manager.parseHeader(response)
                                model.handleApiResult(
                                    ApiResult.Success(parsedData),
                                    model._childAddressResponse
                                )
                            } else {
                                model.handleApiResult(
                                    ApiResult.Error(Exception("Response body is empty")),
                                    model._childAddressResponse
                                )
                            }
                        } catch (e: Exception) {
                            // Any failure while reading or parsing is logged with its stack trace,
                            // then reported as a parsing error carrying the original message.
                            Log.e("Error", "Exception while reading response: ${e.message}", e)
                            model.handleApiResult(
                                ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                model._childAddressResponse
                            )
                        }
                    }
                }
            }

            else -> {
                Log.e("bigres", "default")
                when {
                    !response.isSuccessful -> {
                        val message = response.message()
                        val code = response.code()
                        val errorText = manager.buildError(response, message, code)
                        val error = Exception(errorText)
                        ApiResult.Error(error)
                    }

                    else -> {
                        val body = response.body() ?: run {
                            model.handleApiResult(
                                ApiResult.Error(Exception("Response body is null")),
                                model._childAddressResponse
                            )
                            return
                        }
                        return try {
                            // This path streams the body's characters straight into Gson with no
                            // emptiness check. Unlike the buffered path, it does not log the
                            // exception before reporting it.
                            val gson = Gson()
                            val bodyString = gson.fromJson<ChildAddressProfile>(
                                body.charStream(),
                                object : TypeToken<ChildAddressProfile>() {}.type
                            )
                            manager.parseHeader(response)
                            model.handleApiResult(
                                ApiResult.Success(bodyString),
                                model._childAddressResponse
                            )
                        } catch (e: Exception) {
                            val errorText = "Parsing error: ${e.message}"
                            val error = Exception(errorText)
                            model.handleApiResult(
                                ApiResult.Error(error),
                                model._childAddressResponse
                            )
                        }
                    }
                }
            }
        }
        // Only non-successful responses get here, carrying the Error built from buildError in one
        // of the two !isSuccessful branches.
        model.handleApiResult(result, model._childAddressResponse)
    }
}
