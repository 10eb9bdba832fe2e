/*
 * Holds one Retrofit instance over the shared OkHttp client and sends requests to it by method
 * name. Every send goes through createCall, which adds the stored Cookie header and an
 * Authorization header, then picks the ApiService method for the HttpMethod. On a 2xx response,
 * parseHeader first copies Set-Cookie values into AppCookieStore, so the next request carries
 * them, and Gson then parses the body into the caller's type. Results come back either blocking or
 * through a callback. initializeRetrofit or switchUrl must run before any send, or createService
 * throws.
 */
package com.solravia.mdbcommon

import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.corenetwork.AppCookieStore
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.solravia.myretrofitconnection.ApiService

/**
 * The private constructor leaves the lazy instance as the only way in, so every caller shares one
 * Retrofit.
 */
class NetworkManager private constructor() {

    /**
     * Stays null until initializeRetrofit or switchUrl runs, and is replaced as a whole when the
     * base URL changes.
     */
    private var retrofitInstance: Retrofit? = null

    companion object {
        /**
         * Names the Java getter instance(). Without it, this getter and getInstance below would
         * both compile to getInstance() and clash.
         */
        @get:JvmName("instance")
        val instance: NetworkManager by lazy { NetworkManager() }

        fun getInstance(): NetworkManager = instance
    }

    /**
     * The cookies go to AppCookieStore, whose getCookieHeader later supplies the Cookie header in
     * createCall and sendMultipartRequest.
     */
    fun storeCookies(cookies: Map<String, String>) {
        AppCookieStore.addCookies(cookies)

        cookies.toString()
        AppCookieStore.getCookieHeader()
    }

    @Suppress("UNCHECKED_CAST")
    fun createCall(
        apiService: ApiService,
        endpoint: String,
        requestType: String,
        headers: Map<String, String>,
        params: Map<String, String>,
        body: RequestBody?
    ): Call<ResponseBody> {
        // Works on a copy, so the caller's map is untouched. A non-blank stored cookie header
        // replaces any Cookie the caller passed, and Authorization always comes from
        // fetchBearerToken.
        val updatedHeaders = headers.toMutableMap().apply {
            val cookieHeader = AppCookieStore.getCookieHeader()
            if (!cookieHeader.isNullOrBlank()) {
                put("Cookie", cookieHeader)
            }
            put("Authorization", AppCookieStore.fetchBearerToken())
        }

        updatedHeaders.toString()

        // The name must match an HttpMethod constant exactly: "GET" works, while "get" throws
        // IllegalArgumentException before any call is built.
        return when (HttpMethod.valueOf(requestType)) {
            HttpMethod.GET -> apiService.getRequest(endpoint, updatedHeaders, params)
            // POST and PATCH need a body; a null one throws NullPointerException here.
            HttpMethod.POST -> apiService.postRequest(endpoint, updatedHeaders, body!!)
            HttpMethod.PUT -> if (body == null) apiService.putRequestWithBody(endpoint, updatedHeaders)
                else apiService.putRequest(endpoint, updatedHeaders, body)
            HttpMethod.DELETE ->  apiService.deleteRequest(endpoint, updatedHeaders)
            HttpMethod.PATCH -> apiService.patchRequest(endpoint, updatedHeaders, body!!)
        }
    }

    /** Runs the call on the calling thread and returns the body text; a non-2xx status throws. */
    fun sendBlockingRequest(
        endpoint: String,
        requestType: String,
        headers: Map<String, String>,
        params: Map<String, String>
    ): String {
        // No body is passed, so POST and PATCH throw here. execute blocks the calling thread until
        // the response arrives or an IOException is thrown.
        val response = createCall(createService(), endpoint, requestType, headers, params, null).execute()
        // Example: a 404 with the reason "Not Found" throws Exception("Not Found: Not Found").
        if (!response.isSuccessful) throw Exception(getErrorMessageForStatusCode(response.code(), response.message()))
        parseHeader(response)
        return response.body()?.string().orEmpty()
    }

    /** The OTP module's calls: the same call under the names and argument forms it uses. */
    fun OTPCall(
        apiService: ApiService,
        apiUrl: String,
        method: String,
        headers: Map<String, String>,
        params: Map<String, String>,
        body: RequestBody?
    ): Call<ResponseBody> = createCall(apiService, apiUrl, method, headers, params, body)

    fun keyExchangeCall(
        apiService: ApiService,
        endpoint: String,
        requestType: String,
        headers: Map<String, String>,
        parts: Map<String, List<MultipartBody.Part>?>,
        body: RequestBody?
    ): Call<ResponseBody> = createCall(apiService, endpoint, requestType, headers, emptyMap(), body)

    /**
     * HttpMethod.POST.toString() gives "POST", which createCall maps back. Only the Cookie and
     * Authorization headers are sent.
     */
    fun keyExchange(endpoint: String, body: RequestBody): Call<ResponseBody> =
        createCall(createService(), endpoint, HttpMethod.POST.toString(), emptyMap(), emptyMap(), body)

