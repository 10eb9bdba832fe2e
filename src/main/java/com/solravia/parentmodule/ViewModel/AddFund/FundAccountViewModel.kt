/*
 * A view model that sends the parent's fund-validation and child-funding requests, fetches the
 * list of dependents, and publishes each outcome as an ApiResult in its own LiveData. Each request
 * method first checks connectivity, then builds a call on the shared NetworkManager singleton
 * inside viewModelScope and enqueues it; the Retrofit callbacks parse the body with Gson and hand
 * the result to handleApiResult, which also posts a status text to the shared network-message
 * LiveData. Both funding calls point NetworkManager at the auth base URL before building the call
 * and point it back at BASE_URL on every exit path. A NetworkMonitor LiveData is observed for the
 * whole life of the view model, and the observer is removed in onCleared.
 */
package com.solravia.parentmodule.ViewModel.AddFund

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mdbcommon.apihandler.NetworkMonitor
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Accoundet
import com.solravia.parentmodule.Model.FundChildModel
import com.solravia.parentmodule.Model.FundResponse
import com.solravia.parentmodule.Model.FundValidationRequest
import com.solravia.parentmodule.Model.YourChildDashboard.Dependents
import com.solravia.otpmodule.Constants as OTPConstants
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no request queue or cancellation: each public request method starts an independent call,
 * and a later reply simply overwrites the value an earlier reply left in the same LiveData.
 */
class FundAccountViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as null and changes only through setIsParent, so observers can tell "not set yet"
     * apart from an explicit false.
     */
    private val _isParent = MutableStateFlow<Boolean?>(null)
    val isParent: StateFlow<Boolean?> = _isParent

    /**
     * The monitor doubles as the public isNetworkAvailable LiveData, and it is also polled
     * synchronously through isNetworkAvailableNow before each request.
     */
    private val networkMonitor = NetworkMonitor(application)
    val isNetworkAvailable: LiveData<Boolean> = networkMonitor
    /**
     * Receives two kinds of text: the "Network connection lost" notice from networkObserver, and
     * one status line from handleApiResult per handled result. Observers read it through
     * getNetworkMessage.
     */
    private val _networkMessage = MutableLiveData<String>()
    /**
     * Media type string used to turn the Gson JSON text into an OkHttp request body in
     * validatefund, fundChild and fundChildafterMFA.
     */
    val appJson = "application/json; charset=utf-8"
    private val _acctdetResponse = MutableLiveData<ApiResult<Accoundet>>()
    /**
     * These three backing fields are not private, so code outside the class can post to them as
     * well as observe them through the read-only getters below.
     */
    val _fundValidationResponse = MutableLiveData<ApiResult<FundChildModel>>()
    val _fundResponse = MutableLiveData<ApiResult<FundChildModel>>()
    val _fundResponseMFA = MutableLiveData<ApiResult<FundResponse>>()
    private val _dependentResponse = MutableLiveData<ApiResult<Dependents>>()

    /**
     * Only a false value produces a message; a restored connection posts nothing, so the last
     * "lost" text stays in _networkMessage until a request result replaces it.
     */
    private val networkObserver = Observer<Boolean> { isAvailable ->
        if (!isAvailable) {
            _networkMessage.postValue("Network connection lost")
        }
    }

    init {
        // observeForever is used because a view model has no lifecycle owner; the observer stays
        // attached until onCleared removes it.
        networkMonitor.observeForever(networkObserver)
    }

    override fun onCleared() {
        // Must happen before the view model is dropped, or the monitor keeps a reference to this
        // observer and, through it, to the view model.
        networkMonitor.removeObserver(networkObserver)
        super.onCleared()
    }

    fun setIsParent(isParentValue: Boolean?) {
        _isParent.value = isParentValue
    }
    /**
     * Every request method calls this once, before launching, so the decision to go online is made
     * at call time and not re-checked when the callback runs.
     */
    fun isNetworkAvailableNow(): Boolean {
        return networkMonitor.isNetworkAvailableNow ()
    }
    /**
     * Central sink for every callback result: it posts a status text to _networkMessage and then
     * posts either the original success or a rewritten error to the given LiveData. postValue is
     * used for both, so it may be called from any thread.
     */
    private fun <T> handleApiResult(apiResult: ApiResult<T>, responseLiveData: MutableLiveData<ApiResult<T>>) {
        when (apiResult) {
            is ApiResult.Success -> {
                // The success text embeds the parsed model's toString, so its content depends on
                // the model classes.
                _networkMessage.postValue("Sync Success: ${apiResult.data}")
                responseLiveData.postValue(apiResult)
            }
            is ApiResult.Error -> {
                // Error mapping works on the exception message only, not on an HTTP code field.
                // For example, Exception("401") becomes "Unauthorized: Please login again.",
                // Exception("timeout") becomes "Error: timeout", and an exception with a null
                // message becomes "Error: Unknown error occurred."
                val errorMessage = when (val exceptionMessage = apiResult.exception.message) {
                    "400" -> "Bad Request: Please check your input."
                    "401" -> "Unauthorized: Please login again."
                    "403" -> "Forbidden: Access is denied."
                    "404" -> "Not Found: The requested resource is not available."
                    "500" -> "Internal Server Error: Please try again later."
                    else -> "Error: ${exceptionMessage ?: "Unknown error occurred."}"
                }
                _networkMessage.postValue(errorMessage)
                // The error delivered to observers wraps only the mapped text, so the original
                // exception type, cause and stack trace do not reach the UI layer.
                responseLiveData.postValue(ApiResult.Error(Exception(errorMessage)))
            }
            ApiResult.Loading -> TODO()
        }
    }
    val accdetResponse: LiveData<ApiResult<Accoundet>> get() = _acctdetResponse
    fun getNetworkMessage(): LiveData<String> {
        return _networkMessage
    }
    val fundValidationResponse: LiveData<ApiResult<FundChildModel>> get() = _fundValidationResponse

    /**
     * Serializes the request to JSON, sends it as a POST to the validate-fund endpoint on the
     * current base URL, and publishes a FundChildModel result in _fundValidationResponse. Unlike
     * the funding calls, it never switches the base URL.
     */
    fun validatefund(validate: FundValidationRequest) {

        val gson = Gson()
        // The whole request object is serialized with Gson field naming, so renaming a field in
        // FundValidationRequest changes the JSON sent to the server.
        val jsonString = gson.toJson(validate)
        var requestBody: RequestBody = jsonString.toRequestBody(appJson.toMediaTypeOrNull())
        // When offline, no coroutine is launched and the error is posted straight to the LiveData
        // without passing through handleApiResult.
        if (isNetworkAvailableNow()) {
            // The coroutine does not suspend; it only builds the call and enqueues it, so the
            // surrounding try covers call construction and enqueueing, while reply handling
            // happens in the callbacks.
            viewModelScope.launch {
                try {
                    val tokenManager = NetworkManager.instance
                    val endpoint = Constants.post_validate_fund()
                    val method = HttpMethod.POST.toString()
                    // Header values come from Constants at call time; only content type, accept
                    // and cookie are sent here, with no app keyword or signature header.
                    val headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,
                        )

                    // No query parameters are used; all data travels in the JSON body passed as
                    // the last argument to createCall.
                    val params = emptyMap<String, String>()
                    val call = tokenManager.createCall(
                        tokenManager.createService(),
                        endpoint,
                        method,
                        headers,
                        params, requestBody
                    )
                    // Exactly one of onFailure or onResponse runs per enqueued call, and every
                    // path inside both ends in exactly one handleApiResult call for
                    // _fundValidationResponse.
                    call.enqueue(object : Callback<ResponseBody> {

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            // Transport failures pass the raw Throwable, so handleApiResult maps
                            // it by its message, which usually falls into the generic "Error: ..."
                            // case.
                            val apiError = ApiResult.Error<FundChildModel>(t)
                            handleApiResult(apiError, _fundValidationResponse)

                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // The branch depends only on the endpoint string, not on the reply.
                            // Endpoints containing that substring are read into a full string
                            // first so an empty body can be reported separately; all others are
                            // streamed straight into Gson.
                            if (endpoint.contains("promotions?category_id=2")) {
                                Log.e("bigres", "here")
                                if (!response.isSuccessful) {
                                    // A non-2xx reply uses the HTTP status text as the error
                                    // message, falling back to handleError on the status code when
                                    // that text is null; the body is not read.
                                    val errorMessage = response.message()
                                        ?: tokenManager.handleError(response.code())
                                    val apiError = ApiResult.Error<FundChildModel>(Exception(errorMessage))
                                    handleApiResult(apiError, _fundValidationResponse)
                                } else {
                                    val responseBody = response.body()
                                    if (responseBody != null) {
                                        try {
                                            val source =
                                                responseBody.source()
                                            val stringBuilder = StringBuilder()

                                            // readString consumes everything left in the source,
                                            // so in practice this loop makes one pass and the
                                            // builder holds the whole body.
                                            while (!source.exhausted()) {
                                                val chunk = source.readString(Charsets.UTF_8)
                                                stringBuilder.append(chunk)
                                            }


                                            val responseString = stringBuilder.toString()
                                            // An empty body is reported as its own error instead
                                            // of reaching Gson.
                                            if (responseString.isNotEmpty()) {
                                                val type =
                                                    object : TypeToken<FundChildModel>() {}.type
                                                val parsedResponse: FundChildModel =
                                                    Gson().fromJson(responseString, type)
                                                // Header parsing runs only after a successful parse,
                                                // so a malformed body skips it as well as the
                                                // success result.
                                                tokenManager.parseHeader(response)
                                                handleApiResult(
                                                    ApiResult.Success(parsedResponse),
                                                    _fundValidationResponse
                                                )

                                            } else {
                                                handleApiResult(
                                                    ApiResult.Error(Exception("Response body is empty")),
                                                    _fundValidationResponse
                                                )

                                            }
                                        } catch (e: Exception) {
                                            // Any failure while reading, parsing or reading
                                            // headers lands here; the log keeps the stack trace,
                                            // while the published error keeps only the message.
                                            Log.e(
                                                "Error",
                                                "Exception while reading response: ${e.message}",
                                                e
                                            )
                                            // The message gets the "Parsing error:" prefix here
                                            // and an "Error: " prefix from handleApiResult, e.g.
                                            // "Error: Parsing error: <gson message>".
                                            handleApiResult(
                                                ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                                _fundValidationResponse
                                            )

                                        }
                                    } else {
                                        handleApiResult(
                                            ApiResult.Error(Exception("Response body is null")),
                                            _fundValidationResponse
                                        )

                                    }
                                }
                            } else {
                                Log.e("bigres", "default")
                                if (!response.isSuccessful) {
                                    val errorMessage = response.message()
                                        ?: tokenManager.handleError(response.code())
                                    val apiError = ApiResult.Error<FundChildModel>(Exception(errorMessage))
                                    handleApiResult(apiError, _fundValidationResponse)

                                } else {
                                    val responseBody = response.body()
                                    if (responseBody != null) {
                                        try {
                                            // Gson reads straight from the character stream, so
                                            // the body is never held as one string and no separate
                                            // empty check is made in this branch.
                                            val bodyReader = responseBody.charStream()
                                            val type =
                                                object : TypeToken<FundChildModel>() {}.type
                                            val parsedResponse: FundChildModel =
                                                Gson().fromJson(bodyReader, type)
                                            // As in the other branch, header parsing happens only
                                            // once the body has been turned into a FundChildModel.
                                            tokenManager.parseHeader(response)
                                            handleApiResult(
                                                ApiResult.Success(parsedResponse),
                                                _fundValidationResponse
                                            )

                                        } catch (e: Exception) {
                                            val apiError = ApiResult.Error<FundChildModel>(
                                                Exception("Parsing error: ${e.message}")
                                            )
                                            handleApiResult(apiError, _fundValidationResponse)

                                        }
                                    } else {
                                        val apiError = ApiResult.Error<FundChildModel>(Exception("Response body is null"))
                                        handleApiResult(apiError, _fundValidationResponse)

                                    }
                                }
                            }
                        }
                    })
                } catch (e: Exception) {
                    // Reached only if building or enqueueing the call throws; callback errors
                    // never come here.
                    val errorMessage = "Error during API call: ${e.message}"

                    Log.e("Network", errorMessage)
                    val apiError = ApiResult.Error<FundChildModel>(e)
                    // This path posts the raw exception directly, so the message is not mapped and
                    // _networkMessage is not updated.
                    _fundValidationResponse.postValue(apiError)

                }
            }
        } else {
            // Posted synchronously from the calling thread's point of view, with the fixed text
            // from noConnection and no entry in _networkMessage.
            _fundValidationResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }

    val fundResponse: LiveData<ApiResult<FundChildModel>> get() = _fundResponse
    /**
     * Shared offline message used by all four request methods; it is only read inside those
     * methods, after construction has finished.
     */
    val noConnection = "No internet connection"

    /**
     * Sends the same JSON request to the fund-child endpoint against the auth base URL and
     * publishes a FundChildModel result in _fundResponse. The access token and cookie arguments
     * are not read; the cookie header comes from Constants.
     */
    fun fundChild(validate: FundValidationRequest, accessToken: String, cookie: String) {

        val gson = Gson()
        val jsonString = gson.toJson(validate)
        var requestBody: RequestBody = jsonString.toRequestBody(appJson.toMediaTypeOrNull())

        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    // This changes the base URL on the shared NetworkManager before the service
                    // and call are created; the reply (or a failure) switches it back to
                    // BASE_URL.
                    NetworkManager.instance.switchUrl (Constants.BASE_AUTH_URL)
                    val tokenManager = NetworkManager.instance
                    // The endpoint is resolved after the URL switch above, so the service created
                    // in createCall is built while the auth base URL is active.
                    val endpoint = Constants.post_fund_child()
                    val method = HttpMethod.POST.toString()
                    // Compared with validatefund, this call adds the app keyword header (taking
                    // its value from X_APP_KEYWORD3), the Firebase-style keyword header and the
                    // request signature header.
                    val headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                        OTPConstants.Companion.Header.X_APP_KEYWORD.key to OTPConstants.Companion.Header.X_APP_KEYWORD3.value,
                        OTPConstants.Companion.Header.X_APP_KEYWORD_FB.key to OTPConstants.Companion.Header.X_APP_KEYWORD_FB.value,
                        Constants.Companion.Header.X_REQUEST_SIGNATURE.key to Constants.Companion.Header.X_REQUEST_SIGNATURE.value,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
                    )

                    val params = emptyMap<String, String>()
                    val call = tokenManager.createCall(
                        tokenManager.createService(),
                        endpoint,
                        method,
                        headers,
                        params, requestBody
                    )
                    call.enqueue(object : Callback<ResponseBody> {

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            val apiError = ApiResult.Error<FundChildModel>(t)
                            handleApiResult(apiError, _fundResponse)
                            // Restored here because onResponse will not run after a transport
                            // failure.
                            NetworkManager.instance.switchUrl (Constants.BASE_URL)

                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // Same reply handling as in validatefund, but every result goes to
                            // _fundResponse.
                            if (endpoint.contains("promotions?category_id=2")) {
                                Log.e("bigres", "here")
                                if (!response.isSuccessful) {
                                    val errorMessage = response.message()
                                        ?: tokenManager.handleError(response.code())
                                    val apiError = ApiResult.Error<FundChildModel>(Exception(errorMessage))
                                    handleApiResult(apiError, _fundResponse)

                                } else {
                                    val responseBody = response.body()
                                    if (responseBody != null) {
                                        try {
                                            val source =
                                                responseBody.source()
                                            val stringBuilder = StringBuilder()

                                            while (!source.exhausted()) {
                                                val chunk = source.readString(Charsets.UTF_8)
                                                stringBuilder.append(chunk)
                                            }


                                            val responseString = stringBuilder.toString()
                                            if (responseString.isNotEmpty()) {
                                                val type =
                                                    object : TypeToken<FundChildModel>() {}.type
                                                val parsedResponse: FundChildModel =
                                                    Gson().fromJson(responseString, type)
                                                tokenManager.parseHeader(response)
                                                handleApiResult(
                                                    ApiResult.Success(parsedResponse),
                                                    _fundResponse
                                                )

                                            } else {
                                                handleApiResult(
                                                    ApiResult.Error(Exception("Response body is empty")),
                                                    _fundResponse
                                                )

                                            }
                                        } catch (e: Exception) {
                                            Log.e(
                                                "Error",
                                                "Exception while reading response: ${e.message}",
                                                e
                                            )
                                            handleApiResult(
                                                ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                                _fundResponse
                                            )

                                        }
                                    } else {
                                        handleApiResult(
                                            ApiResult.Error(Exception("Response body is null")),
                                            _fundResponse
                                        )

                                    }
                                }
                            } else {
                                Log.e("bigres", "default")
                                if (!response.isSuccessful) {
                                    val errorMessage = response.message()
                                        ?: tokenManager.handleError(response.code())
                                    val apiError = ApiResult.Error<FundChildModel>(Exception(errorMessage))
                                    handleApiResult(apiError, _fundResponse)
                                } else {
                                    val responseBody = response.body()
                                    if (responseBody != null) {
                                        try {
                                            val bodyReader = responseBody.charStream()
                                            val type =
                                                object : TypeToken<FundChildModel>() {}.type
                                            val parsedResponse: FundChildModel =
                                                Gson().fromJson(bodyReader, type)
                                            tokenManager.parseHeader(response)
                                            handleApiResult(
                                                ApiResult.Success(parsedResponse),
                                                _fundResponse
                                            )

                                        } catch (e: Exception) {
                                            val apiError = ApiResult.Error<FundChildModel>(
                                                Exception("Parsing error: ${e.message}")
                                            )
                                            handleApiResult(apiError, _fundResponse)

                                        }
                                    } else {
                                        val apiError = ApiResult.Error<FundChildModel>(Exception("Response body is null"))
                                        handleApiResult(apiError, _fundResponse)

                                    }
                                }
                            }
                            // Runs after every branch above, success or error, because all reading
                            // and parsing inside onResponse is wrapped in its own try blocks.
                            NetworkManager.instance.switchUrl (Constants.BASE_URL)
                        }
                    })
                } catch (e: Exception) {
                    val errorMessage = "Error during API call: ${e.message}"

                    Log.e("Network", errorMessage)
                    val apiError = ApiResult.Error<FundChildModel>(e)
                    _fundResponse.postValue(apiError)
                    // Covers the case where the switch happened but building or enqueueing the
                    // call threw, so no callback will ever restore the URL.
                    NetworkManager.instance.switchUrl (Constants.BASE_URL)

                }
            }
        } else {
            // Nothing was switched on this path, so no restore is needed.
            _fundResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }
    val fundResponseMFA: LiveData<ApiResult<FundResponse>> get() = _fundResponseMFA
    /**
     * Posts to the same fund-child endpoint as fundChild but parses the reply as FundResponse and
     * publishes it in _fundResponseMFA. The access token and cookie arguments are not read here
     * either.
     */
    fun fundChildafterMFA(validate: FundValidationRequest, accessToken: String, cookie: String) {
        val gson = Gson()
        val jsonString = gson.toJson(validate)
        var requestBody: RequestBody = jsonString.toRequestBody(appJson.toMediaTypeOrNull())
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    NetworkManager.instance.switchUrl (Constants.BASE_AUTH_URL)
                    val tokenManager = NetworkManager.instance
                    // The base URL is switched to the auth base URL before this call, as in
                    // fundChild.
                    val endpoint = Constants.post_fund_child()
                    val method = HttpMethod.POST.toString()
                    // Differs from fundChild: the app keyword header carries MX_APIKEY's value,
                    // and no request signature header is sent.
                    val headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                        OTPConstants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.MX_APIKEY.value,
                        OTPConstants.Companion.Header.X_APP_KEYWORD_FB.key to OTPConstants.Companion.Header.X_APP_KEYWORD_FB.value,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value

                    )

                    val params = emptyMap<String, String>()
                    val call = tokenManager.createCall(
                        tokenManager.createService(),
                        endpoint,
                        method,
                        headers,
                        params, requestBody
                    )
                    call.enqueue(object : Callback<ResponseBody> {

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            // Results in this method are typed as FundResponse, so a reply that
                            // only fits FundChildModel may still fail in Gson and surface as a
                            // parsing error.
                            val apiError = ApiResult.Error<FundResponse>(t)
                            handleApiResult(apiError, _fundResponseMFA)
                            NetworkManager.instance.switchUrl (Constants.BASE_URL)

                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // Same endpoint-based branch as the other methods, feeding
                            // _fundResponseMFA.
                            if (endpoint.contains("promotions?category_id=2")) {
                                Log.e("bigres", "here")
                                if (!response.isSuccessful) {
                                    val errorMessage = response.message()
                                        ?: tokenManager.handleError(response.code())
                                    val apiError = ApiResult.Error<FundResponse>(Exception(errorMessage))
                                    handleApiResult(apiError, _fundResponseMFA)
                                } else {
                                    val responseBody = response.body()
                                    if (responseBody != null) {
                                        try {
                                            val source =
                                                responseBody.source()
                                            val stringBuilder = StringBuilder()

                                            while (!source.exhausted()) {
                                                val chunk = source.readString(Charsets.UTF_8)
                                                stringBuilder.append(chunk)
                                            }


                                            val responseString = stringBuilder.toString()
                                            if (responseString.isNotEmpty()) {
                                                // The TypeToken is built per reply; it only captures
                                                // the FundResponse type for Gson.
                                                val type =
                                                    object : TypeToken<FundResponse>() {}.type
                                                val parsedResponse: FundResponse =
                                                    Gson().fromJson(responseString, type)
                                                tokenManager.parseHeader(response)
                                                handleApiResult(
                                                    ApiResult.Success(parsedResponse),
                                                    _fundResponseMFA
                                                )

                                            } else {
                                                handleApiResult(
                                                    ApiResult.Error(Exception("Response body is empty")),
                                                    _fundResponseMFA
                                                )
                                            }
                                        } catch (e: Exception) {
                                            Log.e(
                                                "Error",
                                                "Exception while reading response: ${e.message}",
                                                e
                                            )
                                            handleApiResult(
                                                ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                                _fundResponseMFA
                                            )
                                        }
                                    } else {
                                        handleApiResult(
                                            ApiResult.Error(Exception("Response body is null")),
                                            _fundResponseMFA
                                        )
                                    }
                                }
                            } else {
                                Log.e("bigres", "default")
                                if (!response.isSuccessful) {
                                    val errorMessage =
                                        response.message() ?: tokenManager.handleError(response.code())
                                    val apiError = ApiResult.Error<FundResponse>(Exception(errorMessage))
                                    handleApiResult(apiError, _fundResponseMFA)
                                } else {
                                    val responseBody = response.body()
                                    if (responseBody != null) {
                                        try {
                                            val bodyReader = responseBody.charStream()
                                            val type =
                                                object : TypeToken<FundResponse>() {}.type
                                            val parsedResponse: FundResponse =
                                                Gson().fromJson(bodyReader, type)
                                            tokenManager.parseHeader(response)
                                            handleApiResult(
                                                ApiResult.Success(parsedResponse),
                                                _fundResponseMFA
                                            )
                                        } catch (e: Exception) {
                                            handleApiResult(
                                                ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                                _fundResponseMFA
                                            )
                                        }
                                    } else {
                                        handleApiResult(
                                            ApiResult.Error(Exception("Response body is null")),
                                            _fundResponseMFA
                                        )
                                    }
                                }
                            }
                            // Restores BASE_URL after any handled reply; onFailure and the outer
                            // catch do the same, so every exit path after the switch puts the
                            // shared URL back.
                            NetworkManager.instance.switchUrl (Constants.BASE_URL)
                        }
                    })
                } catch (e: Exception) {
                    val errorMessage = "Error during API call: ${e.message}"

                    Log.e("Network", errorMessage)
                    val apiError = ApiResult.Error<FundResponse>(e)
                    _fundResponseMFA.postValue(apiError)
                    // As in fundChild, this restore is needed only when the failure happened after
                    // the switch to the auth base URL.
                    NetworkManager.instance.switchUrl (Constants.BASE_URL)
                }
            }
        } else {

            // Offline path: no URL switch and no callback, just the fixed no-connection error.
            _fundResponseMFA.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }

    val dependentResponse: LiveData<ApiResult<Dependents>> get() = _dependentResponse
    /**
     * Issues a GET for the dependents list on the current base URL and publishes a Dependents
     * result in _dependentResponse, using the same reply handling as the POST methods.
     */
    fun fetchDependents() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    val tokenManager = NetworkManager.instance
                    val endpoint = Constants.get_dependents()
                    val method = HttpMethod.GET.toString()
                    val headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,
                     )
                    val params = emptyMap<String, String>()
                    // A GET carries no body, so null is passed where the POST methods pass the
                    // JSON body.
                    val call = tokenManager.createCall(
                        tokenManager.createService(),
                        endpoint,
                        method,
                        headers,
                        params, null
                    )
                    call.enqueue(object : Callback<ResponseBody> {

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            val apiError = ApiResult.Error<Dependents>(t)
                            handleApiResult(apiError,_dependentResponse)
                        }

                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            // Same endpoint-based choice between reading a full string and
                            // streaming into Gson.
                            if(endpoint.contains("promotions?category_id=2")){
                                Log.e("bigres","here")
                                if (!response.isSuccessful) {
                                    val errorMessage = response.message() ?: tokenManager.handleError(response.code())
                                    val apiError = ApiResult.Error<Dependents>(Exception(errorMessage))
                                    handleApiResult(apiError,_dependentResponse)
                                } else {
                                    val responseBody = response.body()
                                    if (responseBody != null) {
                                        try {
                                            val source = responseBody.source()
                                            val stringBuilder = StringBuilder()

                                            while (!source.exhausted()) {
                                                val chunk = source.readString(Charsets.UTF_8)
                                                stringBuilder.append(chunk)
                                            }

                                            val responseString = stringBuilder.toString()
                                            // An empty string is reported as "Response body is
                                            // empty" before Gson sees it.
                                            if (responseString.isNotEmpty()) {
                                                val type = object : TypeToken<Dependents>() {}.type
                                                val parsedResponse: Dependents = Gson().fromJson(responseString, type)
                                                tokenManager.parseHeader(response)
                                                handleApiResult(ApiResult.Success(parsedResponse),_dependentResponse)

                                            } else {
                                                handleApiResult(ApiResult.Error(Exception("Response body is empty")),_dependentResponse)
                                            }
                                        } catch (e: Exception) {
                                            Log.e("Error", "Exception while reading response: ${e.message}", e)
                                            handleApiResult(ApiResult.Error(Exception("Parsing error: ${e.message}")),_dependentResponse)
                                        }
                                    } else {
                                        handleApiResult(ApiResult.Error(Exception("Response body is null")),_dependentResponse)
                                    }
                                }
                            }else{
                                Log.e("bigres","default")
                                if (!response.isSuccessful) {
                                    val errorMessage = response.message() ?: tokenManager.handleError(response.code())
                                    val apiError = ApiResult.Error<Dependents>(Exception(errorMessage))
                                    handleApiResult(apiError,_dependentResponse)
                                } else {
                                    val responseBody = response.body()
                                    if (responseBody != null) {
                                        try {
                                            val bodyReader = responseBody.charStream()
                                            val type = object : TypeToken<Dependents>() {}.type
                                            val parsedResponse: Dependents = Gson().fromJson(bodyReader, type)
                                            // Header parsing again happens only after a successful
                                            // parse of Dependents.
                                            tokenManager.parseHeader(response)
                                            handleApiResult(ApiResult.Success(parsedResponse),_dependentResponse)

                                        } catch (e: Exception) {
                                            val apiError = ApiResult.Error<Dependents>(Exception("Parsing error: ${e.message}"))
                                            handleApiResult(apiError,_dependentResponse)

                                        }
                                    } else {
                                        val apiError = ApiResult.Error<Dependents>(Exception("Response body is null"))
                                        handleApiResult(apiError,_dependentResponse)

                                    }
                                }
                            }
                        }
                    })
                } catch (e: Exception) {
                    val errorMessage = "Error during API call: ${e.message}"
                    Log.e("Network", errorMessage)
                    val apiError = ApiResult.Error<Dependents>(e)
                    // As in the other methods, this error skips handleApiResult, so observers see
                    // the raw exception message.
                    _dependentResponse.postValue(apiError)

                }
            }
        } else {
            _dependentResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }
}
