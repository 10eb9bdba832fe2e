/*
 * Turns the response of a limit configuration request into an ApiResult for the dashboard view
 * model. The result is delivered through viewModel.handleApiResult, with
 * viewModel._limitsliderResponse as the target. Retrofit calls onFailure when no HTTP answer
 * arrived and onResponse when one did. onResponse reads the body in one of two ways, chosen by
 * whether the endpoint contains "promotions?category_id=2": as a whole string, or streamed through
 * a character reader. Both ways parse a LimitSliderAmount, using two type token classes that name
 * the same type, and call manager.parseHeader only after parsing succeeds.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.YourChildDashboard.LimitSliderAmount
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * endpoint only steers the reading path; manager supplies header parsing and error text.
 */
class LimitConfigResponseCallback(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val viewModel: DashboardViewModel
) : Callback<ResponseBody> {

    /**
     * The Throwable reaches the view model as it is, without the message wrapping used for the
     * other errors.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.handleApiResult(
            result = ApiResult.Error(
                error = t
            ),
            liveData = viewModel._limitsliderResponse
        )
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        // This is a plain substring test, so the query text must appear exactly as written for
        // this branch to run.
        if(endpoint.contains("promotions?category_id=2")){
            Log.e("bigres", "here")
            if (response.isSuccessful) {
                val responseBody = response.body()

                // A successful status with no body still counts as an error.
                if (responseBody == null) {
                    viewModel.handleApiResult(
                        result = ApiResult.Error(
                            error = Exception("Response body is null")
                        ),
                        liveData = viewModel._limitsliderResponse
                    )
                } else {
                    // This covers both reading and parsing, so any failure here ends as a "Parsing
                    // error" result.
                    try {
                        val source = responseBody.source()  // Get the source from ResponseBody
                        val bufferedSource = source.buffer()  // Buffer of the source
                        val stringBuilder = StringBuilder()
                        // The loop ends once the source is exhausted; one readString call normally
                        // drains it.
                        while (!bufferedSource.exhausted()) {
                            stringBuilder.append(bufferedSource.readString(Charsets.UTF_8))
                        }
                        val responseString = stringBuilder.toString()


                        if (responseString.isNotEmpty()) {
                            // LimitConfigStringTypeToken and the token used in the streaming
                            // branch both resolve to LimitSliderAmount.
                            val type = LimitConfigStringTypeToken().type
                            val gson = Gson()
                            val parsedData: LimitSliderAmount = gson.fromJson(responseString, type)
                            // Header parsing waits until the body has parsed without throwing.
                            manager.parseHeader(response)
                            viewModel.handleApiResult(
                                result = ApiResult.Success(parsedData),
                                liveData = viewModel._limitsliderResponse
                            )

                        } else {
                            viewModel.handleApiResult(
                                result = ApiResult.Error(
                                    error = Exception("Response body is empty")
                                ),
                                liveData = viewModel._limitsliderResponse
                            )
                        }
                    } catch (e: Exception) {
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        viewModel.handleApiResult(
                            result = ApiResult.Error(
                                error = Exception("Parsing error: ${e.message}")
                            ),
                            liveData = viewModel._limitsliderResponse
                        )
                    }
                }


            } else {
                // manager.getErrorMessage builds the text from the status message and code, such
                // as the message and 500 for a server error.
                val errorMessage = manager.getErrorMessage(response.message(), response.code())
                viewModel.handleApiResult(
                    result = ApiResult.Error(
                        error = Exception(errorMessage)
                    ),
                    liveData = viewModel._limitsliderResponse
                )

            }
        }
        else{
            Log.e("bigres", "default")
            if (response.isSuccessful) {
                response.body()?.let {
                    try {
                        // charStream lets Gson read the body as it arrives, without first building
                        // a string; an empty body is not checked here.
                        val reader = it.charStream()
                        val gson = Gson()
                        val type = LimitConfigReaderTypeToken().type
                        val parsedData = gson.fromJson<LimitSliderAmount>(reader,type)
                        manager.parseHeader(response)
                        viewModel.handleApiResult(
                            result = ApiResult.Success(parsedData),
                            liveData = viewModel._limitsliderResponse
                        )
                    } catch (e: Exception) {
                        // The new Exception carries only the original message, not the original
                        // exception.
                        viewModel.handleApiResult(
                            result = ApiResult.Error(
                                error = Exception("Parsing error: ${e.message}")
                            ),
                            liveData = viewModel._limitsliderResponse
                        )
                    }
                } ?: viewModel.handleApiResult(
                    result = ApiResult.Error(
                        error = Exception("Response body is null")
                    ),
                    liveData = viewModel._limitsliderResponse
                )
            } else {
                viewModel.handleApiResult(
                    result = ApiResult.Error(
                        error = Exception(manager.getErrorMessage(response.message(), response.code()))
                    ),
                    liveData = viewModel._limitsliderResponse
                )
            }
        }
    }
}
