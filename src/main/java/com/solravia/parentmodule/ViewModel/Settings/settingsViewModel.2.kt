package com.solravia.parentmodule.ViewModel.Settings

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.NetworkRequestWorker
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mdbcommon.apihandler.NetworkMonitor
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Children
import com.solravia.parentmodule.Model.settingsModel.InboxID
import com.solravia.parentmodule.Model.settingsModel.ManageChildControl
import com.solravia.parentmodule.Model.settingsModel.ManageParentChildControl
import com.solravia.parentmodule.Model.settingsModel.RegenerateqrResponse
import com.solravia.parentmodule.Model.settingsModel.listOfNotificationModel
import com.solravia.parentmodule.Model.settingsModel.qrResponse
import com.solravia.parentmodule.Model.settingsModel.toggleData

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds one LiveData per settings request. Each request posts either Success or Error to its own
 * LiveData, never both from the same call.
 */
class settingsViewModel(application: Application) : AndroidViewModel(application) {
    private val workManager: WorkManager = WorkManager.getInstance(application)
    private val context: Context = application.applicationContext


    private val networkMonitor = NetworkMonitor(application)
    /**
     * The NetworkMonitor instance itself is exposed as the LiveData, so its emissions are the
     * connectivity updates.
     */
    val isNetworkAvailable: LiveData<Boolean> = networkMonitor
    // LiveData for different responses
    private val _profileResponse = MutableLiveData<ApiResult<Children?>>()
    val profileResponse: LiveData<ApiResult<Children?>> get() = _profileResponse

    private val _childControlResponse = MutableLiveData<ApiResult<List<Any>>>()
    val childProfileResponse: LiveData<ApiResult<List<Any>>> get() = _childControlResponse

    private val _childQrResponse = MutableLiveData<ApiResult<qrResponse>>()
    val childQrResponse: LiveData<ApiResult<qrResponse>> get() = _childQrResponse

    private val _regenerateQR = MutableLiveData<ApiResult<RegenerateqrResponse?>>()
    val regenerateQR: LiveData<ApiResult<RegenerateqrResponse?>> get() = _regenerateQR


    private val _manageChildProfileResponse  = MutableLiveData<ApiResult<List<ManageChildControl>>>()
    val manageChildProfileResponse: LiveData<ApiResult<List<ManageChildControl>>> get() = _manageChildProfileResponse
//manage child app control apis
    private val _controlChildActivities  = MutableLiveData<ApiResult<List<ManageParentChildControl>>>()
    val controlChildActivities: LiveData<ApiResult<List<ManageParentChildControl>>> get() = _controlChildActivities
    private val _manageParentControlResponse  = MutableLiveData<ApiResult<List<toggleData>>>()
    val manageParentControlResponse: LiveData<ApiResult<List<toggleData>>> get() = _manageParentControlResponse
    private val _manageChildControlResponse  = MutableLiveData<ApiResult<List<toggleData>>>()
    val manageChildControlResponse: LiveData<ApiResult<List<toggleData>>> get() = _manageChildControlResponse

    private val _notificationResponse = MutableLiveData<ApiResult<listOfNotificationModel>>()
    val notificationResponse: LiveData<ApiResult<listOfNotificationModel>> get() = _notificationResponse

    private val _notificationPendingResponse = MutableLiveData<ApiResult<listOfNotificationModel>>()
    val notificationPendingResponse: LiveData<ApiResult<listOfNotificationModel>> get() = _notificationPendingResponse
    // LiveData to observe network success message
    private val _networkMessage = MutableLiveData<String>()
    val networkMessage : LiveData<String> get() = _networkMessage
    /**
     * This text is the Error message for every offline branch in this class.
     */
    val noConnection :String = "No internet connection"
    val appJson = "application/json; charset=utf-8"
    init {
        // Observing network status to monitor connection changes
        isNetworkAvailable.observeForever { isAvailable ->
            if (!isAvailable) {
                _networkMessage.postValue("Network connection lost")
            }
        }
    }
/**
 * This is a point-in-time check made before each request, independent of when isNetworkAvailable
 * last emitted.
 */
fun isNetworkAvailableNow() = networkMonitor.isNetworkAvailableNow()

