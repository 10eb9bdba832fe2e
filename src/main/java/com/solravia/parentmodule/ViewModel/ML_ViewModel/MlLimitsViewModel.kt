/*
 * Fetches and updates send-money and approval limits for a parent and child account, and publishes
 * each outcome as LiveData holding an ApiResult. Each public request first asks NetworkMonitor for
 * connectivity and shows a toast instead of sending when it reports none. Accepted requests run in
 * viewModelScope, and every callback funnels through handleApiResult. That method turns errors
 * into fixed user-facing text, posts a status string to networkMessage, and posts the outcome to
 * the LiveData chosen by the caller. A connectivity observer is attached in init and must stay
 * attached until onCleared removes it, so that lost-connection notices keep reaching
 * networkMessage for the ViewModel's whole lifetime.
 */
package com.solravia.parentmodule.ViewModel.ML_ViewModel

import android.app.Application
import android.util.Base64
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mdbcommon.apihandler.NetworkMonitor
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.ML_Model.RequestModel.UpdateApprovalLimitsRequest
import com.solravia.parentmodule.Model.ML_Model.RequestModel.UpdateSmRequestModel
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.GetApprovalLimitsResponse
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.LimitModel
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.SmTransacationResponseModel
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.SmUpdateResponseModel

import kotlinx.coroutines.launch
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Extends AndroidViewModel rather than ViewModel so the Application is available both to build
 * NetworkMonitor and to supply the context for toasts.
 */
class MlLimitsViewModel(application: Application) : AndroidViewModel(application) {


    private val networkMonitor: NetworkMonitor = NetworkMonitor(application)

    /**
     * These MutableLiveData fields are public and are also exposed read-only through the getters
     * below, so callers can post to them directly; each request method writes to one fixed field.
     */
    val _SmTransLimits = MutableLiveData<ApiResult<SmTransacationResponseModel>>()
    val _SmUpdateResponse = MutableLiveData<ApiResult<SmUpdateResponseModel>>()
    val _SmUpdateResponseMFA = MutableLiveData<ApiResult<SmUpdateResponseModel>>()
    val _alResponse = MutableLiveData<ApiResult<LimitModel>>()
    val _alResponseMFA = MutableLiveData<ApiResult<LimitModel>>()

    val _getApprovalLimitsResponse = MutableLiveData<ApiResult<GetApprovalLimitsResponse>>()

    /**
     * Kept private and exposed through dialogMessage; onDialogShown is the only shown writer, and
     * it posts null.
     */
    private val _dialogMessage = MutableLiveData<String>()
    /**
     * Receives every status string: "Loading...", "Sync Success: …", the mapped error text, and
     * the lost-connection notice from networkObserver.
     */
    private val _networkMessage = MutableLiveData<String>()

    /**
     * NetworkMonitor is itself a LiveData of Boolean, so the monitor instance is exposed as is,
     * without wrapping.
     */
    val isNetworkAvailable: LiveData<Boolean> = networkMonitor

    /**
     * Reacts only to false; when the connection comes back, nothing is posted.
     */
    private val networkObserver = Observer<Boolean> { isAvailable ->
        if (!isAvailable) {
            _networkMessage.postValue("Network connection lost")
        }
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it. LiveData also requires this call to happen on the main thread, which holds
        // when the ViewModel is constructed there.
        isNetworkAvailable.observeForever(networkObserver)
    }

    override fun onCleared() {
        // Removed before super.onCleared so the monitor stops calling back into this ViewModel
        // once it is cleared.
        isNetworkAvailable.removeObserver(networkObserver)
        super.onCleared()
    }

