/*
 * Holds one LiveData pair per OTP-flow request, covering key exchange, public key, registration
 * check, auth tokens, MFA, challenge, timer and resend limits, mobile number and country code, and
 * starts each request in viewModelScope. A request is built through the NetworkManager from
 * getInstance and enqueued with a Retrofit callback. The callbacks here pass their outcome to
 * handleApiResult, which posts an ApiResult to the matching MutableLiveData and a text line to
 * networkMessage. Some requests switch the manager's base URL before building the call and set
 * BASE_URL again afterwards, so concurrent requests share that URL state. A NetworkMonitor is
 * observed from init until onCleared to report lost connectivity.
 */
package com.solravia.otpmodule.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mdbcommon.apihandler.HttpMethod.GET
import com.solravia.mdbcommon.apihandler.NetworkMonitor
import com.solravia.otpmodule.Constants
import com.solravia.otpmodule.Constants.Companion.BASE_URL
import com.solravia.otpmodule.Constants.Companion.BASE_URL_FOR_CIF
import com.solravia.otpmodule.Constants.Companion.Header
import com.solravia.otpmodule.Constants.Companion.Header.ACCEPT_JSON
import com.solravia.otpmodule.Constants.Companion.Header.CONTENT_TYPE_JSON
import com.solravia.otpmodule.Constants.Companion.Header.COOKIE
import com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD
import com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD3
import com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB
import com.solravia.otpmodule.Constants.Companion.Header.X_CHANNEL_OTP
import com.solravia.otpmodule.Constants.Companion.OtpApiEndpoint
import com.solravia.otpmodule.Constants.Companion.get_verify_registration
import com.solravia.otpmodule.model.AutenticationRequestLoginModel
import com.solravia.otpmodule.model.AutenticationRequestModel
import com.solravia.otpmodule.model.AutenticationRequestModelMFA
import com.solravia.otpmodule.model.AutenticationRequestRegModel
import com.solravia.otpmodule.model.AutenticationSucessResponse
import com.solravia.otpmodule.model.ChallengeRequestModel
import com.solravia.otpmodule.model.ChallengeResponse
import com.solravia.otpmodule.model.CountryCode
import com.solravia.otpmodule.model.EnableResend
import com.solravia.otpmodule.model.KeyChainRequest
import com.solravia.otpmodule.model.KeyChainResponse
import com.solravia.otpmodule.model.MFAauthList
import com.solravia.otpmodule.model.MaxResend
import com.solravia.otpmodule.model.MobileNumber
import com.solravia.otpmodule.model.TimerLimit
import com.solravia.otpmodule.model.TokenV2Response
import com.solravia.otpmodule.model.VerifyRegistrationResponse
import java.net.URLEncoder
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends AndroidViewModel so the Application is at hand when the NetworkMonitor field is built.
 * Request methods pass this instance to callbacks that write into its MutableLiveData fields.
 */
class OTPViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The NetworkMonitor itself, not a flag. networkObserver watches it, and isNetworkAvailable()
     * hands it to callers.
     */
    private val isNetworkAvailable = NetworkMonitor(application)
    /**
     * The underscore fields are the writable side that callbacks post to. The six on top are
     * public, so code outside the module can post to them as well. The internal ones below can be
     * written only from within this module, for example by MaxResendCallback.
     */
    val _keyExchangeResponse = MutableLiveData<ApiResult<KeyChainResponse>>()
    val _afterKeyExchangeResponse = MutableLiveData<ApiResult<KeyChainResponse>>()
    val _verifyRegistrationResponse = MutableLiveData<ApiResult<VerifyRegistrationResponse>>()
    val _authTokenResponse = MutableLiveData<ApiResult<AutenticationSucessResponse>>()
    val _tokenV2Response = MutableLiveData<ApiResult<TokenV2Response>>()
    val _authTokenResponseMFA = MutableLiveData<ApiResult<AutenticationSucessResponse>>()
    internal val _mfaResponse = MutableLiveData<ApiResult<MFAauthList>>()
    internal val _limitResponse = MutableLiveData<ApiResult<TimerLimit>>()
    internal val _maxResendResponse = MutableLiveData<ApiResult<MaxResend>>()
    internal val _enableResendResponse = MutableLiveData<ApiResult<EnableResend>>()
    internal val _mobileNumberResponse = MutableLiveData<ApiResult<MobileNumber>>()
    internal val _countryCodeResponse = MutableLiveData<ApiResult<CountryCode>>()
    internal val _mfachallengeResponse = MutableLiveData<ApiResult<ChallengeResponse>>()
    /**
     * Private, so only this class writes here. Success summaries, mapped error texts and the
     * connection-lost message all share this one stream, and postValue keeps only the latest value
     * if several arrive before the main thread runs.
     */
    private val _networkMessage = MutableLiveData<String>()
    val noConnection = "No internet connection"
    /**
     * Media type for the JSON bodies built in keyExchange, getPubKey, getPubKeyWithHeaders and
     * getVerifyRegistrationResponse. toMediaTypeOrNull would give null for an unparsable string,
     * leaving the body with no content type.
     */
    val appJson = "application/json; charset=utf-8"

    /**
     * Read-only views for UI observers. Each getter returns the same MutableLiveData instance
     * typed as LiveData, so values posted by callbacks appear here.
     */
    val keyExchangeResponse: LiveData<ApiResult<KeyChainResponse>> get() = _keyExchangeResponse
    val afterKeyExchangeResponse: LiveData<ApiResult<KeyChainResponse>> get() = _afterKeyExchangeResponse

    val verifyRegistrationResponse: LiveData<ApiResult<VerifyRegistrationResponse>> get() = _verifyRegistrationResponse
    val authTokenResponse: LiveData<ApiResult<AutenticationSucessResponse>> get() = _authTokenResponse
    val tokenV2Response: LiveData<ApiResult<TokenV2Response>> get()= _tokenV2Response
    val authTokenResponseMFA: LiveData<ApiResult<AutenticationSucessResponse>> get() = _authTokenResponseMFA
    val mfaResponse: LiveData<ApiResult<MFAauthList>> get() = _mfaResponse
    val limitResponse: LiveData<ApiResult<TimerLimit>> get() = _limitResponse
    val maxResendResponse: LiveData<ApiResult<MaxResend>> get() = _maxResendResponse
    val enableResendResponse: LiveData<ApiResult<EnableResend>> get() = _enableResendResponse
    val mobileNumberResponse: LiveData<ApiResult<MobileNumber>> get() = _mobileNumberResponse
    val countryCodeResponse: LiveData<ApiResult<CountryCode>> get() = _countryCodeResponse
    val mfachallengeResponse: LiveData<ApiResult<ChallengeResponse>> get() = _mfachallengeResponse
    val networkMessage: LiveData<String> get() = _networkMessage

    /**
     * Kept in a field so that onCleared can remove exactly the instance that init registered.
     */
    private val networkObserver = Observer<Boolean> { isAvailable ->
        if (!isAvailable) {
            _networkMessage.postValue("Network connection lost")
        }
    }

    init {
        // observeForever has no lifecycle owner, so this observer stays attached until
        // onCleared removes it. Only a loss of connectivity posts a message; regaining it posts
        // nothing.
        isNetworkAvailable.observeForever(networkObserver)
    }

    /**
     * observeForever keeps a strong reference to networkObserver. Removing it here stops the
     * monitor from holding this view model after it is cleared.
     */
    override fun onCleared() {
        isNetworkAvailable.removeObserver(networkObserver)
        super.onCleared()
    }

    /**
     * This is the one path from a finished request to the UI. A Success is posted unchanged, while
     * an Error is replaced by one carrying a user-facing text, and both cases also post a line to
     * networkMessage. postValue lets callbacks call this from any thread. Passing
     * ApiResult.Loading throws NotImplementedError, so callers must pass only Success or Error.
     */
    internal fun <T> handleApiResult(
        result: ApiResult<T>,
        liveData: MutableLiveData<ApiResult<T>>
    ) {
        when (result) {
            is ApiResult.Success -> {
                // The line is built from the data's toString, so every successful response also
                // shows up on networkMessage.
                _networkMessage.postValue("Sync Success: ${result.data}")
                Log.e("success-->", "Response received")
                liveData.postValue(result)

            }

            is ApiResult.Loading -> throw kotlin.NotImplementedError()
            is ApiResult.Error -> {
                // Only an exception message that is exactly one of these five codes is mapped. For
                // example, "401" becomes "Unauthorized: Please login again.". "Not Found (Code:
                // 404)" falls to else and becomes "Error: Not Found (Code: 404)". A null message
                // becomes "Error: Unknown error occurred.".
                val errorMessage = when (result.exception.message) {
                    "400" -> "Bad Request: Please check your input."
                    "401" -> "Unauthorized: Please login again."
                    "403" -> "Forbidden: Access is denied."
                    "404" -> "Not Found: The requested resource is not available."
                    "500" -> "Internal Server Error: Please try again later."
                    else -> "Error: ${result.exception.message ?: "Unknown error occurred."}"
                }
                _networkMessage.postValue(errorMessage)
                // Observers get a new Exception carrying only the mapped text; the original
                // exception's type and cause are not passed on.
                liveData.postValue(ApiResult.Error(Exception(errorMessage)))
            }

        }
    }

    /**
     * Serialises the request with Gson on the calling thread, then runs keyExchangeRequest with
     * the finished body inside viewModelScope.
     */
    fun keyExchange(keyChainRequest: KeyChainRequest) {
        val requestBodyString = Gson().toJson(keyChainRequest)
        val requestBody = requestBodyString.toRequestBody(appJson.toMediaTypeOrNull())
        viewModelScope.launch {
            keyExchangeRequest(requestBody)
        }
    }

    /**
     * The body is built the same way as in keyExchange. getPubKeyRequest then sends it and
     * publishes the KeyChainResponse on keyExchangeResponse.
     */
    fun getPubKey(keyChainRequest: KeyChainRequest) {
        val requestBodyString = Gson().toJson(keyChainRequest)
        val requestBody = requestBodyString.toRequestBody(appJson.toMediaTypeOrNull())
        viewModelScope.launch {
            getPubKeyRequest(requestBody)
        }
    }

    /**
     * The result of this request arrives on verifyRegistrationResponse rather than
     * keyExchangeResponse, because getPubKeyWithHeadersRequest parses the reply as
     * VerifyRegistrationResponse.
     */
    fun getPubKeyWithHeaders(keyChainRequest: KeyChainRequest, cookieHeader: String) {
        val requestBodyString = Gson().toJson(keyChainRequest)
        val requestBody = requestBodyString.toRequestBody(appJson.toMediaTypeOrNull())

        viewModelScope.launch {
            getPubKeyWithHeadersRequest(requestBody)
        }
    }

    /**
     * The body is {"authToken": authToken} built with JSONObject, which escapes quotes in the
     * token. For example, the token ab"c is sent as {"authToken":"ab\"c"}.
     */
    fun getVerifyRegistrationResponse(authToken: String) {
        val gson = Gson()
        val keyChainRequest = JSONObject()
        keyChainRequest.put("authToken", authToken)
        val requestBodyString = keyChainRequest.toString()
        val requestBody = requestBodyString.toRequestBody(appJson.toMediaTypeOrNull())
        viewModelScope.launch {
            getVerifyRegistrationResponseRequest(requestBody)
        }
    }

    fun getAuthToken(
        autenticationRequestModel: AutenticationRequestModel, cookieHeader: String
    ) {
        // Runs sendAuthTokenRequest in viewModelScope and passes this view model along with the
        // request model.
        viewModelScope.launch {
            sendAuthTokenRequest(autenticationRequestModel, this@OTPViewModel)
        }
    }

    fun getAuthTokenLogin(
        autenticationRequestModel: AutenticationRequestLoginModel, cookieHeader: String
    ) {
        // Same pattern as getAuthToken, using sendAuthTokenLoginRequest and the login request
        // model.
        viewModelScope.launch {
            sendAuthTokenLoginRequest(autenticationRequestModel, this@OTPViewModel)
        }

    }

    /**
     * The one-argument call inside cannot bind to this two-argument method. It resolves to a
     * different getAuthTokenMFA that takes only the request model, so this method does not call
     * itself.
     */
    fun getAuthTokenMFA(
        autenticationRequestModel: AutenticationRequestModelMFA, cookieHeader: String
    ) {
        viewModelScope.launch {
            getAuthTokenMFA(autenticationRequestModel)
        }
    }

    fun getAuthTokenRegistration(
        autenticationRequestModel: AutenticationRequestRegModel, cookieHeader: String
    ) {
        viewModelScope.launch {
            // Resolves to a one-argument getAuthTokenRegistration, not to this method, in the same
            // way as getAuthTokenMFA.
            getAuthTokenRegistration(autenticationRequestModel)

        }
    }

    /**
     * Builds a GET with no query parameters and no body for OtpApiEndpoint.GET_MFA_AUTH_TOKEN.
     * MFACallback then receives the url, the manager and this view model to handle the reply.
     */
    fun fetchMFAResponse(
        accessToken: String,
        cookieHeader: String
    ) {
        viewModelScope.launch {
            try {
                val instance = NetworkManager.getInstance()
                val url = OtpApiEndpoint.GET_MFA_AUTH_TOKEN.url
                val httpMethod = GET.toString()
                // The X_APP_KEYWORD key is paired with the X_APP_KEYWORD3 value, as in the
                // public-key requests.
                val headers = mapOf(
                    X_APP_KEYWORD.key to X_APP_KEYWORD3.value,
                    X_APP_KEYWORD_FB.key to X_APP_KEYWORD_FB.value,
                    ACCEPT_JSON.key to ACCEPT_JSON.value,
                    COOKIE.key to COOKIE.value,
                    Constants.mxRequestByHeader.first to Constants.mxRequestByHeader.second
                )

                val queryParams = emptyMap<String, String>()

                val call = instance.createCall(
                    instance.createService(),
                    url,
                    httpMethod,
                    headers,
                    queryParams,
                    null
                )

                // enqueue returns at once. MFACallback runs when the reply arrives, which can be
                // after this coroutine has already finished.
                call.enqueue(MFACallback(url, instance, this@OTPViewModel))

            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                // Unlike getEnableResend, getMaxResend and getLimit, an exception while building
                // or enqueuing the call is also passed to handleError with _mfaResponse, so its
                // observers are told.
                handleError(e, _mfaResponse)
            }
        }
    }

    /**
     * Requests the mobile number registered for the given CIF.
     *
     * @param cif The CIF of the customer whose mobile number is being retrieved.
     */
    fun fetchMobileNum(cif: String) {
        viewModelScope.launch {
            fetchMobileNumRequest(cif)
        }
    }


    fun getChallenge(
        challenge: ChallengeRequestModel, accessToken: String, cookieHeader: String
    ) {
        // Same JSON media type as appJson, written out as a literal.
        val postModel = Gson().toJson(challenge)
        val requestBody = postModel
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        viewModelScope.launch {
            // Resolves to a getChallenge taking the RequestBody and this view model. It is not
            // this method, whose first parameter is a ChallengeRequestModel.
            getChallenge(requestBody, this@OTPViewModel)
        }
    }

    fun getEnableResend() {
        // GET to OtpApiEndpoint.GET_ENABLE_RESEND_SECONDS whose reply EnableResendCallback
        // handles. getMaxResend and getLimit below follow the same steps with their own endpoint
        // and callback.
        viewModelScope.launch {
            try {
                val instance = NetworkManager.getInstance()
                val url = OtpApiEndpoint.GET_ENABLE_RESEND_SECONDS.url
                val httpMethod = GET.toString()
                val headers = mapOf(
                    CONTENT_TYPE_JSON.key to CONTENT_TYPE_JSON.value,
                    X_CHANNEL_OTP.key to X_CHANNEL_OTP.value,
                    COOKIE.key to COOKIE.value,
                    Constants.mxRequestByHeader.first to Constants.mxRequestByHeader.second
                )

                val queryParams = emptyMap<String, String>()

                val call = instance.createCall(
                    instance.createService(),
                    url,
                    httpMethod,
                    headers,
                    queryParams,
                    null
                )

                call.enqueue(EnableResendCallback(url, instance, this@OTPViewModel))

            } catch (e: Exception) {
                // An exception here is only logged, so enableResendResponse receives no value for
                // this attempt.
                Log.e("Network", "Error during API call: ${e.message}")
            }
        }
    }

    /**
     * MaxResendCallback handles the reply and posts the outcome to _maxResendResponse.
     */
    fun getMaxResend() {
        viewModelScope.launch {
            try {
                val instance = NetworkManager.getInstance()
                val url = OtpApiEndpoint.GET_MAX_RESEND.url
                val httpMethod = GET.toString()
                val headers = mapOf(
                    CONTENT_TYPE_JSON.key to CONTENT_TYPE_JSON.value,
                    X_CHANNEL_OTP.key to X_CHANNEL_OTP.value,
                    COOKIE.key to COOKIE.value,
                    Constants.mxRequestByHeader.first to Constants.mxRequestByHeader.second
                )

                val queryParams = emptyMap<String, String>()

                val call = instance.createCall(
                    instance.createService(),
                    url,
                    httpMethod,
                    headers,
                    queryParams,
                    null
                )

                call.enqueue(MaxResendCallback(url, instance, this@OTPViewModel))

            } catch (e: Exception) {
                // As in getEnableResend, a build or enqueue exception is only logged and
                // maxResendResponse stays unchanged.
                Log.e("Network", "Error during API call: ${e.message}")
            }
        }
    }

    /**
     * GET to OtpApiEndpoint.GET_TIMER; LimitCallback handles the reply.
     */
    fun getLimit() {
        viewModelScope.launch {
            try {
                val instance = NetworkManager.getInstance()
                val url = OtpApiEndpoint.GET_TIMER.url
                val httpMethod = GET.toString()
                val headers = mapOf(
                    CONTENT_TYPE_JSON.key to CONTENT_TYPE_JSON.value,
                    X_CHANNEL_OTP.key to X_CHANNEL_OTP.value,
                    COOKIE.key to COOKIE.value,
                    Constants.mxRequestByHeader.first to Constants.mxRequestByHeader.second
                )

                val queryParams = emptyMap<String, String>()

                val call = instance.createCall(
                    instance.createService(),
                    url,
                    httpMethod,
                    headers,
                    queryParams,
                    null
                )

                call.enqueue(LimitCallback(url, instance, this@OTPViewModel))

            } catch (e: Exception) {
                // Only logged, so limitResponse receives nothing on this path.
                Log.e("Network", "Error during API call: ${e.message}")
            }
        }
    }

    /**
     * Uses Constants.countryCode as the whole URL. Unlike the other GETs here, it adds an Accept
     * header and leaves out the mxRequestByHeader header.
     */
    fun fetchCountryCode() {
        viewModelScope.launch {
            try {
                val instance = NetworkManager.getInstance()
                val url = Constants.countryCode
                val httpMethod = GET.toString()
                val headers = mapOf(
                    CONTENT_TYPE_JSON.key to CONTENT_TYPE_JSON.value,
                    ACCEPT_JSON.key to ACCEPT_JSON.value,
                    X_CHANNEL_OTP.key to X_CHANNEL_OTP.value,
                    COOKIE.key to COOKIE.value
                )

                val queryParams = emptyMap<String, String>()

                val call = instance.createCall(
                    instance.createService(),
                    url,
                    httpMethod,
                    headers,
                    queryParams,
                    null
                )

                call.enqueue(CountryCodeCallback(url, instance, this@OTPViewModel))

            } catch (e: Exception) {

                Log.e("Network", "Error during API call: ${e.message}")
                // As in fetchMFAResponse, the exception is also passed to handleError for
                // _countryCodeResponse.
                handleError(e, _countryCodeResponse)
            }
        }
    }

    /**
     * Hands out the monitor so UI code can observe connectivity itself. Kotlin allows this
     * function to share the property's name.
     */
    fun isNetworkAvailable(): NetworkMonitor {
        return isNetworkAvailable
    }
}