    @SuppressLint("SuspiciousIndentation")
    fun fetchProfileBasedOnContext(context: String) {
        // The titles must match exactly. Any other string triggers no fetch.
        when (context) {
            "Manage Child Pin", "Manage Child Password", "Manage Child Profile","QR Code for Login","Manage Child App Control" -> {
                fetchProfile()
            }



        }
    }

    /**
     * Fetch Notifications
     */
    fun fetchNotifications(appID: String, appKey: String) {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                val result = fetchNotificationsRequest(appID, appKey,this@settingsViewModel)

                // Handle the result
                handleApiResult(result, _notificationResponse)
            }
        } else {
            // When offline, the raw noConnection text is posted straight away. It does not go
            // through handleApiResult, so it gets no "Error: " prefix and no networkMessage
            // update.
            _notificationResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }

    }

    /**
     * Fetch Pending Notifications
     */
    fun fetchPendingNotifications(appID: String, appKey: String, inboxId: String) {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                val result = fetchPendingNotificationsRequest(inboxId, appID, appKey,this@settingsViewModel)

                // Handle the result
                handleApiResult(result, _notificationPendingResponse)
            }
        } else {
            _notificationPendingResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }

    }

    /**
     * Delete Single Notification
     */
    fun deleteSingleNotifications(
        appID: String,
        appKey: String,
        inboxId: List<String>,
    ) {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {

            // The delete outcome goes to the pending-notification LiveData rather than a LiveData
            // of its own, so observers of the pending list also receive delete results.
            val result = deleteSingleNotificationsRequest(appID,appKey,inboxId,this@settingsViewModel)
                handleApiResult(result, _notificationPendingResponse)
            }
        } else {
            _notificationPendingResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }

    }
    

    /**
     * Delete All Notification
     */
    fun deleteAllNotifications(
        appID: String,
        appKey: String,
        readStatus: String,
        deleteStatus: String,
        inboxId: ArrayList<InboxID>
    ) {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {

                val result = deleteAllNotificationsRequest(inboxId,appID, appKey, readStatus, deleteStatus,this@settingsViewModel)
                // Like single delete, the result lands in _notificationPendingResponse and
                // replaces whatever pending list was last posted.
                handleApiResult(result, _notificationPendingResponse)


            }

        } else {
            _notificationPendingResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }
    fun fetchProfileBasedOnControl(context: String, userID: String) {
        // Routes by screen title. Pin and QR login both load the QR data, and unmatched titles do
        // nothing.
        when (context) {
            "Manage Child Profile" -> {
                manageChildControl(userID)
            }
            "Manage Child Pin" -> {
                manageFetchQR(userID)
            }

            "Manage Child App Control" -> {
                manageParentChildControl(userID)
            }
            "Manage Child Password" -> {
                fetchChildPasswordData()
            }
            "QR Code for Child Login" -> {
                manageFetchQR(userID)
            }


        }
    }

    //Manage Child fetch users password
    private fun fetchChildPasswordData() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    val apiService = NetworkManager.getInstance()
                    val url = Constants.UrlBuilder.GET_CHILD_CONTROL()
                    val method = HttpMethod.GET.toString()
                    val headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
                    )

                    // A GET with no query parameters and a null body. Only the three headers are
                    // sent.
                    val call = apiService.createCall<ResponseBody>(
                        apiService.createService(),
                        url,
                        method,
                        headers,
                        emptyMap(),
                        null
                    )


                    // postValue is used because it is safe from whatever thread Retrofit delivers
                    // these callbacks on.
                    call.enqueue(object : Callback<ResponseBody> {
                        private fun handleError(t: Throwable) {
                            _childControlResponse.postValue(ApiResult.Error(Exception(t.message)))
                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            if (response.isSuccessful) {
                            } else {
                                // The exception message is just the status code, such as "404".
                                // This path posts it as is, without the descriptive text
                                // handleApiResult would turn it into.
                                val message = response.code().toString()
                                _childControlResponse.postValue(ApiResult.Error(Exception(message)))
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            val errorMessage = "Error during API call: ${t.message}"
                            Log.e("Network", errorMessage, t)
                            handleError(t)
                        }
                    })
                } catch (e: Exception) {
                    Log.e("Network", "Error during API call: ${e.message}")
                    _childControlResponse.postValue(ApiResult.Error(e))
                }
            }
        } else {
            _childControlResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }


    }



    fun <T> sendAsyncServerRequest(
        endpoint: String,
        requestType: String,
        headers: Map<String, String>,
        params: Map<String, Any> = emptyMap(),
        callback: (T?, String?) -> Unit

    ) {
        headers.toString()
        params.toString()

        when (requestType.uppercase()) {
            "GET" -> {

            }
            "POST" -> {

            }
            "PUT" -> {

            }
            else -> {
                Log.e("API_DEBUG", "Unsupported request type: $requestType")
            }
        }


    }
    fun controlChild(toogleData: toggleData, referenceUserId: String?){
        val gson = Gson()
        val json = gson.toJson(toogleData)
        // This literal has the same value as appJson.
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // A null referenceUserId is turned by toString into the text "null" inside the URL.
        val stringURl : String = Constants.UrlBuilder.getToggleResultUrl(referenceUserId.toString())
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                controlChildRequest(stringURl, body,this@settingsViewModel)

            }
        }

    }
    private fun fetchChildControl() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    val apiService = NetworkManager.getInstance()
                    val url = Constants.Companion.SettingsApiEndpoint.GET_CHILD_CONTROL.url
                    val method = Constants.Companion.SettingsApiEndpoint.GET_CHILD_CONTROL.method.toString()
                    val headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
                    )

                    val call = apiService.createCall<List<Any>>(
                        apiService.createService(),
                        url,
                        method,
                        headers,
                        emptyMap(),
                        null
                    )

                    call.enqueue(object : Callback<List<Any>> {
                        override fun onResponse(
                            call: Call<List<Any>>,
                            response: Response<List<Any>>
                        ) {
                            if (response.isSuccessful) {

                                // A null body is replaced by an empty list, so Success never
                                // carries null here.
                                _childControlResponse.postValue(
                                    ApiResult.Success(
                                        response.body() ?: emptyList()
                                    )
                                )
                            } else {

                                val message = response.code().toString()
                                _childControlResponse.postValue(ApiResult.Error(Exception(message)))
                            }
                        }

                        override fun onFailure(call: Call<List<Any>>, t: Throwable) {

                            val errorMessage = "Error during API call: ${t.message}"
                            Log.e("Network", errorMessage, t)

                            handleError(t)


                        }

                        private fun handleError(t: Throwable) {

                            _childControlResponse.postValue(ApiResult.Error(Exception(t.message)))
                        }
                    })
                } catch (e: Exception) {
                    // Handle unexpected exceptions
                    val errorMessage = "Error during API call: ${e.message}"
                    Log.e("Network", errorMessage)
                    _childControlResponse.postValue(ApiResult.Error(e))
                }
            }
        } else {
            _childControlResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }


    }

    fun fetchRegenerateQr(userID:String){
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                fetchRegenerateQrRequest(userID,this@settingsViewModel)

            }
        } else {
            _regenerateQR.postValue(ApiResult.Error(Exception(noConnection)))
        }

    }