    /**
     * Creates a fresh ApiService from the current Retrofit each time, so a call made after
     * switchUrl uses the new base URL.
     */
    fun createService(): ApiService {
        return retrofitInstance?.create(ApiService::class.java)
            ?: throw IllegalStateException("Retrofit not initialized. Call initializeRetrofit() first.")
    }

    /** Builds the client for [baseUrl]; a later call with another base URL (the host re-entering) rebuilds it. */
    fun initializeRetrofit(baseUrl: String) {
        if (retrofitInstance == null || retrofitInstance?.baseUrl().toString() != baseUrl) {
            retrofitInstance = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }
    }


    /**
     * Points every later call at [baseUrl] (BASE_URL or BASE_AUTH_URL); the client and its
     * interceptors stay the same.
     */
    fun switchUrl(baseUrl: String) {
        // Unlike initializeRetrofit, this always rebuilds. newBuilder keeps the existing converter
        // and client; with no instance yet, a fresh builder gets the same Gson converter and
        // shared client.
        retrofitInstance = (retrofitInstance?.newBuilder() ?: Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(client))
            .baseUrl(baseUrl)
            .build()
    }

    // The error text below, under the names and argument orders its callers use
    fun getErrorMessage(code: Int, message: String) = getErrorMessageForStatusCode(code, message)
    fun getErrorMessage(message: String, code: Int) = getErrorMessageForStatusCode(code, message)
    fun errorMessage(code: Int, message: String) = getErrorMessageForStatusCode(code, message)
    fun errorMessage(response: Response<*>, code: Int) = getErrorMessageForStatusCode(code, response.message())
    fun buildError(response: Response<*>, message: String, code: Int) = getErrorMessageForStatusCode(code, message)
    fun message(message: String, code: Int) = getErrorMessageForStatusCode(code, message)
    fun parseError(message: String, code: Int) = getErrorMessageForStatusCode(code, message)
    fun extractErrorMessage(message: String, code: Int) = getErrorMessageForStatusCode(code, message)
    fun getNetworkErrorMessage(message: String, code: Int) = getErrorMessageForStatusCode(code, message)
    fun handleHttpError(message: String, code: Int) = getErrorMessageForStatusCode(code, message)
    fun getFailResponseMsg(message: String, code: Int) = getErrorMessageForStatusCode(code, message)
    fun handleResponse(message: String, code: Int) = getErrorMessageForStatusCode(code, message)
    fun formatHttpError(code: Int, message: String) = getErrorMessageForStatusCode(code, message)
    fun parseErrorMessage(code: Int, message: String) = getErrorMessageForStatusCode(code, message)
    fun getApiErrorMessage(code: Int, message: String) = getErrorMessageForStatusCode(code, message)
    fun <T> onFailure(call: Call<*>, t: Throwable): ApiResult<T> = ApiResult.Error(t)
    fun handleError(code: Int) = getErrorMessageForStatusCode(code, "")

    /**
     * Five codes get a fixed label, and any other code, e.g. 418 with "teapot", gives "HTTP Error
     * 418: teapot". This and parseHeader must stay public, because public inline functions such as
     * handleResponse cannot call private members.
     */
    fun getErrorMessageForStatusCode(code: Int, message: String): String {
        return when (code) {
            400 -> "Bad Request: $message"
            401 -> "Unauthorized: $message"
            403 -> "Forbidden: $message"
            404 -> "Not Found: $message"
            500 -> "Internal Server Error: $message"
            else -> "HTTP Error $code: $message"
        }
    }

    /** ============================return required response synchronously================================ **/
        inline fun <reified T> handleResponseSync(response: Response<ResponseBody>): ApiResult<T> {
            return if (response.isSuccessful) {
                parseHeader(response)

                val body = response.body()
                    ?: return ApiResult.Error(Exception("Response body is null"))

                try {
                    // string() reads the whole body and closes it, so the body can be read only
                    // once.
                    val json = body.string()
                    val gson = Gson()
                    // The reified T lets TypeToken capture the full type, including type arguments
                    // such as List<String>, which Gson needs to build generic collections.
                    val parsedData: T = gson.fromJson(json, object : TypeToken<T>() {}.type)
                    ApiResult.Success(parsedData)
                } catch (e: Exception) {
                    // Malformed JSON or a type mismatch comes back as an Error reading "Parsing
                    // error: " followed by Gson's message.
                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                }
            } else {
                val errorMessage = getErrorMessageForStatusCode(response.code(), response.message())
                ApiResult.Error(Exception(errorMessage))
            }
        }