/**
 * Posts the public-key request to BASE_URL and publishes a KeyChainResponse on
 * _keyExchangeResponse. It launches its own coroutine even though getPubKey already calls it from
 * one, so it returns right away.
 */
fun OTPViewModel.getPubKeyRequest(body: RequestBody) {
        viewModelScope.launch {
            try {
                // The base URL is switched before createService, so the service targets BASE_URL
                // whatever base an earlier request switched to.
                NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
                val networkManager = NetworkManager.getInstance()
                val service = networkManager.createService()
                val endpoint = Constants.Companion.OtpApiEndpoint.GET_PUB_KEY.url
                // The HTTP method comes from the endpoint definition rather than being fixed here.
                val method = Constants.Companion.OtpApiEndpoint.GET_PUB_KEY.method.toString()
                val headers = mapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                    Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD3.value)
                // The query map is empty; the JSON body is the one serialised in getPubKey.
                val call = networkManager.createCall(service, endpoint, method, headers, emptyMap(), body)
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // Only the Throwable's message is kept; a null message ends up as "Error:
                        // Unknown error occurred.".
                        handleApiResult(ApiResult.Error(Exception(t.message)), _keyExchangeResponse)
                    }
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Same two-way split as the callback classes. URLs containing this
                        // substring are read into a String, and an empty body becomes an Error.
                        // Other URLs are streamed into Gson.
                        val result: ApiResult<KeyChainResponse> = if (endpoint.contains("promotions?category_id=2")) {
                            Log.e("bigres","here")
                            if (!response.isSuccessful) {
                                ApiResult.Error(Exception(parseError<Any>(response,networkManager)))
                            } else {
                                response.body()?.let {
                                    try {
                                        // exhausted() fills the buffer before each read, so the
                                        // loop stops only when the stream has no more data.
                                        val bodyStr = it.source().let { source ->
                                            val buffer = source.buffer()
                                            val sb = StringBuilder()
                                            while (!source.exhausted()) {
                                                // All buffered bytes are decoded in one read, so no multi-byte character is split.
                                                sb.append(buffer.readString(Charsets.UTF_8))
                                            }
                                            sb.toString()
                                        }
                                        // An empty body becomes an Error here instead of reaching
                                        // Gson.
                                        if (bodyStr?.isNotEmpty() == true) {
                                            val parsedBody = Gson().fromJson<KeyChainResponse>(bodyStr, object : TypeToken<KeyChainResponse>() {}.type)
                                            // Header parsing runs only after a successful parse.
                                            // It is inside the try, so an exception from it is
                                            // reported as "Parsing error: ...".
                                            networkManager.parseHeader(response)
                                            ApiResult.Success(parsedBody)
                                        } else {
                                            ApiResult.Error(Exception("Response body is empty"))
                                        }
                                    } catch (e: Exception) {
                                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                    }
                                } ?: ApiResult.Error(Exception("Response body is null"))
                            }
                        } else {
                            Log.e("bigres","default")
                            if (!response.isSuccessful) {
                                ApiResult.Error(Exception(parseError<Any>(response,networkManager)))
                            } else {
                                response.body()?.let {
                                    try {
                                        // No empty check on this branch, so whatever Gson returns
                                        // for the stream is wrapped in Success.
                                        val parsedBody = Gson().fromJson<KeyChainResponse>(it.charStream(), object : TypeToken<KeyChainResponse>() {}.type)
                                        networkManager.parseHeader(response)
                                        ApiResult.Success(parsedBody)
                                    } catch (e: Exception) {
                                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                    }
                                } ?: ApiResult.Error(Exception("Response body is null"))
                            }
                        }
                        handleApiResult(result, _keyExchangeResponse)
                    }
                })
            } catch (e: Exception) {
                // Only logged through logTable, so keyExchangeResponse gets no value when building
                // or enqueuing fails.
                logTable("Error during API call: ${e.message}", "Network")
            }
        }
    }