fun fetchProfile(){
    val fileName = "profile"
    val endpoint = Constants.UrlBuilder.GET_PROFILE_DETAIL()
    val requestType = HttpMethod.GET.toString()
    val headers = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
    )
    // The profile request runs as WorkManager work rather than a direct call, with "profile"
    // passed as the file name.
    val workRequest = NetworkRequestWorker.createWorkRequest(endpoint, requestType, headers, emptyMap(),fileName)
    workManager.enqueue(workRequest)
    // observeForever is used because the ViewModel has no lifecycle owner. Only the terminal
    // SUCCEEDED and FAILED states act, and ENQUEUED, RUNNING and the rest are ignored.
    workManager.getWorkInfoByIdLiveData(workRequest.id).observeForever { workInfo ->
        if (workInfo != null) {
            when(workInfo.state){
                WorkInfo.State.SUCCEEDED->{
                    viewModelScope.launch {
                    // The worker has finished its request at this point. Profile details are then
                    // read by fetchProfileDetails inside viewModelScope.
                    fetchProfileDetails(this@settingsViewModel)}
                }
                WorkInfo.State.FAILED->{
                    // The worker reports failure under the "error_message" output key. If the key
                    // is absent, "Unknown error" is used.
                    val errorMessage = workInfo.outputData.getString("error_message") ?: "Unknown error"
                    _profileResponse.postValue(ApiResult.Error(Exception(errorMessage)))
                }
                else -> { /* Other states */ }
            }
        }
    }
}
    fun manageChildControl(userID: String) {

        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                manageChildControlRequest(userID, this@settingsViewModel)

            }
        }else{
            _manageChildProfileResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }
    fun toggleResult(toggleRequest: toggleData, Userid: String){
        val gson = Gson()
        val json = gson.toJson(toggleRequest)
        val body = json.toRequestBody(appJson.toMediaTypeOrNull())
        // The body and URL are built before the network check. The request is sent only when a
        // connection is present.
        val stringURl : String = Constants.UrlBuilder.getToggleResultUrl(Userid.toString())
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                toggleResultRequest(stringURl, body,this@settingsViewModel)

            }
        }

    }

