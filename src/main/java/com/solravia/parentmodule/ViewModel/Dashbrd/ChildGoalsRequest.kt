/*
 * Adds a DashboardViewModel extension that fetches all goals of one child with a body-less GET and
 * publishes the outcome to _allChildGoalsResponse. The call is built through the NetworkManager
 * singleton and run asynchronously with an inline Retrofit callback. Failures without a response
 * are formatted by ErrorFormatter, and HTTP errors take their text from ApiErrorHelper. A
 * successful body is parsed into ViewAllChildGoals either from a peeked string or from a character
 * stream, depending on the endpoint text. Header parsing through the manager runs only after a
 * parse succeeds.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.YourChildDashboard.ViewAllChildGoals
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiErrorHelper
import unnamed.ErrorFormatter
import unnamed.NoBody

/**
 * Returns at once after enqueueing. The result arrives later through handleApiResult, so callers
 * must observe _allChildGoalsResponse rather than expect a value here.
 */
fun DashboardViewModel.requestAllChildGoals (childId: String) {
    try{
        val manager = NetworkManager.getInstance()
        // The endpoint is captured by the callback below and tested again in onResponse to choose
        // the parsing path.
        val endpoint = Constants.getAllChildGoals(childId)

        val headers = mapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        )

        // NoBody is passed as the body together with the GET method string and a null final
        // argument to createCall.
        val body: Any = NoBody
        val call = manager.createCall(
            manager.createService(), endpoint, HttpMethod.GET.toString(), headers, body, null
        )
        // Retrofit invokes exactly one of these two methods for this call.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // The call and the Throwable are both handed to ErrorFormatter, which builds the
                // ApiResult given to handleApiResult.
                val apiResult = ErrorFormatter.createError(call, "call", t, "t", t)
                handleApiResult(apiResult, _allChildGoalsResponse)
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // This substring test also matches longer text such as category_id=25.
                if (endpoint.contains("promotions?category_id=2")) { // promotions endpoint: read the whole body into a string
                    Log.e("bigres", "here")

                    if (!response.isSuccessful) {
                        // The status code travels with the response so the helper can build the
                        // message. For example, a 500 reply reaches here because isSuccessful only
                        // accepts 200 to 299.
                        val errorMessage = ApiErrorHelper.errorMessage(response, "message(...)", manager, response.code())
                        val apiResult = ApiResult.Error(Exception(errorMessage)) // Convert string error to Exception
                        handleApiResult(apiResult, _allChildGoalsResponse)
                        return
                    }

                    val responseBody = response.body()
                    if (responseBody == null) {
                        val apiResult = ApiResult.Error(Exception("Response body is null"))
                        handleApiResult(apiResult, _allChildGoalsResponse)
                        return
                    }

                    try {
                        // read from a peeked copy of the body
                        val inputStream = responseBody.source().peek()
                        val stringBuilder = StringBuilder()

                        // readString drains what is left, so the loop body usually runs once.
                        // Reading through peek leaves the original body source untouched.
                        while (!inputStream.exhausted()) {
                            stringBuilder.append(inputStream.readString(Charsets.UTF_8))
                        }

                        val jsonString = stringBuilder.toString()

                        val apiResult = if (jsonString.isNotEmpty()) {
                            // Parse JSON string to your model
                            val data = Gson().fromJson<ViewAllChildGoals>(jsonString, object : TypeToken<ViewAllChildGoals>() {}.type)
                            // If Gson throws on malformed JSON, this line is skipped and the catch
                            // block posts a parsing error instead.
                            manager.parseHeader(response)
                            ApiResult.Success(data)
                        } else {
                            ApiResult.Error(Exception("Response body is empty"))
                        }

                        handleApiResult(apiResult, _allChildGoalsResponse)
                    } catch (e: Exception) {
                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                        val apiResult = ApiResult.Error(Exception("Parsing error: ${e.message}"))
                        handleApiResult(apiResult, _allChildGoalsResponse)
                    }
                } else { // Handle all other requests
                    Log.e("bigres", "default")
                    if (!response.isSuccessful) {
                        val erMsg = ApiErrorHelper.errorMessage(response, "message(...)", manager, response.code())

                        handleApiResult(
                            ApiResult.Error(Exception(erMsg)),
                            _allChildGoalsResponse
                        )
                    } else {
                        val responseBody = response.body()
                        if (responseBody == null) {
                            handleApiResult(
                                ApiResult.Error(Exception("Response body is null")),
                                _allChildGoalsResponse
                            )
                            return
                        }

                        try {
                            // This parses straight from the decoded character stream. Any read or
                            // syntax error surfaces as the exception caught just below.
                            val stream = responseBody.charStream()
                            val data = Gson().fromJson<ViewAllChildGoals>(stream, object : TypeToken<ViewAllChildGoals>() {}.type)
                            manager.parseHeader(response)
                            handleApiResult(ApiResult.Success(data), _allChildGoalsResponse)
                        } catch (e: Exception) {
                            val apiResult = ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            handleApiResult(apiResult, _allChildGoalsResponse)
                        }
                    }
                }
            }

        })
    }catch (e: Exception){
        // This catch only covers exceptions thrown while obtaining the manager, building the call
        // or enqueueing it. Response problems arrive through the callback instead.
        ApiErrorHelper.logError("Error during API call: ", e.message, "Network")
        ErrorFormatter.postError(e, _menuResponse)
    }
}
