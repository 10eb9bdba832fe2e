/*
 * Runs the network calls behind a password-change screen: two methods send a ChangePasword model
 * as a JSON PUT to the changePasword endpoint, and two fetch PasswordMin and PasswordMax with GET.
 * Each request is enqueued on the shared NetworkManager singleton, and its Retrofit callback turns
 * the HTTP outcome into an ApiResult. Every ApiResult then passes through handleApiResult, which
 * posts a status text to networkMessage and the result to the LiveData that belongs to that
 * request. Observers therefore watch one LiveData per request plus one shared message stream.
 * getToken builds the model from the password held in StateManagement and starts
 * postchangePasswordSet.
 */
package com.solravia.parentmodule.ViewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mdbcommon.apihandler.NetworkMonitor
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.ChangePasword
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends AndroidViewModel so the Application is at hand for NetworkMonitor. Every result lives in
 * a private MutableLiveData exposed through a read-only LiveData getter, so only this class can
 * post values.
 */
class ChangePasswordVM(application: Application) : AndroidViewModel(application) {

    private val networkMonitor = NetworkMonitor(application)
    /**
     * Parsed by toMediaTypeOrNull into the Content-Type of the RequestBody that both change
     * methods build from the Gson JSON.
     */
    val appJson = "application/json; charset=utf-8"

    /**
     * Receives only the results of postchangePasswordSet. The MFA field below receives only
     * postchangePasswordSetMFA's results, although both methods call the same URL with the same
     * headers.
     */
    private val _setPaswordResponse = MutableLiveData<ApiResult<ResponseBody>>()
    val setPaswordResponse: LiveData<ApiResult<ResponseBody>> get() = _setPaswordResponse

    private val _setPaswordResponseMFA = MutableLiveData<ApiResult<ResponseBody>>()
    val setPaswordResponseMFA: LiveData<ApiResult<ResponseBody>> get() = _setPaswordResponseMFA

    /**
     * Fed only by fetchPasswordMin, and the field below only by fetchPasswordMax. The two GETs are
     * independent, so their results can arrive in either order.
     */
    private val _passwordMinResponse = MutableLiveData<ApiResult<PasswordMin>>()
    val passwordMinResponse: LiveData<ApiResult<PasswordMin>> get() = _passwordMinResponse

    private val _passwordMaxResponse = MutableLiveData<ApiResult<PasswordMax>>()
    val passwordMaxResponse: LiveData<ApiResult<PasswordMax>> get() = _passwordMaxResponse

    /**
     * Every request posts exactly one message here for each response or failure, so this stream
     * mixes the outcomes of all four calls. networkMessage is the same object, exposed as
     * LiveData.
     */
    private val _networkMessage = MutableLiveData<String>()
    val networkMessage: LiveData<String> = _networkMessage

    /**
     * Single exit point for every callback result: it writes a human-readable text to
     * _networkMessage and then the result to the caller's LiveData. postValue works from any
     * thread and delivers on the main thread; if several posts land before the main thread runs,
     * observers see only the latest one.
     */
    private fun <T> handleApiResult(result: ApiResult<T>, liveData: MutableLiveData<ApiResult<T>>) {
        when (result) {
            is ApiResult.Success -> {
                // The text embeds the string form of result.data. For a ResponseBody result
                // nothing is read from the body here, so the stream stays unread for the observer.
                val successMessage = "Sync Success: ${result.data}"
                _networkMessage.postValue(successMessage)
                // A Success is forwarded as the same object, with its data untouched.
                liveData.postValue(result)
            }

            is ApiResult.Error -> {
                // Maps an exception message that is exactly a status code to fixed text. For
                // example, "401" becomes "Unauthorized: Please login again.", "timeout" becomes
                // "Error: timeout", and a null message becomes "Error: Unknown error occurred."
                val errorMessage =
                    when (result.exception.message) {
                        "400" -> "Bad Request: Please check your input."
                        "401" -> "Unauthorized: Please login again."
                        "403" -> "Forbidden: Access is denied."
                        "404" -> "Not Found: The requested resource is not available."
                        "500" -> "Internal Server Error: Please try again later."
                        else -> "Error: ${result.exception.message ?: "Unknown error occurred."}"
                    }
                // The message stream gets the same mapped text that the request's LiveData
                // receives next.
                _networkMessage.postValue(errorMessage)
                // Observers get a new Exception that carries only the mapped text, so the original
                // exception's type, cause and stack trace do not reach them. For example, an
                // IOException with message "500" arrives as Exception("Internal Server Error:
                // Please try again later.").
                liveData.postValue(
                    ApiResult.Error(
                        Exception(errorMessage)
                    )
                ) // Wrap string in Exception
            }

            ApiResult.Loading -> TODO()

        }
    }