/**
 * Posts the registration check to a path from get_verify_registration on BASE_URL_FOR_CIF. The
 * reply is published as VerifyRegistrationResponse on _verifyRegistrationResponse.
 */
fun OTPViewModel.getVerifyRegistrationResponseRequest(requestBody: RequestBody) {
        viewModelScope.launch {
            try {
                // The base URL is switched before createCall so the call is built against
                // BASE_URL_FOR_CIF, and back to BASE_URL once it is built, so a request built while
                // this one is in flight uses the default base.
                NetworkManager.getInstance().switchUrl(BASE_URL_FOR_CIF)
                // The path comes from the fixed argument given to get_verify_registration, not
                // from the request body.
                val url = get_verify_registration("123456")
                val method = HttpMethod.POST.toString()
                val headers = mapOf(
                    Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
                    Header.COOKIE.key to Header.COOKIE.value,
                    Constants.mxRequestByHeader.first to Constants.mxRequestByHeader.second
                )

                val call = NetworkManager.getInstance().createCall(
                    NetworkManager.getInstance().createService(),
                    url,
                    method,
                    headers,
                    emptyMap(),
                    requestBody
                )
                NetworkManager.getInstance().switchUrl(BASE_URL)

                call.enqueue(object : Callback<ResponseBody>{
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Here url is the relative path, so the branch depends only on what
                        // get_verify_registration returned.
                        val result = if(url.contains("promotions?category_id=2")){
                            Log.e("bigres","here")
                            if (response.isSuccessful) {
                                val responseData = response.body()
                                responseData?.let {
                                    try {
                                        // Read the buffered body
                                        val source = responseData.source()
                                        val buffer = source.buffer
                                        val builder = StringBuilder()
                                        while (!source.exhausted()) {
                                            // All buffered bytes are decoded in one read, so no multi-byte character is split.
                                            builder.append(buffer.readString(Charsets.UTF_8))
                                        }
                                        val responseBodyString = builder.toString()

                                        if (responseBodyString.isNotEmpty()) {

                                            val gson = Gson()

                                            val type = object : TypeToken<VerifyRegistrationResponse>() {}.type

                                            val parsedResponse = gson.fromJson<VerifyRegistrationResponse>(responseBodyString, type)

                                            NetworkManager.getInstance().parseHeader(response)

                                            ApiResult.Success(parsedResponse)

                                        } else {
                                            ApiResult.Error(Exception("Response body is empty"))
                                        }

                                    } catch (e: Exception) {
                                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                    }
                                } ?: ApiResult.Error(Exception("Response body is null"))
                            } else {
                                // A non-2xx reply is reported as message plus code, e.g. "Not
                                // Found (Code: 404)". Because that is not exactly "404",
                                // handleApiResult turns it into "Error: Not Found (Code: 404)".
                                ApiResult.Error(Exception("${response.message()} (Code: ${response.code()})"))
                            }
                        } else {
                            Log.e("bigres","default")
                            if (response.isSuccessful) {
                                val responseBody = response.body()
                                responseBody?.let {
                                    try {
                                        val gson = Gson()
                                        val type = object : TypeToken<VerifyRegistrationResponse>() {}.type
                                        val parsedResponse = gson.fromJson<VerifyRegistrationResponse>(responseBody.charStream(), type)

                                        NetworkManager.getInstance().parseHeader(response)

                                        ApiResult.Success(parsedResponse)
                                    } catch (e: Exception) {
                                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                    }
                                } ?: ApiResult.Error(Exception("Response body is null"))
                            } else {
                                ApiResult.Error(Exception("${response.message()} (Code: ${response.code()})"))
                            }
                        }
                        // The result is published first, and BASE_URL is set again afterwards.
                        handleApiResult(result, _verifyRegistrationResponse)
                        NetworkManager.getInstance().switchUrl(BASE_URL)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                        // The Throwable is wrapped as it is, and handleApiResult maps its message.
                        handleApiResult(ApiResult.Error(t), _verifyRegistrationResponse)

                        // BASE_URL is restored on failure too, so each callback path ends on the
                        // default base.
                        NetworkManager.getInstance().switchUrl(BASE_URL)
                    }

                })

            } catch (e: Exception) {
                Log.e("Network","Error during API call: ${e.message}")
                // This restores BASE_URL when createCall or enqueue throws after the switch to
                // BASE_URL_FOR_CIF, so the CIF base is not left in place.
                NetworkManager.getInstance().switchUrl(BASE_URL)
            }
        }
    }


