package com.solravia.otpmodule.viewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod.GET
import com.solravia.mdbcommon.apihandler.NetworkMonitor
import com.solravia.otpmodule.Constants
import com.solravia.otpmodule.Constants.Companion.Header.ACCEPT_JSON
import com.solravia.otpmodule.Constants.Companion.Header.CONTENT_TYPE_JSON
import com.solravia.otpmodule.Constants.Companion.Header.COOKIE
import com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD
import com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD3
import com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB
import com.solravia.otpmodule.Constants.Companion.Header.X_CHANNEL_OTP
import com.solravia.otpmodule.Constants.Companion.OtpApiEndpoint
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

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import kotlinx.coroutines.launch

import unnamed.handleError

/**
 * Holds one LiveData per OTP-flow request so the UI observes results, plus a shared message stream
 * for connectivity, success and error text.
 */
class OTPViewModel(application: Application) : AndroidViewModel(application) {

    private val isNetworkAvailable = NetworkMonitor(application)
    /**
     * The backing fields are not private because the request helpers and callbacks are given this
     * view model; the internal ones are reachable only inside this module.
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
    private val _networkMessage = MutableLiveData<String>()
    val noConnection = "No internet connection"
    val appJson = "application/json; charset=utf-8"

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

    init {
        // observeForever has no lifecycle owner, so this observer stays attached for as long as
        // the monitor lives. Only a loss of connectivity posts a message; regaining it posts
        // nothing.
        isNetworkAvailable.observeForever { isAvailable ->
            if (!isAvailable) {
                _networkMessage.postValue("Network connection lost")
            }
        }
    }

    /**
     * Fans one result out to both the caller's LiveData and networkMessage. postValue is used
     * because results can arrive off the main thread. If several values are posted before the main
     * thread runs, observers see only the last one.
     */
    internal fun <T> handleApiResult(
        result: ApiResult<T>,
        liveData: MutableLiveData<ApiResult<T>>
    ) {
        when (result) {
            is ApiResult.Success -> {
                // The success notice embeds the data's string form, so its text depends on the
                // model's toString.
                _networkMessage.postValue("Sync Success: ${result.data}")
                Log.e("success-->", "Response received")
                liveData.postValue(result)

            }

            is ApiResult.Loading -> throw kotlin.NotImplementedError()
            is ApiResult.Error -> {
                // Status codes are matched only when the exception message is exactly the code
                // string. For example, "401" becomes "Unauthorized: Please login again.",
                // "timeout" becomes "Error: timeout", and a null message becomes "Error: Unknown
                // error occurred."
                val errorMessage = when (result.exception.message) {
                    "400" -> "Bad Request: Please check your input."
                    "401" -> "Unauthorized: Please login again."
                    "403" -> "Forbidden: Access is denied."
                    "404" -> "Not Found: The requested resource is not available."
                    "500" -> "Internal Server Error: Please try again later."
                    else -> "Error: ${result.exception.message ?: "Unknown error occurred."}"
                }
                _networkMessage.postValue(errorMessage)
                // Observers receive a new Exception that carries only the mapped text, not the
                // original exception or its cause.
                liveData.postValue(ApiResult.Error(Exception(errorMessage)))
            }

        }
    }

    fun keyExchange(keyChainRequest: KeyChainRequest) {
        // Serialization runs on the caller's thread before the coroutine starts, so a Gson failure
        // surfaces to the caller rather than inside the scope.
        val requestBodyString = Gson().toJson(keyChainRequest)
        val requestBody = requestBodyString.toRequestBody(appJson.toMediaTypeOrNull())
        viewModelScope.launch {
            keyExchangeRequest(requestBody, this@OTPViewModel)
        }
    }

    fun getPubKey(keyChainRequest: KeyChainRequest) {
        val requestBodyString = Gson().toJson(keyChainRequest)
        val requestBody = requestBodyString.toRequestBody(appJson.toMediaTypeOrNull())
        viewModelScope.launch {
            getPubKeyRequest(requestBody, this@OTPViewModel)
        }
    }

    fun getPubKeyWithHeaders(keyChainRequest: KeyChainRequest, cookieHeader: String) {
        val requestBodyString = Gson().toJson(keyChainRequest)
        val requestBody = requestBodyString.toRequestBody(appJson.toMediaTypeOrNull())

        viewModelScope.launch {
            getPubKeyWithHeadersRequest(requestBody, this@OTPViewModel)
        }
    }

    fun getVerifyRegistrationResponse(authToken: String) {
        val gson = Gson()
        val keyChainRequest = JSONObject()
        // Produces a body of the form {"authToken":"<token>"}. JSONObject escapes quotes and
        // control characters in the token.
        keyChainRequest.put("authToken", authToken)
        val requestBodyString = keyChainRequest.toString()
        val requestBody = requestBodyString.toRequestBody(appJson.toMediaTypeOrNull())
        viewModelScope.launch {
            getVerifyRegistrationResponseRequest(requestBody, this@OTPViewModel)
        }
    }

    fun getAuthToken(
        autenticationRequestModel: AutenticationRequestModel, cookieHeader: String
    ) {
        viewModelScope.launch {
            getAuthTokenRequest(autenticationRequestModel, this@OTPViewModel)
        }
    }

