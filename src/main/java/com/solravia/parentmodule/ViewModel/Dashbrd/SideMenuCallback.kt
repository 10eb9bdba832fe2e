/*
 * Receives the Retrofit response for a side-menu request, turns it into an ApiResult and hands
 * that to the view model's handleApiResult together with _menuResponse. The endpoint text picks
 * one of two parsing paths. URLs containing "promotions?category_id=2" read the body into a string
 * before parsing, and any other endpoint streams the body straight into Gson. Both paths map a
 * non-success status through handleHttpError and report a null body. Both call parseHeader only
 * after parsing succeeds.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SideMenuCallback(private val endpoint: String, private val manager: NetworkManager, private val model: DashboardViewModel) :
    Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Matching is by substring, so an endpoint with category_id=2&page=1, or one with
        // category_id=20, takes this branch, while category_id=3 goes to the else branch.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            val result: ApiResult<*> = if (!response.isSuccessful) {
                val message = manager.handleHttpError(
                    response.message(), response.code()
                )
                ApiResult.Error(Exception(message))
            } else {
                val responseBody = response.body()
                if (responseBody == null) {
                    val error = ApiResult.Error(Exception("Response body is null"))
                    model.handleApiResult(error, model._menuResponse)
                    // This returns early because result is never assigned on this path, and the
                    // error has already been delivered directly.
                    return
                }
                try {
                    // Read response as string and parse with Gson for SideMenuList
                    val source = responseBody.source().peek()
                    val stringBuilder = StringBuilder()
                    // readString takes all remaining bytes, so the loop normally ends after one
                    // pass.
                    while (!source.exhausted()) {
                        stringBuilder.append(source.readString(Charsets.UTF_8))
                    }
                    val jsonString = stringBuilder.toString()
                    // An empty string becomes an explicit error instead of being handed to Gson.
                    if (jsonString.isNotEmpty()) {
                        val sideMenuList = Gson().fromJson<SideMenuList>(
                            jsonString, SideMenuListStringToken().type
                        )
                        // Headers are parsed only after Gson succeeded, so a parse exception skips
                        // this call.
                        manager.parseHeader(response)
                        ApiResult.Success(sideMenuList)
                    } else {
                        ApiResult.Error(Exception("Response body is empty"))
                    }
                } catch (e: Exception) {
                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
            model.handleApiResult(result, model._menuResponse)
        } else {
            Log.e("bigres", "default")
            val result: ApiResult<*> = if (!response.isSuccessful) {
                val message = manager.handleHttpError(
                    response.message(), response.code()
                )
                ApiResult.Error(Exception(message))
            } else {
                val responseBody = response.body()
                if (responseBody == null) {
                    val error = ApiResult.Error(Exception("Response body is null"))
                    model.handleApiResult(error, model._menuResponse)
                    return
                }
                try {
                    // charStream decodes using the charset from the response's content type,
                    // defaulting to UTF-8.
                    val sideMenuList = Gson().fromJson<SideMenuList>(
                        responseBody.charStream(),
                        SideMenuListReaderToken().type
                    )
                    manager.parseHeader(response)
                    ApiResult.Success(sideMenuList)
                } catch (e: Exception) {
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
            model.handleApiResult(result, model._menuResponse)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // onFailure covers transport errors with no HTTP response. A null t.message yields an
        // exception without a message.
        val error = ApiResult.Error(Exception(t.message))
        model.handleApiResult(error, model._menuResponse)
    }
}