    /**
     * Decodes the Base64 text with DEFAULT flags and wraps the raw bytes as an image/jpeg body
     * inside a form-data part whose field name is "taskImage".
     */
    private fun createMultipartFromBase64(base64Image: String): MultipartBody.Part {
        val byteArray = Base64.decode(base64Image, Base64.DEFAULT)
        val requestBody = byteArray.toRequestBody("image/jpeg".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("taskImage", "mage.jpg", requestBody)
    }

    /**
     * Routes one ApiResult to a target LiveData. Loading touches only networkMessage. Success is
     * posted unchanged, and its data's toString goes into the status text. Error is posted as a
     * new Error whose exception carries only the mapped text. postValue is used throughout, so
     * this method can be called from any thread.
     */
    fun <T> handleApiResult(result: ApiResult<T>, liveData: MutableLiveData<ApiResult<T>>) {
        when (result) {
            is ApiResult.Loading -> {
                _networkMessage.postValue("Loading...")
            }

            is ApiResult.Success -> {
                _networkMessage.postValue("Sync Success: ${result.data}")
                liveData.postValue(result)
            }

            is ApiResult.Error -> {
                // Matching is exact on the exception message. A message of "401" becomes
                // "Unauthorized: Please login again.", while "Response body is null" or "HTTP 401"
                // falls through to the generic text.
                val errorMessage = when (result.exception.message) {
                    "400" -> "Unable To Process Your Request"
                    "401" -> "Unauthorized: Please login again."
                    "403" -> "Forbidden: Access is denied."
                    "404" -> "Not Found: The requested resource is not available."
                    "500" -> "Internal Server Error: Please try again later."
                    else -> "An error occurred. Please try again later."
                }

                // Log the exception and post the error message
                Log.e("API Error", result.exception.message ?: "Unknown error")
                _networkMessage.postValue(errorMessage)
                // Observers never see the original exception here; only the raw message is kept,
                // in the log line above.
                liveData.postValue(ApiResult.Error(Exception(errorMessage)))
            }
        }
    }

    /**
     * Uses the application context, so the toast does not depend on any Activity still being
     * alive.
     */
    private fun showToast(message: String) {
        Toast.makeText(getApplication<Application>().applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    val alResponse: LiveData<ApiResult<LimitModel>> get() = _alResponse
    val alResponseMFA: LiveData<ApiResult<LimitModel>> get() = _alResponseMFA

    val smTransLimits: LiveData<ApiResult<SmTransacationResponseModel>> get() = _SmTransLimits
    val smUpdateResponse: LiveData<ApiResult<SmUpdateResponseModel>> get() = _SmUpdateResponse
    val smUpdateResponseMFA: LiveData<ApiResult<SmUpdateResponseModel>> get() = _SmUpdateResponseMFA

    /**
     * Sends a GET built from the four identifiers with JSON content-type, JSON accept and cookie
     * headers. The parsed result lands in _SmTransLimits; without connectivity, no request is made
     * and nothing is posted.
     */
    fun getTransacationLimits(productCode: String, productSubCode: String, parentUUID: String, childUUID: String) {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                val retrofit = NetworkManager.getInstance()
                val endPointUrl = Constants.getTransacationLimits(productCode, productSubCode, parentUUID, childUUID)
                retrofit.sendAsyncServerRequest<SmTransacationResponseModel>(
                    endPointUrl,
                    HttpMethod.GET.toString(),
                    mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
                    )
                ) { result ->
                    handleApiResult(result, _SmTransLimits)
                }
            }
        } else {
            showToast("No internet connection")
        }
    }