    fun getAuthTokenLogin(
        autenticationRequestModel: AutenticationRequestLoginModel, cookieHeader: String
    ) {
        viewModelScope.launch {
            getAuthTokenLoginRequest(autenticationRequestModel, this@OTPViewModel)
        }

    }

    fun getAuthTokenMFA(
        autenticationRequestModel: AutenticationRequestModelMFA, cookieHeader: String
    ) {
        viewModelScope.launch {
            getAuthTokenMFARequest(autenticationRequestModel, this@OTPViewModel)
        }
    }

    fun getAuthTokenRegistration(
        autenticationRequestModel: AutenticationRequestRegModel, cookieHeader: String
    ) {
        viewModelScope.launch {
            getAuthTokenRegistrationRequest(autenticationRequestModel, this@OTPViewModel)

        }
    }

    fun fetchMFAResponse(
        accessToken: String,
        cookieHeader: String
    ) {
        viewModelScope.launch {
            // The try only covers building and enqueueing the call. A failure after enqueue
            // reaches MfaAuthCallback instead of this catch.
            try {
                val instance = NetworkManager.getInstance()
                val url = OtpApiEndpoint.GET_MFA_AUTH_TOKEN.url
                val httpMethod = GET.toString()
                // The header name comes from X_APP_KEYWORD while its value comes from
                // X_APP_KEYWORD3. The cookie value is the COOKIE constant.
                val headers = mapOf(
                    X_APP_KEYWORD.key to X_APP_KEYWORD3.value,
                    X_APP_KEYWORD_FB.key to X_APP_KEYWORD_FB.value,
                    ACCEPT_JSON.key to ACCEPT_JSON.value,
                    COOKIE.key to COOKIE.value,
                    Constants.mxRequestByHeader.first to Constants.mxRequestByHeader.second
                )

                val queryParams = emptyMap<String, String>()

                val call = instance.createCall<MFAauthList>(
                    instance.createService(),
                    url,
                    httpMethod,
                    headers,
                    queryParams,
                    null
                )

                // enqueue hands the response to the callback, so this coroutine finishes before
                // any result is posted.
                call.enqueue(MfaAuthCallback(url, instance, this@OTPViewModel))

            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                // A setup failure is routed into _mfaResponse, so observers of mfaResponse still
                // get an Error.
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
            fetchMobileNumRequest(cif, this@OTPViewModel)
        }
    }


    fun getChallenge(
        challenge: ChallengeRequestModel, accessToken: String, cookieHeader: String
    ) {
        val postModel = Gson().toJson(challenge)
        val requestBody = postModel
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        viewModelScope.launch {
            getChallengeRequest(requestBody, this@OTPViewModel)
        }
    }

    fun getEnableResend() {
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

                val call = instance.createCall<EnableResend>(
                    instance.createService(),
                    url,
                    httpMethod,
                    headers,
                    queryParams,
                    null
                )

                call.enqueue(EnableResendCallback(url, instance, this@OTPViewModel))

            } catch (e: Exception) {
                // Unlike fetchMFAResponse and fetchCountryCode, a setup failure here is only
                // logged. enableResendResponse then receives nothing for this attempt.
                Log.e("Network", "Error during API call: ${e.message}")
            }
        }
    }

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

                val call = instance.createCall<MaxResend>(
                    instance.createService(),
                    url,
                    httpMethod,
                    headers,
                    queryParams,
                    null
                )

                call.enqueue(MaxResendCallback(url, instance, this@OTPViewModel))

            } catch (e: Exception) {
                // A setup failure is only logged, so maxResendResponse receives nothing for this
                // attempt.
                Log.e("Network", "Error during API call: ${e.message}")
            }
        }
    }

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

                val call = instance.createCall<TimerLimit>(
                    instance.createService(),
                    url,
                    httpMethod,
                    headers,
                    queryParams,
                    null
                )

                call.enqueue(TimerLimitCallback(url, instance, this@OTPViewModel))

            } catch (e: Exception) {
                // A setup failure is only logged, so limitResponse receives nothing for this
                // attempt.
                Log.e("Network", "Error during API call: ${e.message}")
            }
        }
    }

    fun fetchCountryCode() {
        viewModelScope.launch {
            try {
                val instance = NetworkManager.getInstance()
                // The URL comes from Constants.countryCode rather than OtpApiEndpoint.
                val url = Constants.countryCode
                val httpMethod = GET.toString()
                // Unlike the other GETs, this call sends both Content-Type and Accept and omits
                // the mxRequestByHeader pair.
                val headers = mapOf(
                    CONTENT_TYPE_JSON.key to CONTENT_TYPE_JSON.value,
                    ACCEPT_JSON.key to ACCEPT_JSON.value,
                    X_CHANNEL_OTP.key to X_CHANNEL_OTP.value,
                    COOKIE.key to COOKIE.value
                )

                val queryParams = emptyMap<String, String>()

                val call = instance.createCall<CountryCode>(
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
                // A setup failure is routed into _countryCodeResponse so observers still get an
                // Error.
                handleError(e, _countryCodeResponse)
            }
        }
    }

    /**
     * Returns the monitor itself, so callers can observe connectivity changes directly rather than
     * read a snapshot.
     */
    fun isNetworkAvailable(): NetworkMonitor {
        return isNetworkAvailable
    }
}
