/*
 * Wraps a single Retrofit instance behind a lazily created singleton; initializeRetrofit must run
 * before any request, or createService throws IllegalStateException. Every request goes through
 * createCall, which adds the stored cookies and a bearer Authorization header and picks the
 * ApiService method from the HTTP verb name. sendSyncServerRequest runs the call on the calling
 * thread, while sendAsyncServerRequest enqueues it and reports through a callback. Successful
 * responses first pass through parseHeader, which saves Set-Cookie values in AppCookieStore so the
 * next createCall sends them, and then the body is parsed by Gson into T. Transport, HTTP and
 * parsing failures come back as ApiResult.Error; exceptions from createService or createCall reach
 * the caller.
 */
package com.solravia.mfg.mdbcommon

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.corenetwork.AppCookieStore
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.ApiService
import com.solravia.mdbcommon.apihandler.HttpMethod
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkManager private constructor() {
    /**
     * Null until initializeRetrofit builds it; never replaced afterwards.
     */
    private var retrofitInstance: Retrofit? = null


    /**
     * Once an instance exists, later calls with a different baseUrl have no effect. The client is
     * the shared OkHttpClient carrying the API and logging interceptors.
     */
    fun initializeRetrofit(baseUrl: String) {
        if (retrofitInstance == null) {
            retrofitInstance = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }
    }


    fun createService(): ApiService {
        return retrofitInstance?.create(ApiService::class.java)
            ?: throw IllegalStateException("Retrofit not initialized. Call initializeRetrofit() first.")
    }

    fun createCall(
        apiService: ApiService,
        endpoint: String,
        requestType: String,
        headers: Map<String, String>,
        params: Map<String, String>,
        body: RequestBody?
    ): Call<ResponseBody> {
        // Works on a copy, so the caller's map is untouched; a Cookie or Authorization entry the
        // caller passes is overwritten below.
        val copyHeaders = headers.toMutableMap()
        val cookieHeader = AppCookieStore.getCookieHeader()
        if (!cookieHeader.isNullOrBlank()) {
            copyHeaders["Cookie"] = cookieHeader!!
        }
        copyHeaders["Authorization"] =  AppCookieStore.fetchBearerToken()

        // valueOf needs the exact constant name, so "get" in lower case throws
        // IllegalArgumentException before any request is made.
        return when (HttpMethod.valueOf(requestType)) {
            HttpMethod.GET -> apiService.getRequest(endpoint, copyHeaders, params)
            // POST and PATCH require a body; a null body throws NullPointerException here.
            HttpMethod.POST -> apiService.postRequest(endpoint, copyHeaders, body!!)
            HttpMethod.PUT -> if (body == null) apiService.putRequestWithBody(endpoint, copyHeaders)
                else apiService.putRequest(endpoint, copyHeaders, body)
            HttpMethod.PATCH -> apiService.patchRequest(endpoint, copyHeaders, body!!)
            // GET sends params but no body; DELETE sends neither params nor body.
            HttpMethod.DELETE -> apiService.deleteRequest(endpoint, copyHeaders)
        }
    }

    fun storeCookies(cookies: Map<String, String>) {
        AppCookieStore.addCookies(cookies)
        val cookieHeader = AppCookieStore.getCookieHeader()
    }


fun parseHeader(response: Response<ResponseBody>) {
    // OkHttp header lookup ignores case, so this test matches "set-cookie" too.
    if (response.headers()["Set-Cookie"] != null) {

        val setCookieHeader = response.headers()["Set-Cookie"]

        val allCookies = response.headers().values("Set-Cookie") +
                response.headers().values("set-cookie")

        // Keyed by cookie name, so a name repeated among the headers keeps the last value seen.
        val cookiesMap = mutableMapOf<String, String>()

        for (cookie in allCookies) {
            // "sid=abc; Path=/" gives ["sid", "abc"]. A value containing '=' keeps everything
            // after the first '='.
            val cookieKeyValue = cookie.split(";")[0].split("=", limit = 2)
            // Entries with no '=' are skipped, as are empty values below.
            if (cookieKeyValue.size == 2) {
                val key = cookieKeyValue[0].trim()
                val value = cookieKeyValue[1].trim()
                if (value.isNotEmpty()) { // Only add if value is not empty
                    cookiesMap[key] = value
                }
            }
        }

        // Save to AppCookieStore
        if (cookiesMap.isNotEmpty()) {
            storeCookies(cookiesMap)
        }
    }
}


    /**
     * Blocks until the server answers, so on Android it must not run on the main thread. Being
     * reified lets the full generic type of T, such as List<Item>, reach Gson.
     */
    inline fun <reified T> sendSyncServerRequest(
        endpoint: String,
        requestType: String,
        headers: Map<String, String> = emptyMap(),
        params: Map<String, String> = emptyMap(),
        body: RequestBody? = null
    ): ApiResult<T> {
        val apiService = createService()
        val call = createCall(apiService, endpoint, requestType, headers, params, body)
        return try {

            // Network failures throw IOException here and are returned by the catch below as
            // ApiResult.Error.
            val response = call.execute()
            if(response.isSuccessful) {
                handleResponseSync<T>(response)
            }
            else {
                // For a 404 with message "Not Found" this yields "HTTP error 404 - Not Found".
                return ApiResult.Error(Exception("HTTP error ${response.code()} - ${response.message()}"))
            }

        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }

    inline fun <reified T> sendAsyncServerRequest(
        endpoint: String, requestType: String,
        headers: Map<String, String> = emptyMap(),
        params: Map<String, String> = emptyMap(),
        body: RequestBody? = null,
        crossinline callback:(ApiResult<T>) -> Unit
    ){
        val apiService = createService()
        val call = createCall(apiService, endpoint, requestType, headers, params, body)

        // On Android, Retrofit delivers these callbacks on the main thread by default.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Reached on connection failures or cancellation, without any HTTP status.
                callback(ApiResult.Error(t))
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // Any status ends up here; handleResponse separates success from HTTP errors.
                handleResponse<T>(response) {
                    callback(it)
                }
            }

        })

    }


    inline fun <reified T> handleResponse(response: Response<ResponseBody>, crossinline callback: (ApiResult<T>) -> Unit) {
        if (response.isSuccessful) {
            parseHeader(response)
            val body = response.body()
            if (body!=null) {
                try {
                    // The anonymous TypeToken subclass keeps T's generic arguments at runtime.
                    // string() reads the whole body once, closing it.
                    val data = Gson().fromJson(response.body()?.string(), object : TypeToken<T>(){}.type ) as T
                    callback(ApiResult.Success<T>(data))
                } catch (e: Exception) {
                    callback(ApiResult.Error(Exception("Parsing error: ${e.message}")))
                }
            }
            else callback(ApiResult.Error(Exception("Response body is null")))

        } else {
            // For a 401 with message "Unauthorized" the callback receives "Unauthorized:
            // Unauthorized".
            val errorMessage =
                getErrorMessageForStatusCode(response.code(), response.message())
            callback(ApiResult.Error(Exception(errorMessage)))
        }
    }

    /**
     * Same steps as handleResponse, but returns the result instead of calling back.
     */
    inline fun <reified T> handleResponseSync(response: Response<ResponseBody>): ApiResult<T> {
        if (response.isSuccessful) {
            parseHeader(response)
            val body = response.body()
            if (body!=null) {
                try {
                    val data = Gson().fromJson(response.body()?.string(), object : TypeToken<T>(){}.type ) as T
                    return  ApiResult.Success<T>(data)
                } catch (e: Exception) {
                    return  ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            }
            else return ApiResult.Error(Exception("Response body is null"))

        } else {
            val errorMessage =
                getErrorMessageForStatusCode(response.code(), response.message())
            return  ApiResult.Error(Exception(errorMessage))
        }
    }



    /**
     * Codes without their own label fall through, so 418 with "x" gives "HTTP Error 418: x".
     */
    fun getErrorMessageForStatusCode(statusCode: Int, message: String): String {
        return when (statusCode) {
            400 -> "Bad Request: $message"
            401 -> "Unauthorized: $message"
            403 -> "Forbidden: $message"
            404 -> "Not Found: $message"
            500 -> "Internal Server Error: $message"
            else -> "HTTP Error $statusCode: $message"
        }
    }


    companion object {
        /**
         * Created on the first getInstance call and shared by every caller after that.
         */
        private var instance: NetworkManager? = null
        fun getInstance(): NetworkManager {
            if (instance == null) {
                instance = NetworkManager()
            }
            return instance!!
        }



    }
}
