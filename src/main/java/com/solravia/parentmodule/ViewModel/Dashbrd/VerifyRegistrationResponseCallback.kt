/*
 * Turns the reply to the registration verification request into an ApiResult and passes it to
 * viewModel.handleApiResult, with viewModel._verifyRegResponse as the target. Retrofit invokes
 * onFailure when the call produced no HTTP answer and onResponse when it did. In onResponse the
 * endpoint decides how the body is read. If it contains "promotions?category_id=2", the body is
 * read into a string and checked for emptiness first; otherwise it is streamed to Gson through a
 * reader. Each path parses a VerifyToken, calls manager.parseHeader only after a parse that did
 * not throw, and turns every problem into ApiResult.Error.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.WalkThrough.VerifyToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * verifyRegistrationRequest passes the endpoint it called and the NetworkManager that built the
 * call.
 */
class VerifyRegistrationResponseCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val viewModel: DashboardViewModel
) : Callback<ResponseBody> {

    /**
     * A failed call, for instance one that timed out, forwards its own Throwable, so callers see
     * the original type and stack.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.handleApiResult(
            result = ApiResult.Error(
                error = t
            ),
            liveData = viewModel._verifyRegResponse
        )
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        // Only the presence of this exact substring matters; the rest of the endpoint is ignored.
        if(endpoint.contains("promotions?category_id=2")){
            Log.e("bigres", "here")
            if (response.isSuccessful) {
                val responseBody = response.body()

                // A 2xx status with a null body is still reported as an error.
                if (responseBody == null) {
                    viewModel.handleApiResult(
                        result = ApiResult.Error(
                            error = Exception("Response body is null")
                        ),
                        liveData = viewModel._verifyRegResponse
                    )
                } else {
                    // One catch covers reading, parsing and header handling, so a failure in any
                    // of them is reported as a parsing error.
                    try {
                        val source = responseBody.source()  // Get the source from ResponseBody
                        val bufferedSource = source.buffer()  // Buffer of the source
                        val stringBuilder = StringBuilder()
                        // readString consumes all remaining bytes, so a single pass usually
                        // empties the source.
                        while (!bufferedSource.exhausted()) {
                            stringBuilder.append(bufferedSource.readString(Charsets.UTF_8))
                        }
                        val responseString = stringBuilder.toString()


                        // Checking for an empty string here gives a clear "Response body is empty"
                        // error instead of passing nothing to Gson.
                        if (responseString.isNotEmpty()) {
                            // VerifyRegistrationStringTypeToken and
                            // VerifyRegistrationReaderTypeToken both stand for VerifyToken, so the
                            // two paths produce the same type.
                            val type = VerifyRegistrationStringTypeToken().type
                            val gson = Gson()
                            val parsedData: VerifyToken = gson.fromJson(responseString, type)
                            manager.parseHeader(response)
                            viewModel.handleApiResult(
                                result = ApiResult.Success(parsedData),
                                liveData = viewModel._verifyRegResponse
                            )

                        } else {
                            viewModel.handleApiResult(
                                result = ApiResult.Error(
                                    error = Exception("Response body is empty")
                                ),
                                liveData = viewModel._verifyRegResponse
                            )
                        }
                    } catch (e: Exception) {
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        viewModel.handleApiResult(
                            result = ApiResult.Error(
                                error = Exception("Parsing error: ${e.message}")
                            ),
                            liveData = viewModel._verifyRegResponse
                        )
                    }
                }


            } else {
                // For example, a 401 answer passes its status message and 401 to getErrorMessage,
                // whose text becomes the error message.
                val errorMessage = manager.getErrorMessage(response.message(), response.code())
                viewModel.handleApiResult(
                    result = ApiResult.Error(
                        error = Exception(errorMessage)
                    ),
                    liveData = viewModel._verifyRegResponse
                )

            }
        }
        else{
            Log.e("bigres", "default")
            if (response.isSuccessful) {
                response.body()?.let {
                    try {
                        // Gson reads the body directly as a character stream, with no empty check
                        // before parsing.
                        val reader = it.charStream()
                        val gson = Gson()
                        val type = VerifyRegistrationReaderTypeToken().type
                        val parsedData = gson.fromJson<VerifyToken>(reader,type)
                        // This is reached only when fromJson returned without throwing.
                        manager.parseHeader(response)
                        viewModel.handleApiResult(
                            result = ApiResult.Success(parsedData),
                            liveData = viewModel._verifyRegResponse
                        )
                    } catch (e: Exception) {
                        // The caught exception itself is dropped; only its message survives in the
                        // new one.
                        viewModel.handleApiResult(
                            result = ApiResult.Error(
                                error = Exception("Parsing error: ${e.message}")
                            ),
                            liveData = viewModel._verifyRegResponse
                        )
                    }
                } ?: viewModel.handleApiResult(
                    result = ApiResult.Error(
                        error = Exception("Response body is null")
                    ),
                    liveData = viewModel._verifyRegResponse
                )
            } else {
                viewModel.handleApiResult(
                    result = ApiResult.Error(
                        error = Exception(manager.getErrorMessage(response.message(), response.code()))
                    ),
                    liveData = viewModel._verifyRegResponse
                )
            }
        }
    }
}