    fun parseHeader(response: Response<*>) {

        if(response.headers()["Set-Cookie"]!=null) {
            val message2=response.headers()["Set-Cookie"]
            val cookies = mutableMapOf<String, String>()
            val listOfSetCookie = response.headers().values("Set-Cookie")

            // OkHttp matches header names regardless of case, so both lookups return the same
            // values. The map below keeps one entry per cookie name, and the last one wins.
            val listOfSetCookie2 = response.headers().values("set-cookie")
            val sumCookie = listOfSetCookie + listOfSetCookie2
            sumCookie.forEach {
                // Keeps only the name=value part before the first ";". Example: "SID=ab=c; Path=/"
                // gives "SID=ab=c", which limit 2 splits into key SID and value ab=c.
                val cookieVal = it.split(";")[0]
                val cookie = cookieVal.split("=", limit = 2)
                if (cookie.size == 2) {
                    val cookieKey = cookie[0].trim()
                    val cookieValue = cookie[1].trim()
                    // A cookie with an empty value, such as "SID=; Max-Age=0", is not passed to
                    // the store.
                    if (cookieValue.isNotEmpty()) {
                        cookies[cookieKey] = cookieValue
                    }
                }

            }
            if (cookies.isNotEmpty()) {

                storeCookies(cookies)
            }
        }

    }

    /** ============================handle response by using callBack============================================= **/

    inline fun <reified T> handleResponse(
        response: Response<ResponseBody>,
        callback: (ApiResult<T>) -> Unit
    ) {
        // Same steps as handleResponseSync, but the result goes to callback instead of being
        // returned.
        if (response.isSuccessful) {
            parseHeader(response)
            if (response.body() != null) {
                try {
                    val json = response.body()?.string()

                    val gson = Gson()

                    val parsedData: T = gson.fromJson(json, object : TypeToken<T>() {}.type)

                    callback(ApiResult.Success(parsedData))
                } catch (e: Exception) {
                    callback(ApiResult.Error(Exception("Parsing error: ${e.message}")))
                }
            } else {
                callback(ApiResult.Error(Exception("Response body is null")))
            }
        } else {
            val errorMessage = getErrorMessageForStatusCode(response.code(), response.message())
            callback(ApiResult.Error(Exception(errorMessage)))
        }
    }

    /**
     * Retrofit's enqueue delivers the callback on the main thread on Android. The callback is
     * noinline because the anonymous Callback object keeps it.
     */
    inline fun <reified T> sendAsyncServerRequest(
        endpoint: String,
        requestType: String,
        headers: Map<String, String> = mapOf(),
        params: Map<String, String> = mapOf(),
        body: RequestBody? = null,
        noinline callback: (ApiResult<T>) -> Unit
    ) {
        // createService and createCall run before enqueue. An uninitialized Retrofit, an unknown
        // method name or a missing body therefore throws to the caller instead of reaching
        // callback.
        val apiService = createService()
        val call = createCall(apiService, endpoint, requestType, headers, params, body)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                handleResponse(response, callback)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Transport failures, such as hitting the 30-second limits, arrive as an Error
                // carrying the original throwable.
                callback(ApiResult.Error(t))
            }
        })
    }

    inline fun <reified T> sendSyncServerRequest(
        endpoint: String,
        requestType: String,
        headers: Map<String, String> = emptyMap(),
        params: Map<String, String> = emptyMap(),
        body: RequestBody? = null
    ): ApiResult<T> {
        val apiService = createService()
        val call = createCall(apiService, endpoint, requestType, headers, params, body)
        // Only execute and the response handling sit inside the try. An IOException becomes
        // Error(e), while exceptions from createService and createCall propagate.
        return try {
            val response = call.execute()
            if (response.isSuccessful) {
                handleResponseSync(response)
            } else {
                // A non-2xx status gets its own text here, e.g. "HTTP error 404 - Not Found", so
                // handleResponseSync is only reached with a successful response.
                ApiResult.Error(Exception("HTTP error ${response.code()} - ${response.message()}"))
            }
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }

    inline fun <reified T> sendMultipartRequest(
        endpoint: String,
        requestType: String,
        headers: Map<String, String> = mapOf(),
        parts: List<MultipartBody.Part>,
        noinline callback: (ApiResult<T>) -> Unit
    ) {
        val apiService = createService()
        // Wraps the parts as multipart/form-data. OkHttp will not build a multipart body with no
        // parts, so an empty list throws IllegalStateException here.
        val formData = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .apply {
                parts.forEach { part ->
                    addPart(part)
                }
            }.build()
        val updatedHeaders = headers.toMutableMap().apply {
            val cookieHeader = AppCookieStore.getCookieHeader()
            if (!cookieHeader.isNullOrBlank()) {
                put("Cookie", cookieHeader)
            }
            put("Authorization", AppCookieStore.fetchBearerToken())
        }

        // Only POST and PATCH carry the form. Any other known method reports an error through
        // callback and returns without sending.
        val call: Call<ResponseBody> = when (HttpMethod.valueOf(requestType)) {
            HttpMethod.POST -> apiService.postRequest(
                endpoint,
                updatedHeaders,
                formData
            )
            HttpMethod.PATCH -> apiService.patchRequest(endpoint, updatedHeaders, formData)
            else -> {
                callback(ApiResult.Error(Exception("HTTP Method $requestType not supported for multipart requests")))
                return
            }
        }

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                handleResponse(response, callback)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback(ApiResult.Error(t))
            }
        })
    }

}