/**
 * Sends the public-key request with the cookie and mxRequestByHeader headers added to the content
 * headers that getPubKeyRequest uses. The reply is parsed as VerifyRegistrationResponse and
 * published on _verifyRegistrationResponse.
 */
fun OTPViewModel.getPubKeyWithHeadersRequest(requestBody: RequestBody) {
        viewModelScope.launch {
            try {
                // Sets BASE_URL before building, so this call does not go to a base left switched
                // by another request.
                NetworkManager.getInstance().switchUrl(BASE_URL)
                val url = OtpApiEndpoint.GET_PUB_KEY.url
                val method = OtpApiEndpoint.GET_PUB_KEY.method.toString()
                val headers = mapOf(
                    Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
                    Header.ACCEPT_JSON.key to Header.ACCEPT_JSON.value,
                    Header.X_APP_KEYWORD.key to Header.X_APP_KEYWORD3.value,
                    Header.COOKIE.key to Header.COOKIE.value,
                    Constants.mxRequestByHeader.first to Constants.mxRequestByHeader.second
                )

                val call = NetworkManager.getInstance().createCall(
                    NetworkManager.getInstance().createService(),
                    url,
                    method,
                    headers,
                    emptyMap(),
                    requestBody
                )

                call.enqueue(
                    object : Callback<ResponseBody> {

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            // Error<Nothing> fits any ApiResult type, so it can be passed with
                            // _verifyRegistrationResponse.
                            val result = ApiResult.Error<Nothing>(t)
                            handleApiResult(result,_verifyRegistrationResponse)
                            NetworkManager.getInstance().switchUrl(BASE_URL)
                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // The same split on the endpoint substring as the other callbacks,
                            // here parsing into VerifyRegistrationResponse.
                            val result: ApiResult<VerifyRegistrationResponse> = if (url.contains("promotions?category_id=2")) {
                                Log.e("bigres", "here")
                                if (response.isSuccessful) {
                                    val responseData = response.body()
                                    responseData?.let {
                                        try {
                                            // Read the buffered body
                                            val source = responseData.source()
                                            val buffer = source.buffer
                                            val builder = StringBuilder()
                                            while (!source.exhausted()) {
                                                // All buffered bytes are decoded in one read, so no multi-byte character is split.
                                                builder.append(buffer.readString(Charsets.UTF_8))
                                            }
                                            val responseBodyString = builder.toString()

                                            if (responseBodyString.isNotEmpty()) {

                                                val gson = Gson()

                                                val type =
                                                    object : TypeToken<VerifyRegistrationResponse>() {}.type

                                                val parsedResponse =
                                                    gson.fromJson<VerifyRegistrationResponse>(
                                                        responseBodyString,
                                                        type
                                                    )
                                                NetworkManager.getInstance().parseHeader(response)

                                                ApiResult.Success(parsedResponse)

                                            } else {
                                                ApiResult.Error(Exception("Response body is empty"))
                                            }

                                        } catch (e: Exception) {
                                            Log.e(
                                                "Error",
                                                "Exception while reading response: ${e.message}",
                                                e
                                            )
                                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                        }
                                    } ?: ApiResult.Error(Exception("Response body is null"))
                                } else {
                                    // Same "message (Code: n)" text as in
                                    // getVerifyRegistrationResponseRequest, so it reaches
                                    // observers under the "Error: " prefix.
                                    ApiResult.Error(Exception("${response.message()} (Code: ${response.code()})"))
                                }
                            } else {
                                Log.e("bigres", "default")
                                if (response.isSuccessful) {
                                    val responseBody = response.body()
                                    responseBody?.let {
                                        try {
                                            val gson = Gson()
                                            val type =
                                                object : TypeToken<VerifyRegistrationResponse>() {}.type
                                            val parsedResponse =
                                                gson.fromJson<VerifyRegistrationResponse>(
                                                    responseBody.charStream(),
                                                    type
                                                )

                                            NetworkManager.getInstance().parseHeader(response)

                                            ApiResult.Success(parsedResponse)
                                        } catch (e: Exception) {
                                            ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                        }
                                    } ?: ApiResult.Error(Exception("Response body is null"))
                                } else {
                                    ApiResult.Error(Exception("${response.message()} (Code: ${response.code()})"))
                                }
                            }
                            handleApiResult(result, _verifyRegistrationResponse)
                            // BASE_URL is set again after publishing, matching the failure path
                            // above.
                            NetworkManager.getInstance().switchUrl(BASE_URL)
                        }
                    }
                )

            } catch (e: Exception) {
                // Only logged; verifyRegistrationResponse gets no value on this path.
                Log.e("Network","Error during API call: ${e.message}")
            }
        }
    }