    /**
     * Serialises the request model with Gson before the connectivity check, then hands the JSON
     * body and limit ID to sendApprovalLimitUpdate inside viewModelScope. The accessToken and
     * cookie arguments are not passed on.
     */
    fun updateApprovalLimit(
        updateApprovalLimitRequestModel: UpdateApprovalLimitsRequest, limitID : String,  accessToken : String, cookie : String
    ) {
        val gson = Gson()
        val json = gson.toJson(updateApprovalLimitRequestModel)
        // Used as the request body, with the media type "application/json; charset=utf-8"
        // attached.
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                sendApprovalLimitUpdate(limitID, requestBody)
            }

        } else {
            showToast("No internet connection")
        }
    }

    /**
     * Same flow as updateApprovalLimit, except that the body goes to updateApprovalLimitMfaRequest
     * instead.
     */
    fun updateApprovalLimitMFA(
        updateApprovalLimitRequestModel: UpdateApprovalLimitsRequest, limitID : String,  accessToken : String, cookie : String
    ) {
        val gson = Gson()
        val json = gson.toJson(updateApprovalLimitRequestModel)
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                updateApprovalLimitMfaRequest(limitID, requestBody)
            }

        } else {
            showToast("No internet connection")
        }
    }

    /**
     * A one-shot query of the monitor's current state, separate from the observed
     * isNetworkAvailable stream.
     */
    fun isNetworkAvailableNow(): Boolean = networkMonitor.isNetworkAvailableNow()


    /**
     * Serialises the send-money model to a JSON body and, when a connection exists, passes it with
     * the two UUIDs to updateSendMoneyRequest inside viewModelScope.
     */
    fun updateSendMoney(updateSmRequestModel: UpdateSmRequestModel,parentUUID: String, childUUID: String, accessToken: String,cookie: String
    ) {
        val gson = Gson()
        val json = gson.toJson(updateSmRequestModel)
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                updateSendMoneyRequest(parentUUID, childUUID, requestBody)
            }

        } else {
            showToast("No internet connection")
        }
    }

    /**
     * Public entry for the MFA send-money update. Kotlin resolves the three-argument call below to
     * the RequestBody overload, which launches its own coroutine, so no launch is needed here.
     */
    fun updateSendMoneyMFA(updateSmRequestModel: UpdateSmRequestModel,parentUUID: String, childUUID: String, accessToken: String,cookie: String
    ) {
        val gson = Gson()
        val json = gson.toJson(updateSmRequestModel)
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        if (isNetworkAvailableNow()) {
            // The overload performs no connectivity check of its own, so this check is the only
            // one on this path.
            updateSendMoneyMFA(parentUUID, childUUID, requestBody)

        } else {
            showToast("No internet connection")
        }
    }



    val getApprovalLimitsResponse: LiveData<ApiResult<GetApprovalLimitsResponse>> get() = _getApprovalLimitsResponse


    /**
     * Same GET pattern as getTransacationLimits, using only the two UUIDs, with the outcome posted
     * to _getApprovalLimitsResponse.
     */
    fun getApprovalLimits(parentUUID: String, childUUID: String) {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                val retrofit = NetworkManager.getInstance()
                val endPointUrl = Constants.getApprovalLimits(parentUUID, childUUID)
                // The request helper parses the body into GetApprovalLimitsResponse and reports errors as ApiResult.Error
                retrofit.sendAsyncServerRequest<GetApprovalLimitsResponse>(
                    endPointUrl,
                    HttpMethod.GET.toString(),
                    mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
                    )
                ) { result ->
                    handleApiResult(result, _getApprovalLimitsResponse)
                }
            }
        } else {
            showToast("No internet connection")
        }

    }

    val dialogMessage: LiveData<String> get() = _dialogMessage
    val networkMessage: LiveData<String> get() = _networkMessage

    /**
     * Posting null clears the current dialog message; observers of dialogMessage receive null and
     * must handle it.
     */
    fun onDialogShown() {
        _dialogMessage.postValue(null)
    }

    /**
     * POSTs the body to the send-money URL through a raw Retrofit Call and parses the response by
     * hand into SmUpdateResponseModel. Every outcome, including transport failure, ends in
     * handleApiResult with _SmUpdateResponseMFA.
     */
    fun updateSendMoneyMFA(
        parentUUID: String,
        childUUID: String,
        requestBody: RequestBody
    ) {
        viewModelScope.launch {
            val networkManager = NetworkManager.getInstance()
            val endUrl = Constants.updateSendMoney(parentUUID, childUUID)

            // Besides the JSON and cookie headers, this adds the X_APP_KEYWORD header keyed from
            // the otpmodule Constants with this module's MX_APIKEY value, plus the otpmodule's
            // X_APP_KEYWORD_FB pair; no query parameters are sent.
            networkManager.createCall(
                apiService = networkManager.createService(),
                endpoint = endUrl,
                requestType = HttpMethod.POST.toString(),
                headers = hashMapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                    com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD.key
                            to Constants.Companion.Header.MX_APIKEY.value,
                    com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.key
                            to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.value,
                    Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
                ),
                params = mapOf(),
                body = requestBody
            ).enqueue(object : Callback<ResponseBody> {
                // A transport failure becomes an Error whose message is the throwable's text.
                // Unless that text is a bare status code, observers get the generic message. The
                // base URL is reset afterwards, as at the end of onResponse.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    handleApiResult(ApiResult.Error(t), _SmUpdateResponseMFA)
                    NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
                }

                // Both branches below use the same success, null-body and HTTP-error handling;
                // they differ only in how the body is read.
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Declared without a value; Kotlin's definite-assignment rules allow one
                    // assignment on each success path before dummy is used.
                    val dummy: SmUpdateResponseModel

                    // Only URLs containing this exact substring take the buffered path; any other
                    // send-money URL goes to the streaming branch further down.
                    if (endUrl.contains("promotions?category_id=2")) {
                        Log.e("bigres", "here")
                        if (response.isSuccessful) {
                            val responseBody = response.body()
                            if (responseBody != null) {
                                try {
                                    val source = responseBody.source()
                                    // Load the whole body into the buffer before reading it
                                    source.request(Long.MAX_VALUE)
                                    val buffer = source.buffer
                                    val stringBuilder = StringBuilder()
                                    // The buffered bytes are decoded in a single read.
                                    while (!buffer.exhausted()) {
                                        stringBuilder.append(
                                            buffer.readString(Charsets.UTF_8)
                                        )
                                    }
                                    // When the whole body decodes to an empty string, this path
                                    // reports "Response body is empty" rather than handing Gson an
                                    // empty string.
                                    val reader = stringBuilder.toString()
                                    if (reader.isNotEmpty()) {
                                        // TypeToken<SmUpdateResponseModel> lets Gson choose the shape: objects
                                        // become maps, arrays become lists and numbers become
                                        // doubles.
                                        dummy = Gson().fromJson(
                                            reader,
                                            object : TypeToken<SmUpdateResponseModel>() {}.type
                                        )
                                        // Response headers go through parseHeader before success
                                        // is posted, so that work finishes before observers are
                                        // notified.
                                        networkManager.parseHeader(response)
                                        handleApiResult(ApiResult.Success(dummy), _SmUpdateResponseMFA)
                                    } else {
                                        val error =
                                            ApiResult.Error<SmUpdateResponseModel>(Exception("Response body is empty"))
                                        handleApiResult(error, _SmUpdateResponseMFA)
                                    }
                                } catch (e: Exception) {
                                    // Any read or parse failure is logged with its stack trace,
                                    // then wrapped as "Parsing error: …", which handleApiResult
                                    // turns into the generic message.
                                    Log.e("Error", "Exception while reading response: ${e.message}", e)
                                    val error =
                                        ApiResult.Error<SmUpdateResponseModel>(Exception("Parsing error: ${e.message}"))
                                    handleApiResult(error, _SmUpdateResponseMFA)
                                }
                            } else {
                                val error = ApiResult.Error<SmUpdateResponseModel>(Exception("Response body is null"))
                                handleApiResult(error, _SmUpdateResponseMFA)
                            }
                        } else {
                            // The HTTP code and reason phrase are turned into text by
                            // NetworkManager; that text then passes through handleApiResult's
                            // exact-match table like any other error.
                            val errorMessage =
                                networkManager.getErrorMessage(response.code(), response.message())
                            val error = ApiResult.Error<SmUpdateResponseModel>(Exception(errorMessage))
                            handleApiResult(error, _SmUpdateResponseMFA)
                        }
                    }else{
                        Log.e("bigres", "default")
                        if (response.isSuccessful) {
                            val responseBody = response.body()

                            if (responseBody != null) {
                                try {
                                    // Streams the body straight into Gson with no emptiness check,
                                    // so an empty or malformed body ends in the catch below as a
                                    // parsing error.
                                    val reader = responseBody.charStream()

                                    dummy = Gson().fromJson(
                                        reader,
                                        object : TypeToken<SmUpdateResponseModel>() {}.type
                                    )

                                    networkManager.parseHeader(response)

                                    handleApiResult(ApiResult.Success(dummy), _SmUpdateResponseMFA)
                                } catch (e: Exception) {
                                    val error = ApiResult.Error<SmUpdateResponseModel>(Exception("Parsing error: ${e.message}"))
                                    handleApiResult(error, _SmUpdateResponseMFA)
                                }
                            } else {
                                val error = ApiResult.Error<SmUpdateResponseModel>(Exception("Response body is null"))
                                handleApiResult(error, _SmUpdateResponseMFA)
                            }
                        } else {
                            val errorMessage =
                                networkManager.getErrorMessage(response.code(), response.message())
                            val error = ApiResult.Error<SmUpdateResponseModel>(Exception(errorMessage))
                            handleApiResult(error, _SmUpdateResponseMFA)
                        }
                    }
                    // Runs after every branch of onResponse, so the base URL is reset whether the
                    // response succeeded, failed or could not be parsed.
                    NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
                }
            })
        }
    }
}
