/*
 * Generic form of the response callbacks: it parses a Retrofit response body into T using the
 * supplied TypeToken and reports the result through DashboardViewModel.handleApiResult into the
 * LiveData it was given. The endpoint string chooses between two routes: reading the whole body
 * into a string first, when the endpoint contains the promotions substring, or streaming it
 * through the body's character reader. A successful parse runs manager.parseHeader before
 * publishing, and status errors, missing bodies and exceptions each become an ApiResult.Error on
 * the same LiveData.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The LiveData and the token must describe the same T. The token decides what Gson builds, and
 * because of erasure that object reaches the LiveData with no runtime type check.
 */
class DashboardDetailCardCallback<T>(
    private val endpoint: String,
    private val manager: NetworkManager,
    private val model: DashboardViewModel,
    private val liveData: MutableLiveData<ApiResult<T>>,
    private val typeToken: TypeToken<T>,


    ) : Callback<ResponseBody> {
    /**
     * A failure with no HTTP response is forwarded as the original throwable.
     */
    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        model.handleApiResult(ApiResult.Error(t), liveData)
    }

    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        // Only the paths that reach the final report assign this; every other path returns after
        // reporting.
        val error: ApiResult<T>
        // Only the endpoint text decides the route. For example, "…promotions?category_id=2" is
        // buffered, while an endpoint without that substring is streamed.
        if (endpoint.contains("promotions?category_id=2")) {
            Log.e("bigres", "here")
            if (!response.isSuccessful) {
                // For a non-2xx status, the error text comes from the manager's formatting of the
                // status code and message.
                error = ApiResult.Error(Exception(manager.getErrorMessage(response.code(), response.message())))
            } else {
                val body = response.body()
                // A success status with no body is reported directly and never reaches Gson.
                if (body == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), liveData)
                    return
                }
                try {
                    val source = body.source()
                    // Load the whole body before reading the buffered bytes
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer
                    val builder = StringBuilder()
                    while (!buffer.exhausted()) {
                        // Reads the whole buffered body in one step, so multi-byte characters stay
                        // intact.
                        builder.append(buffer.readString(buffer.size, Charsets.UTF_8))
                    }
                    val json = builder.toString()
                    // A successful response with zero bytes gives an empty string, which is
                    // reported as an error rather than parsed.
                    if (json.isNotEmpty()) {
                        // Gson receives the token's full generic type, so a T such as a list keeps
                        // its element type.
                        val data = Gson().fromJson<T>(json, typeToken.type)
                        // parseHeader is reached only once parsing has succeeded.
                        manager.parseHeader(response)
                        model.handleApiResult(ApiResult.Success(data), liveData)
                    } else {
                        model.handleApiResult(ApiResult.Error(Exception("Response body is empty")), liveData)
                    }
                    return
                } catch (e: Exception) {
                    // Exceptions from reading, parsing or header handling are logged with their
                    // stack trace and then turned into a parsing error.
                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                    error = ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        } else {
            Log.e("bigres", "default")
            if (!response.isSuccessful) {
                error = ApiResult.Error(Exception(manager.getErrorMessage(response.code(), response.message())))
            } else {
                val body = response.body()
                if (body == null) {
                    model.handleApiResult(ApiResult.Error(Exception("Response body is null")), liveData)
                    return
                }
                try {
                    val reader = body.charStream()
                    // The same token is used as on the buffered route, but here Gson reads
                    // directly from the character stream.
                    val data = Gson().fromJson<T>(reader, typeToken.type)
                    manager.parseHeader(response)
                    model.handleApiResult(ApiResult.Success(data), liveData)
                    return
                } catch (e: Exception) {
                    error = ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
        }
        // This is the single exit for status errors and caught exceptions.
        model.handleApiResult(error, liveData)
    }
}