fun manageParentChildControl(userID:String){

    if (isNetworkAvailableNow()) {
        viewModelScope.launch {
            manageParentChildControlRequest(userID, this@settingsViewModel)

        }
    }else{
        _controlChildActivities.postValue(ApiResult.Error(Exception(noConnection)))
    }

}
    fun manageFetchQR(userID:String){

        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                manageFetchQRRequest(userID,this@settingsViewModel)

            }
        } else {
            _childQrResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }

    }
fun putGenerateQr(userID: String) {
    if (isNetworkAvailableNow()) {
        viewModelScope.launch {
            putGenerateQrRequest(userID,this@settingsViewModel)

        }
    } else {
        _regenerateQR.postValue(ApiResult.Error(Exception(noConnection)))
    }
}
    /**
     * Handles the result of an API call and updates the corresponding LiveData.
     */
    private fun <T> handleApiResult(result: ApiResult<T>, liveData: MutableLiveData<ApiResult<T>>) {
        // On success, data is posted unchanged, and "Sync Success: " plus the data's string form
        // goes to networkMessage.
        when (result) {
            is ApiResult.Success -> {

                _networkMessage.postValue("Sync Success: ${result.data}")
                liveData.postValue(result)
            }
            is ApiResult.Error -> {
                // The keys are HTTP status codes as text, the form the onResponse branches put in
                // the exception message. For example, "401" becomes "Unauthorized: Please login
                // again.", "timeout" becomes "Error: timeout", and a null message becomes "Error:
                // Unknown error occurred."
                val description = when (result.exception.message) {
                    "400" -> "Bad Request: Please check your input."
                    "401" -> "Unauthorized: Please login again."
                    "403" -> "Forbidden: Access is denied."
                    "404" -> "Not Found: The requested resource is not available."
                    "500" -> "Internal Server Error: Please try again later."
                    else -> "Error: ${result.exception.message ?: "Unknown error occurred."}"
                }
                _networkMessage.postValue(description)
                // Observers get a new exception that carries only the description. The original
                // exception and its cause are not passed on.
                liveData.postValue(ApiResult.Error(Exception(description)))
            }
            ApiResult.Loading -> TODO()
        }
    }
    /**
     * Applies the same status-code mapping as handleApiResult for list results. It also logs the
     * error and forwards Loading to observers.
     */
    private fun <T> handleApiResult2(result: ApiResult<List<T>>, liveData: MutableLiveData<ApiResult<List<T>>>) {
        when (result) {
            is ApiResult.Success -> {
                _networkMessage.postValue("Sync Success: ${result.data}")
                liveData.postValue(result)
            }
            is ApiResult.Error -> {
                val description = when (result.exception.message) {
                    "400" -> "Bad Request: Please check your input."
                    "401" -> "Unauthorized: Please login again."
                    "403" -> "Forbidden: Access is denied."
                    "404" -> "Not Found: The requested resource is not available."
                    "500" -> "Internal Server Error: Please try again later."
                    else -> "Error: ${result.exception.message ?: "Unknown error occurred."}"
                }
                _networkMessage.postValue(description)
                liveData.postValue(ApiResult.Error(Exception(description)))

                // The log keeps the original status code next to the description, since observers
                // only see the description.
                Log.e("API Error", "Code: ${result.exception.message}, Message: $description")
            }
            ApiResult.Loading -> {
                liveData.postValue(ApiResult.Loading)
            }
        }
    }

}