    /**
     * Sends the ChangePasword model as a PUT to Constants.changePasword(). The outcome appears
     * later on setPaswordResponse and networkMessage; the method itself returns nothing and does
     * not wait.
     */
    fun postchangePasswordSet(
        setPin: ChangePasword,
        accessToken: String,
        cookie: String
    ) {
        // Serialization happens on the calling thread, before the coroutine starts, so the request
        // body is fixed from the model's state at call time.
        val jsonBody = Gson().toJson(setPin)
        val requestBody = jsonBody.toRequestBody(appJson.toMediaTypeOrNull())

        // enqueue returns at once, so this coroutine ends right after scheduling the call. The
        // result comes through the Callback below, not through the coroutine.
        viewModelScope.launch {
            // Switches the shared singleton's URL before createService is called. fetchPasswordMin
            // and fetchPasswordMax make no switch of their own.
            NetworkManager.getInstance().switchUrl(Constants.BASE_AUTH_URL)
            // Captured by the callback, which tests this URL string to choose how to read the
            // response.
            val url = Constants.changePasword()
            val networkManager = NetworkManager.getInstance()
            // Every header value comes from Constants. The keyword header pairs the X_APP_KEYWORD
            // key with the X_APP_KEYWORD3 value from the otpmodule Constants.
            val header = mapOf(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD.key to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD3.value,
                com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.key to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.value,
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,
            )

            // Builds a PUT with no query parameters and the JSON body. The anonymous Callback
            // handles both the response and the failure path.
            networkManager.createCall(
                networkManager.createService(),
                url,
                HttpMethod.PUT.toString(),
                header.toMap(),
                params = emptyMap(),
                body = requestBody
            ) .enqueue(object : Callback<ResponseBody> {

                // Called for any HTTP status. response.isSuccessful is true only for codes 200 to
                // 299, so 204 takes the success path and 401 takes the error path.
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Promotions responses are read from the buffered source as a raw string
                    if (url.contains("promotions?category_id=2")) {
                        Log.e("bigres", "here")
                        // Each branch of this if/try yields an ApiResult value, and that value is
                        // dispatched once after the branch.
                        val result: ApiResult<ResponseBody> = if (response.isSuccessful) {
                            try {
                                if (response.body() != null) {
                                    // Reads the raw bytes until the source is exhausted.
                                    val jsonString = response.body()?.source()?.let { buffer ->
                                        val result = StringBuilder()
                                        // Okio's readString consumes every byte still in the
                                        // buffer, so the loop normally runs once. The loop stops
                                        // when the source reports exhausted.
                                        while (!buffer.exhausted()) {
                                            result.append(buffer.readString(Charsets.UTF_8))
                                        }
                                        result.toString()
                                    }
                                    // An empty string, or a null source, becomes an Error and is
                                    // never handed to Gson.
                                    if (!jsonString.isNullOrEmpty()) {

                                        // Gson builds the value from the JSON string, using the
                                        // type that the TypeToken captures.
                                        val data: ResponseBody = Gson().fromJson(
                                            jsonString,
                                            object : TypeToken<ResponseBody>() {}.type
                                        )
                                        // Header parsing runs only after the body parsed without
                                        // throwing, just before Success is built.
                                        networkManager.parseHeader(response)
                                        ApiResult.Success(data)
                                    } else {
                                        ApiResult.Error(Exception("Response body is empty"))
                                    }
                                } else {
                                    ApiResult.Error(Exception("Response body is null"))
                                }
                            } catch (e: Exception) {
                                // Logs the full exception with its stack trace, because only its
                                // message survives into the ApiResult below.
                                Log.e(
                                    "Error",
                                    "Exception while reading response: ${e.message}",
                                    e
                                )
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }

                        } else {
                            // For a non-2xx response, networkManager.message builds the error text
                            // from the reason phrase and status code. handleApiResult then maps
                            // that text again, and only an exact match such as "404" gets one of
                            // its fixed texts.
                            ApiResult.Error(
                                Exception(
                                    networkManager.message(
                                        response.message(),
                                        response.code()
                                    )
                                )
                            )
                        }
                        handleApiResult(result, _setPaswordResponse)
                    } else {
                        Log.e("bigres", "default")
                        // Default branch, taken whenever the URL lacks the promotions substring.
                        val result: ApiResult<ResponseBody> = if (response.isSuccessful) {
                            try {
                                // The body() returns the body of the response
                                val body = response.body()
                                // A 2xx response with no body, for example a 204, is reported as
                                // an Error.
                                if (body == null) {
                                    handleApiResult(
                                        ApiResult.Error(
                                            Exception("Response body is null")
                                        ), _setPaswordResponse
                                    )
                                    // The early return leaves onResponse, so the handleApiResult
                                    // call after this if never runs and the null-body error is
                                    // dispatched only once.
                                    return
                                }
                                // The ResponseBody is passed on unread. Its stream can be consumed
                                // only once, by whoever observes setPaswordResponse.
                                val jsonString: ResponseBody = body

                                networkManager.parseHeader(response)
                                ApiResult.Success(jsonString)

                            } catch (e: Exception) {
                                ApiResult.Error(
                                    Exception(
                                        "Parsing error: ${e.message}"
                                    )
                                )
                            }
                        } else {
                            ApiResult.Error(
                                Exception(
                                    networkManager.message(
                                        response.message(),
                                        response.code()
                                    )
                                )
                            )


                        }
                        handleApiResult(result, _setPaswordResponse)
                    }
                }

                // Runs when no HTTP response arrived, for example when the connection fails, the
                // call times out or it is cancelled. The Throwable's message rarely equals a
                // status code, so it usually ends up as "Error: <message>".
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    handleApiResult(ApiResult.Error(t), _setPaswordResponse)
                }
            })
        }

    }

    /**
     * Builds the same request as postchangePasswordSet, with the same URL, method, headers and
     * serialized body. The only difference is that every result goes to _setPaswordResponseMFA, so
     * a caller chooses which LiveData to observe by choosing the method.
     */
    fun postchangePasswordSetMFA(
        setPin: ChangePasword,
        accessToken: String,
        cookie: String
    ) {
        val jsonBody = Gson().toJson(setPin)
        val requestBody = jsonBody.toRequestBody(appJson.toMediaTypeOrNull())

        viewModelScope.launch {
            // Uses the same singleton switch as the non-MFA method. Whichever switchUrl ran last
            // applies to later service creation.
            NetworkManager.getInstance().switchUrl(Constants.BASE_AUTH_URL)
            val url = Constants.changePasword()
            val networkManager = NetworkManager.getInstance()
            val header = mapOf(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD.key to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD3.value,
                com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.key to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.value,
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,
                )

            networkManager.createCall(
                networkManager.createService(),
                url,
                HttpMethod.PUT.toString(),
                header.toMap(),
                params = emptyMap(),
                body = requestBody
            ) .enqueue(object : Callback<ResponseBody> {

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Promotions responses are read from the buffered source as a raw string
                    if (url.contains("promotions?category_id=2")) {
                        Log.e("bigres", "here")
                        val result: ApiResult<ResponseBody> = if (response.isSuccessful) {
                            try {
                                if (response.body() != null) {
                                    // Drains the source into one string, in the same way as the
                                    // non-MFA method.
                                    val jsonString = response.body()?.source()?.let { buffer ->
                                        val result = StringBuilder()
                                        while (!buffer.exhausted()) {
                                            result.append(buffer.readString(Charsets.UTF_8))
                                        }
                                        result.toString()
                                    }
                                    if (!jsonString.isNullOrEmpty()) {

                                        val data: ResponseBody = Gson().fromJson(
                                            jsonString,
                                            object : TypeToken<ResponseBody>() {}.type
                                        )
                                        // Header parsing runs only once the body has parsed.
                                        networkManager.parseHeader(response)
                                        ApiResult.Success(data)
                                    } else {
                                        ApiResult.Error(Exception("Response body is empty"))
                                    }
                                } else {
                                    ApiResult.Error(Exception("Response body is null"))
                                }
                            } catch (e: Exception) {
                                Log.e(
                                    "Error",
                                    "Exception while reading response: ${e.message}",
                                    e
                                )
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }

                        } else {
                            // Builds the non-2xx error text from the reason phrase and the status
                            // code.
                            ApiResult.Error(
                                Exception(
                                    networkManager.message(
                                        response.message(),
                                        response.code()
                                    )
                                )
                            )
                        }
                        // Posts the branch result to the MFA LiveData only.
                        handleApiResult(result, _setPaswordResponseMFA)
                    } else {
                        Log.e("bigres", "default")
                        val result: ApiResult<ResponseBody> = if (response.isSuccessful) {
                            try {
                                // The body() returns the body of the response
                                val body = response.body()
                                // Reports a missing body on a 2xx response as an Error on the MFA
                                // LiveData.
                                if (body == null) {
                                    handleApiResult(
                                        ApiResult.Error(
                                            Exception("Response body is null")
                                        ), _setPaswordResponseMFA
                                    )
                                    // Returns early so the null-body error is not dispatched a
                                    // second time below.
                                    return
                                }
                                // The body is forwarded unconsumed; its single read belongs to the
                                // MFA observer.
                                val jsonString: ResponseBody = body

                                networkManager.parseHeader(response)
                                ApiResult.Success(jsonString)

                            } catch (e: Exception) {
                                ApiResult.Error(
                                    Exception(
                                        "Parsing error: ${e.message}"
                                    )
                                )
                            }
                        } else {
                            ApiResult.Error(
                                Exception(
                                    networkManager.message(
                                        response.message(),
                                        response.code()
                                    )
                                )
                            )


                        }
                        handleApiResult(result, _setPaswordResponseMFA)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // A transport failure goes straight to handleApiResult, which wraps the
                    // Throwable's message.
                    handleApiResult(ApiResult.Error(t), _setPaswordResponseMFA)
                }
            })
        }

    }

    /**
     * Issues a GET to Constants.passwordMin() with no body and no switchUrl call. The PasswordMin
     * result arrives on passwordMinResponse.
     */
    fun fetchPasswordMin(
    ) {
        viewModelScope.launch {
            val networkManager = NetworkManager.getInstance()
                val url = Constants.passwordMin()
            // Unlike the change methods, this header set uses the parentmodule X_APP_KEYWORD key
            // with its own value and has no X_APP_KEYWORD_FB entry.
            val header = mapOf(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,
            )

            // The GET carries a null body and no query parameters.
            networkManager.createCall(
                networkManager.createService(),
                url,
                HttpMethod.GET.toString(),
                header.toMap(),
                params = emptyMap(),
                body = null
            ) .enqueue(object : Callback<ResponseBody> {

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Promotions responses are read from the buffered source as a raw string
                    if (url.contains("promotions?category_id=2")) {
                        Log.e("bigres", "here")
                        val result: ApiResult<PasswordMin> = if (response.isSuccessful) {
                            try {
                                if (response.body() != null) {
                                    val jsonString = response.body()?.source()?.let { buffer ->
                                        val result = StringBuilder()
                                        while (!buffer.exhausted()) {
                                            result.append(buffer.readString(Charsets.UTF_8))
                                        }
                                        result.toString()
                                    }
                                    if (!jsonString.isNullOrEmpty()) {

                                        // The drained string is parsed into PasswordMin through a
                                        // TypeToken.
                                        val data: PasswordMin = Gson().fromJson(
                                            jsonString,
                                            object : TypeToken<PasswordMin>() {}.type
                                        )
                                        networkManager.parseHeader(response)
                                        ApiResult.Success(data)
                                    } else {
                                        ApiResult.Error(Exception("Response body is empty"))
                                    }
                                } else {
                                    ApiResult.Error(Exception("Response body is null"))
                                }
                            } catch (e: Exception) {
                                Log.e(
                                    "Error",
                                    "Exception while reading response: ${e.message}",
                                    e
                                )
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }

                        } else {
                            // Builds the error text for a non-2xx GET from the reason phrase and
                            // the status code.
                            ApiResult.Error(
                                Exception(
                                    networkManager.message(
                                        response.message(),
                                        response.code()
                                    )
                                )
                            )
                        }
                        handleApiResult(result, _passwordMinResponse)
                    } else {
                        Log.e("bigres", "default")
                        val result: ApiResult<PasswordMin> = if (response.isSuccessful) {
                            try {
                                // The body() returns the body of the response
                                val body = response.body()
                                // A 2xx response without a body produces a null-body Error and no
                                // parse attempt.
                                if (body == null) {
                                    handleApiResult(
                                        ApiResult.Error(
                                            Exception("Response body is null")
                                        ), _passwordMinResponse
                                    )
                                    // Returns early so handleApiResult runs only once for this
                                    // response.
                                    return
                                }
                                // Unlike the ResponseBody methods, the body is consumed here.
                                // charStream decodes with the charset in Content-Type, or UTF-8 if
                                // none is given, and Gson reads PasswordMin directly from that
                                // Reader.
                                val jsonString: PasswordMin = body.charStream().let {
                                    Gson().fromJson(it, object : TypeToken<PasswordMin>() {}.type)
                                }
                                // Header parsing runs only after the PasswordMin value was built.
                                networkManager.parseHeader(response)
                                ApiResult.Success(jsonString)

                            } catch (e: Exception) {
                                // Any read or JSON exception is turned into an Error whose text
                                // starts with "Parsing error: ".
                                ApiResult.Error(
                                    Exception(
                                        "Parsing error: ${e.message}"
                                    )
                                )
                            }
                        } else {
                            ApiResult.Error(
                                Exception(
                                    networkManager.message(
                                        response.message(),
                                        response.code()
                                    )
                                )
                            )


                        }
                        handleApiResult(result, _passwordMinResponse)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // A failed GET reaches passwordMinResponse as an Error.
                    handleApiResult(ApiResult.Error(t), _passwordMinResponse)
                }
            })
        }
    }

    /**
     * Mirrors fetchPasswordMin for Constants.passwordMax() and PasswordMax. Results go only to
     * passwordMaxResponse, independent of the min request.
     */
    fun fetchPasswordMax(
    ) {
        viewModelScope.launch {
            val networkManager = NetworkManager.getInstance()
            val url = Constants.passwordMax()
            val header = mapOf(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,
            )

            networkManager.createCall(
                networkManager.createService(),
                url,
                HttpMethod.GET.toString(),
                header.toMap(),
                params = emptyMap(),
                body = null
            ) .enqueue(object : Callback<ResponseBody> {

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Promotions responses are read from the buffered source as a raw string
                    if (url.contains("promotions?category_id=2")) {
                        Log.e("bigres", "here")
                        // Builds an ApiResult of PasswordMax through the same drain-then-parse
                        // steps as the min fetch.
                        val result: ApiResult<PasswordMax> = if (response.isSuccessful) {
                            try {
                                if (response.body() != null) {
                                    val jsonString = response.body()?.source()?.let { buffer ->
                                        val result = StringBuilder()
                                        while (!buffer.exhausted()) {
                                            result.append(buffer.readString(Charsets.UTF_8))
                                        }
                                        result.toString()
                                    }
                                    if (!jsonString.isNullOrEmpty()) {

                                        // Parses the drained JSON into PasswordMax.
                                        val data: PasswordMax = Gson().fromJson(
                                            jsonString,
                                            object : TypeToken<PasswordMax>() {}.type
                                        )
                                        networkManager.parseHeader(response)
                                        ApiResult.Success(data)
                                    } else {
                                        ApiResult.Error(Exception("Response body is empty"))
                                    }
                                } else {
                                    ApiResult.Error(Exception("Response body is null"))
                                }
                            } catch (e: Exception) {
                                Log.e(
                                    "Error",
                                    "Exception while reading response: ${e.message}",
                                    e
                                )
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }

                        } else {
                            ApiResult.Error(
                                Exception(
                                    networkManager.message(
                                        response.message(),
                                        response.code()
                                    )
                                )
                            )
                        }
                        handleApiResult(result, _passwordMaxResponse)
                    } else {
                        Log.e("bigres", "default")
                        val result: ApiResult<PasswordMax> = if (response.isSuccessful) {
                            try {
                                // The body() returns the body of the response
                                val body = response.body()
                                // Reports a null body on a 2xx response as an Error, then returns
                                // early.
                                if (body == null) {
                                    handleApiResult(
                                        ApiResult.Error(
                                            Exception("Response body is null")
                                        ), _passwordMaxResponse
                                    )
                                    return
                                }
                                // Streams the body through charStream into Gson, so the body is
                                // fully consumed by this parse.
                                val jsonString: PasswordMax = body.charStream().let {
                                    Gson().fromJson(it, object : TypeToken<PasswordMax>() {}.type)
                                }
                                networkManager.parseHeader(response)
                                ApiResult.Success(jsonString)

                            } catch (e: Exception) {
                                // A malformed or unreadable body becomes a "Parsing error" Error
                                // instead of a crash in the callback.
                                ApiResult.Error(
                                    Exception(
                                        "Parsing error: ${e.message}"
                                    )
                                )
                            }
                        } else {
                            // A non-2xx max response carries networkManager.message's text into
                            // handleApiResult.
                            ApiResult.Error(
                                Exception(
                                    networkManager.message(
                                        response.message(),
                                        response.code()
                                    )
                                )
                            )


                        }
                        handleApiResult(result, _passwordMaxResponse)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Transport failures of the max fetch end as an Error on passwordMaxResponse.
                    handleApiResult(ApiResult.Error(t), _passwordMaxResponse)
                }
            })
        }
    }


    /**
     * The change of [username]'s password to the one the form keeps in [StateManagement.password]
     * ([type] "PASSWORD"); the bank asks for the OTP first (see postchangePasswordSet).
     */
    fun getToken(username: String, otp: String, type: String) {
        // Reads the password from the shared StateManagement object at call time, so it must be
        // set before this method runs.
        val password = com.solravia.mdbcommon.apihandler.StateManagement.password
        // Builds ChangePasword("DEFAULT", "FB", username, password, password, "false", "false"),
        // with the same password in both password positions. It passes otp as the accessToken
        // argument and "" as the cookie argument, so the result appears on setPaswordResponse.
        postchangePasswordSet(ChangePasword("DEFAULT", "FB", username, password, password, "false", "false"), otp, "")
    }
}