/**
 * Takes a ready body, endpoint and manager from the caller, lets networkManager.keyExchange build
 * the call, and publishes a KeyChainResponse on _afterKeyExchangeResponse. That keeps it separate
 * from _keyExchangeResponse, which getPubKeyRequest uses. The passed manager, not getInstance, is
 * used for both the call and parseHeader.
 */
fun OTPViewModel.keyExchange(
        requestBody: RequestBody,
        endpoint: String,
        networkManager: NetworkManager
    ) {
        viewModelScope.launch {
            // There is no try here. If networkManager.keyExchange throws, the exception leaves the
            // launched coroutine and no result is posted.
            val call = networkManager.keyExchange(endpoint, requestBody)

            call.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    val result = ApiResult.Error<Nothing>(t)
                    handleApiResult(result,_afterKeyExchangeResponse)
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // The branch is chosen from the caller's endpoint string, so the caller
                    // decides whether an empty body is checked.
                    val result: ApiResult<KeyChainResponse> = if (endpoint.contains("promotions?category_id=2")) {
                        Log.e("bigres", "here")
                        if (response.isSuccessful) {
                            val responseData = response.body()
                            responseData?.let {
                                try {
                                    // Read the buffered body
                                    val source = responseData.source()
                                    val buffer = source.buffer
                                    val builder = StringBuilder()
                                    while (!source.exhausted()) {
                                        // All buffered bytes are decoded in one read, so no multi-byte character is split.
                                        builder.append(buffer.readString(Charsets.UTF_8))
                                    }
                                    val responseBodyString = builder.toString()

                                    if (responseBodyString.isNotEmpty()) {

                                        val gson = Gson()

                                        val type = object : TypeToken<KeyChainResponse>() {}.type

                                        val parsedResponse =
                                            gson.fromJson<KeyChainResponse>(responseBodyString, type)

                                        // Runs only after Gson succeeds, and inside the try, so
                                        // its exceptions become "Parsing error: ...".
                                        networkManager.parseHeader(response)

                                        ApiResult.Success(parsedResponse)

                                    } else {
                                        ApiResult.Error(Exception("Response body is empty"))
                                    }

                                } catch (e: Exception) {
                                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                }
                            } ?: ApiResult.Error(Exception("Response body is null"))
                        } else {
                            // Reported as "message (Code: n)", which handleApiResult shows under
                            // the "Error: " prefix.
                            ApiResult.Error(Exception("${response.message()} (Code: ${response.code()})"))
                        }
                    } else {
                        Log.e("bigres", "default")
                        if (response.isSuccessful) {
                            val responseBody = response.body()
                            responseBody?.let {
                                try {
                                    val gson = Gson()
                                    val type = object : TypeToken<KeyChainResponse>() {}.type
                                    val parsedResponse = gson.fromJson<KeyChainResponse>(
                                        responseBody.charStream(),
                                        type
                                    )

                                    networkManager.parseHeader(response)

                                    ApiResult.Success(parsedResponse)
                                } catch (e: Exception) {
                                    ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                }
                            } ?: ApiResult.Error(Exception("Response body is null"))
                        } else {
                            ApiResult.Error(Exception("${response.message()} (Code: ${response.code()})"))
                        }
                    }
                    // Published on _afterKeyExchangeResponse, which afterKeyExchangeResponse
                    // exposes.
                    handleApiResult(result, _afterKeyExchangeResponse)
                }
            })
        }
    }

/**
 * Encodes query parameters with special character handling
 */
fun encodeQueryParams(queryParams: Map<String, String>): String {
    // Only values are encoded; keys go in as given, in the map's iteration order. For example,
    // mapOf("q" to "a b!", "p" to "$5") gives "q=a+b!&p=$5", and an empty map gives an empty
    // string.
    return queryParams.entries.joinToString("&") { (key, value) ->
        val encodedValue = urlEncode(value)
        "$key=$encodedValue"
    }
}

/**
 * URL encoding with special character replacements
 */
fun urlEncode(value: String): String {
    // URLEncoder turns a space into "+", "!" into "%21" and "$" into "%24", and the replacements
    // turn the last two back. For example, "pay $5!" first encodes to "pay+%245%21" and is
    // returned as "pay+$5!".
    val encoded = URLEncoder.encode(value, "UTF-8")

    return encoded
        .replace("%20", "+") // Keep spaces as +
        .replace("%21", "!") // Keep !
        .replace("%24", "$") // Keep $
}
