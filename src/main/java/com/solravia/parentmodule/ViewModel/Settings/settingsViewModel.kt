/*
 * Settings-screen view model that makes the network calls for parent profile, child controls, QR
 * codes and notifications, and exposes each outcome as an ApiResult through a private
 * MutableLiveData with a read-only LiveData getter. Public entry points first ask NetworkMonitor
 * whether a connection exists right now. Offline, they post an error carrying the noConnection
 * text to the matching LiveData; online, they launch in viewModelScope and build a Retrofit call
 * through NetworkManager, or queue a WorkManager request. Notification callbacks turn HTTP and
 * parsing outcomes into ApiResult and pass them to handleApiResult, which also posts a readable
 * line to networkMessage. The profile is fetched in two steps: a worker stores the response, and
 * on success it is read back from DataStore.
 */
package com.solravia.parentmodule.ViewModel.Settings

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.google.gson.Gson
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.solravia.parentmodule.Constants.UrlBuilder
import com.solravia.parentmodule.Constants.Companion.SettingsApiEndpoint
import com.solravia.parentmodule.Constants.Companion.Header
import com.solravia.mdbcommon.getApiResponseFromDataStore
import com.google.gson.reflect.TypeToken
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
import com.solravia.parentmodule.Model.settingsModel.manageChildControlRequest
import com.solravia.parentmodule.Model.settingsModel.manageParentChildControlRequest
import com.solravia.parentmodule.Model.settingsModel.manageFetchQRRequest
import com.solravia.parentmodule.Model.settingsModel.putGenerateQrRequest
import com.solravia.parentmodule.Model.settingsModel.fetchRegenerateQrRequest
import com.solravia.parentmodule.Model.settingsModel.qrResponse
import com.solravia.parentmodule.Model.settingsModel.toggleData

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class settingsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * WorkManager is taken from the application and is used only by fetchProfile to queue and
     * watch the profile download.
     */
    private val workManager: WorkManager = WorkManager.getInstance(application)
    /**
     * The application context is kept because fetchProfileDetails needs a Context to read
     * DataStore; it can outlive any Activity. The String parameter named context in
     * fetchProfileBasedOnContext hides this field inside that method.
     */
    private val context: Context = application.applicationContext


    /**
     * The monitor is itself a LiveData<Boolean>, so it is published directly as
     * isNetworkAvailable; it also offers a synchronous check through isNetworkAvailableNow.
     */
    private val networkMonitor = NetworkMonitor(application)
    val isNetworkAvailable: LiveData<Boolean> = networkMonitor
    // LiveData for different responses
    internal val _profileResponse = MutableLiveData<ApiResult<Children?>>()
    /**
     * Backing fields are internal rather than private, so that other classes in the module that
     * receive this view model, such as the callbacks handed this@settingsViewModel, can post into
     * them.
     */
    val profileResponse: LiveData<ApiResult<Children?>> get() = _profileResponse

    internal val _childControlResponse = MutableLiveData<ApiResult<List<Any>>>()
    /**
     * Both fetchChildPasswordData and fetchChildControl report here, so an observer sees errors
     * from either request on the same stream.
     */
    val childProfileResponse: LiveData<ApiResult<List<Any>>> get() = _childControlResponse

    internal val _childQrResponse = MutableLiveData<ApiResult<qrResponse>>()
    /**
     * Filled by manageFetchQR, which is reached from both the "Manage Child Pin" and the "QR Code
     * for Child Login" labels.
     */
    val childQrResponse: LiveData<ApiResult<qrResponse>> get() = _childQrResponse

    internal val _regenerateQR = MutableLiveData<ApiResult<RegenerateqrResponse?>>()
    /**
     * fetchRegenerateQr and putGenerateQr both post their offline errors here, so an observer
     * cannot tell which action produced an error.
     */
    val regenerateQR: LiveData<ApiResult<RegenerateqrResponse?>> get() = _regenerateQR


    internal val _manageChildProfileResponse = MutableLiveData<ApiResult<List<ManageChildControl>>>()
    /**
     * Offline errors from manageChildControl arrive here.
     */
    val manageChildProfileResponse: LiveData<ApiResult<List<ManageChildControl>>> get() = _manageChildProfileResponse
//manage child app control apis
    internal val _controlChildActivities = MutableLiveData<ApiResult<List<ManageParentChildControl>>>()
    /**
     * Offline errors from manageParentChildControl arrive here.
     */
    val controlChildActivities: LiveData<ApiResult<List<ManageParentChildControl>>> get() = _controlChildActivities
    internal val _manageParentControlResponse = MutableLiveData<ApiResult<List<toggleData>>>()
    val manageParentControlResponse: LiveData<ApiResult<List<toggleData>>> get() = _manageParentControlResponse
    internal val _manageChildControlResponse = MutableLiveData<ApiResult<List<toggleData>>>()
    val manageChildControlResponse: LiveData<ApiResult<List<toggleData>>> get() = _manageChildControlResponse

    internal val _notificationResponse = MutableLiveData<ApiResult<listOfNotificationModel>>()
    /**
     * Moves to Loading as soon as fetchNotificationsRequest starts, and then holds the parsed list
     * or an error whose message has passed through handleApiResult.
     */
    val notificationResponse: LiveData<ApiResult<listOfNotificationModel>> get() = _notificationResponse

    internal val _notificationPendingResponse = MutableLiveData<ApiResult<listOfNotificationModel>>()
    /**
     * Besides pending-notification results, this stream also receives the offline errors from
     * deleteSingleNotifications and deleteAllNotifications.
     */
    val notificationPendingResponse: LiveData<ApiResult<listOfNotificationModel>> get() = _notificationPendingResponse
    // LiveData to observe network success message
    internal val _networkMessage = MutableLiveData<String>()
    /**
     * A shared feed of readable text: "Sync Success" lines, translated error descriptions from
     * handleApiResult, and the connection-lost notice.
     */
    val networkMessage : LiveData<String> get() = _networkMessage
    /**
     * Used as the exception message of every offline error that the entry points post.
     */
    val noConnection :String = "No internet connection"
    /**
     * Content type for the JSON body built in toggleResult; controlChild writes the same string
     * inline.
     */
    val appJson = "application/json; charset=utf-8"
    /**
     * Reacts only when the connection drops; a restored connection posts nothing. postValue is
     * used so the update works from any thread.
     */
    private val networkObserver = Observer<Boolean> { isAvailable ->
        if (!isAvailable) {
            _networkMessage.postValue("Network connection lost")
        }
    }

    /**
     * A ViewModel has no LifecycleOwner, so observeForever is used here. It must be paired with
     * the removal in onCleared, or the monitor would keep this view model reachable.
     */
    init {
        // Observing network status to monitor connection changes
        isNetworkAvailable.observeForever(networkObserver)
    }

    override fun onCleared() {
        // The observer is removed before super.onCleared so no connectivity change can post into a
        // view model that is being torn down.
        isNetworkAvailable.removeObserver(networkObserver)
        super.onCleared()
    }
/**
 * Asks the monitor at the moment of the call instead of reading the last LiveData value, so every
 * entry point gates on the current state.
 */
fun isNetworkAvailableNow() = networkMonitor.isNetworkAvailableNow()

    @SuppressLint("SuspiciousIndentation")
    fun fetchProfileBasedOnContext(context: String) {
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
        // The connection is checked here so that fetchNotificationsRequest can assume it is online
        // and start posting Loading at once.
        if (isNetworkAvailableNow()) {
            fetchNotificationsRequest(appID, appKey)
        } else {
            _notificationResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }

    }

    /**
     * Fetch Pending Notifications
     */
    fun fetchPendingNotifications(appID: String, appKey: String, inboxId: String) {
        if (isNetworkAvailableNow()) {
            // The arguments are reordered here, because fetchPendingNotificationsRequest takes
            // inboxId first.
            fetchPendingNotificationsRequest(inboxId, appID, appKey)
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
            // The request runs inside viewModelScope, so it is tied to this view model's lifetime.
            viewModelScope.launch {

            deleteSingleNotificationsRequest(appID,appKey,inboxId)
            }
        } else {
            // An offline error goes to the pending-notification stream, not to a stream of its
            // own, so the same observer that shows pending notifications sees it.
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

                // The view model itself is passed along so the request can post its results into
                // this class's LiveData.
                deleteAllNotificationsRequest(inboxId,appID, appKey, readStatus, deleteStatus,this@settingsViewModel)


            }

        } else {
            _notificationPendingResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }
    /**
     * Routes a screen label to the matching request. "Manage Child Pin" and "QR Code for Child
     * Login" both load the QR data, "Manage Child Password" ignores userID, and any other label
     * does nothing.
     */
    fun fetchProfileBasedOnControl(context: String, userID: String) {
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
        // Builds a GET request with JSON content type, JSON accept and cookie headers, with no
        // query parameters and no body, and enqueues it asynchronously. The callback receives the
        // URL, the service and this view model so it can post into _childControlResponse.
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

                    // createCall only builds the call; nothing goes over the network until enqueue
                    // on the next statement.
                    val call = apiService.createCall(
                        apiService.createService(),
                        url,
                        method,
                        headers,
                        emptyMap(),
                        null
                    )


                    call.enqueue(FetchChildPasswordDataCallback(url, apiService, this@settingsViewModel))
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
    /**
     * Serialises the toggle with Gson into a JSON request body and sends it to the toggle URL for
     * referenceUserId. A null id becomes the text "null" in the URL through toString. Offline,
     * nothing is posted, so the caller gets no feedback.
     */
    fun controlChild(toogleData: toggleData, referenceUserId: String?){
        val gson = Gson()
        val json = gson.toJson(toogleData)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val stringURl : String = Constants.UrlBuilder.getToggleResultUrl(referenceUserId.toString())
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                // The view model is passed so the request can post its outcome into this class's
                // LiveData.
                controlChildRequest(stringURl, body,this@settingsViewModel)

            }
        }

    }
    /**
     * Works like fetchChildPasswordData, but takes both the URL and the HTTP method from the
     * GET_CHILD_CONTROL endpoint constant instead of UrlBuilder and HttpMethod.GET. Results and
     * errors go to _childControlResponse.
     */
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

                    val call = apiService.createCall(
                        apiService.createService(),
                        url,
                        method,
                        headers,
                        emptyMap(),
                        null
                    )

                    // The call is enqueued asynchronously; its outcome is delivered to
                    // FetchChildControlCallback, which also receives this view model.
                    call.enqueue(FetchChildControlCallback(url, apiService, this@settingsViewModel))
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

    /**
     * Launches the regenerate request for userID; offline, an error is posted to _regenerateQR.
     */
    fun fetchRegenerateQr(userID:String){
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                fetchRegenerateQrRequest(userID)

            }
        } else {
            _regenerateQR.postValue(ApiResult.Error(Exception(noConnection)))
        }

    }

/**
 * Queues a one-time worker that GETs the profile and saves the response under fileName. That name
 * must match the "profile" key that fetchProfileDetails reads back. No connectivity check is made
 * here.
 */
fun fetchProfile(){
    val fileName = "profile"
    val endpoint = Constants.UrlBuilder.GET_PROFILE_DETAIL()
    val requestType = HttpMethod.GET.toString()
    val headers = mapOf(
        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
    )
    // Query parameters are empty; the worker gets the endpoint, method, headers and storage name.
    val workRequest = NetworkRequestWorker.createWorkRequest(endpoint, requestType, headers, emptyMap(),fileName)
    workManager.enqueue(workRequest)
    // Work state is watched with observeForever because there is no lifecycle owner. Each call to
    // fetchProfile adds another observer for its own work id.
    workManager.getWorkInfoByIdLiveData(workRequest.id).observeForever { workInfo ->
        if (workInfo != null) {
            when(workInfo.state){
                WorkInfo.State.SUCCEEDED->{
                    // Only a finished worker means the data is in DataStore, so the read is
                    // started here and not when the work is enqueued.
                    fetchProfileDetails()
                }
                WorkInfo.State.FAILED->{
                    // The worker's output data is expected to carry "error_message"; without it
                    // the text falls back to "Unknown error". States such as ENQUEUED or RUNNING
                    // are ignored.
                    val errorMessage = workInfo.outputData.getString("error_message") ?: "Unknown error"
                    _profileResponse.postValue(ApiResult.Error(Exception(errorMessage)))
                }
                else -> { /* Other states */ }
            }
        }
    }
}
    fun manageChildControl(userID: String) {

        // Offline, the error is posted to _manageChildProfileResponse, which is the stream the
        // request fills when it succeeds.
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                manageChildControlRequest(userID)

            }
        }else{
            _manageChildProfileResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }
    /**
     * Same Gson-to-JSON body as controlChild, sent to the toggle URL for Userid, but the view
     * model is not passed to the request. toString on a String does nothing. Offline, nothing is
     * posted.
     */
    fun toggleResult(toggleRequest: toggleData, Userid: String){
        val gson = Gson()
        val json = gson.toJson(toggleRequest)
        val body = json.toRequestBody(appJson.toMediaTypeOrNull())
        val stringURl : String = Constants.UrlBuilder.getToggleResultUrl(Userid.toString())
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                toggleResultRequest(stringURl, body)

            }
        }

    }

/**
 * Launches the request for the app-control activities of userID; offline, an error is posted to
 * _controlChildActivities.
 */
fun manageParentChildControl(userID:String){

    if (isNetworkAvailableNow()) {
        viewModelScope.launch {
            manageParentChildControlRequest(userID)

        }
    }else{
        _controlChildActivities.postValue(ApiResult.Error(Exception(noConnection)))
    }

}
    /**
     * Launches the QR fetch for userID; offline, an error is posted to _childQrResponse.
     */
    fun manageFetchQR(userID:String){

        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                manageFetchQRRequest(userID)

            }
        } else {
            _childQrResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }

    }
/**
 * Launches the request that generates a QR for userID. Offline, the error shares _regenerateQR
 * with fetchRegenerateQr.
 */
fun putGenerateQr(userID: String) {
    if (isNetworkAvailableNow()) {
        viewModelScope.launch {
            putGenerateQrRequest(userID)

        }
    } else {
        _regenerateQR.postValue(ApiResult.Error(Exception(noConnection)))
    }
}
    /**
     * Handles the result of an API call and updates the corresponding LiveData.
     */
    internal fun <T> handleApiResult(result: ApiResult<T>, liveData: MutableLiveData<ApiResult<T>>) {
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
                // The original exception is replaced by a new Exception holding only the
                // description, so observers lose its type and stack trace.
                liveData.postValue(ApiResult.Error(Exception(description)))
            }
            ApiResult.Loading -> TODO()
        }
    }
    /**
     * The same translation as handleApiResult, for list results. It also logs each error with its
     * raw message, and it forwards Loading to the LiveData.
     */
    internal fun <T> handleApiResult2(result: ApiResult<List<T>>, liveData: MutableLiveData<ApiResult<List<T>>>) {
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

                Log.e("API Error", "Code: ${result.exception.message}, Message: $description")
            }
            ApiResult.Loading -> {
                liveData.postValue(ApiResult.Loading)
            }
        }
    }

    private fun fetchNotificationsRequest(appID: String, appKey: String) {
        // Set with value rather than postValue, so this must run on the main thread. That holds
        // when it is called from fetchNotifications on the UI thread.
        _notificationResponse.value = ApiResult.Loading

        viewModelScope.launch {
            try {
                // The URL is built from Constants.parentId; the method's arguments are used only
                // in the headers.
                val videoId = UrlBuilder.getNotificationDetails(Constants.parentId)
                val networkManager = NetworkManager.instance
                val method = SettingsApiEndpoint.GET_NOTIFICATION_RESPONSE.method.toString()
                // The caller's app id and key are sent as headers, along with the cookie; no JSON
                // content-type or accept header is set on this request.
                val headers = mapOf(
                    Header.APP_ID.key to appID,
                    Header.APP_KEY.key to appKey,
                    Header.COOKIE.key to Header.COOKIE.value
                )
                val parms = mapOf<String, String>()
                val body = null // No body for GET request
                val service = networkManager.createService()
                val call: Call<ResponseBody> = networkManager.createCall(
                    apiService = service,
                    endpoint = videoId,
                    requestType = method,
                    headers = headers,
                    params = parms,
                    body = body
                )

                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // The branch depends on whether the built URL contains
                        // "promotions?category_id=2". On that path, the whole body is read into a
                        // string first, so an empty body can be reported as its own error; on the
                        // other path, Gson reads the character stream directly. Both paths call
                        // parseHeader only after a successful parse.
                        val result: ApiResult<listOfNotificationModel> = if (videoId.contains("promotions?category_id=2")){
                            Log.e("bigres","here")
                            if (response.isSuccessful) {
                                response.body()?.let { body ->
                                    try {
                                        val buffer = body.source()
                                        val output = StringBuilder()
                                        // readString reads everything left in the buffer; the loop
                                        // repeats until the source reports it is exhausted, so the
                                        // whole body is collected before parsing.
                                        while (!buffer.exhausted()) {
                                            output.append(buffer.readString(Charsets.UTF_8))
                                        }
                                        val responseBody= output.toString()
                                        if (responseBody.isNotEmpty()) {
                                            // An anonymous TypeToken subclass keeps the full type
                                            // of listOfNotificationModel for Gson.
                                            val type1 = object : TypeToken<listOfNotificationModel>() {}.type
                                            val videoDetailsResponse = Gson()
                                                .fromJson<listOfNotificationModel?>(responseBody, type1)
                                            networkManager.parseHeader(response)
                                            ApiResult.Success(videoDetailsResponse)
                                        } else {
                                            ApiResult.Error(Exception("Response body is empty"))
                                        }
                                    } catch (e: Exception) {
                                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                    }
                                } ?: ApiResult.Error(Exception("Response body is null"))
                            } else {
                                // response.message() is the HTTP reason phrase, not the status
                                // code. For example, a 404 with the phrase "Not Found" ends as
                                // "Error: Not Found", because handleApiResult's table matches only
                                // bare code strings.
                                ApiResult.Error(Exception(response.message() ?: "Unknown error"))
                            }
                        }else{
                            Log.e("bigres","default")
                            if (response.isSuccessful) {
                                response.body()?.let { body ->
                                    try {

                                        // Try to parse the JSON response
                                        val responseString = body.charStream()
                                        val type = object : TypeToken<listOfNotificationModel>() {}.type
                                        // The variable is declared non-null, so a null result from
                                        // Gson throws at this assignment and is caught below as a
                                        // parsing error.
                                        val videoDetailsResponse: listOfNotificationModel =
                                            Gson().fromJson(responseString, type)

                                        networkManager.parseHeader(response)
                                        ApiResult.Success(videoDetailsResponse)
                                    } catch (e: Exception) {
                                        // Handle JSON parsing exception

                                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                    }
                                } ?: ApiResult.Error(Exception("Response body is null"))
                            } else {
                                ApiResult.Error(Exception(response.message() ?: "Unknown error"))
                            }
                        }
                        // Every outcome of this callback goes through handleApiResult, so the
                        // LiveData only ever receives the translated message, never the raw
                        // exception.
                        handleApiResult(result, _notificationResponse)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {


                        // Transport failures such as I/O errors arrive here. The throwable's
                        // message goes through the same translation, for example "Error: "
                        // followed by that message.
                        handleApiResult(ApiResult.Error(t), _notificationResponse)
                    }
                })
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                _notificationResponse.value = ApiResult.Error(e)
            }
        }
    }
    /**
     * Mirrors fetchNotificationsRequest, but the URL comes from inboxId and results go to
     * _notificationPendingResponse.
     */
    private fun fetchPendingNotificationsRequest(inboxId:String,appID: String, appKey: String) {
        // Loading is set synchronously, before the coroutine starts, so it must be called on the
        // main thread.
        _notificationPendingResponse.value = ApiResult.Loading

        viewModelScope.launch {
            try {
                val videoId = UrlBuilder.getPendingNotificationDetails(inboxId)
                val networkManager = NetworkManager.instance
                val method = SettingsApiEndpoint.GET_PENDING_NOTIFICATION_RESPONSE.method.toString()
                val headers = mapOf(
                    Header.APP_ID.key to appID,
                    Header.APP_KEY.key to appKey,
                    Header.COOKIE.key to Header.COOKIE.value
                )
                val parms = mapOf<String, String>()
                val body = null // No body for GET request
                val service = networkManager.createService()
                val call: Call<ResponseBody> = networkManager.createCall(
                    apiService = service,
                    endpoint = videoId,
                    requestType = method,
                    headers = headers,
                    params = parms,
                    body = body
                )

                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // The same two reading paths as the notification list, chosen by the same
                        // URL substring.
                        val result: ApiResult<listOfNotificationModel> = if (videoId.contains("promotions?category_id=2")){
                            Log.e("bigres","here")
                            if (response.isSuccessful) {
                                response.body()?.let { body ->
                                    try {
                                        val buffer = body.source()
                                        val output = StringBuilder()
                                        while (!buffer.exhausted()) {
                                            output.append(buffer.readString(Charsets.UTF_8))
                                        }
                                        val responseBody= output.toString()
                                        if (responseBody.isNotEmpty()) {
                                            val type1 = object : TypeToken<listOfNotificationModel>() {}.type
                                            val videoDetailsResponse = Gson()
                                                .fromJson<listOfNotificationModel?>(responseBody, type1)
                                            networkManager.parseHeader(response)
                                            ApiResult.Success(videoDetailsResponse)
                                        } else {
                                            ApiResult.Error(Exception("Response body is empty"))
                                        }
                                    } catch (e: Exception) {
                                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                    }
                                } ?: ApiResult.Error(Exception("Response body is null"))
                            } else {
                                ApiResult.Error(Exception(response.message() ?: "Unknown error"))
                            }
                        }else{
                            Log.e("bigres","default")
                            if (response.isSuccessful) {
                                response.body()?.let { body ->
                                    try {

                                        // Try to parse the JSON response
                                        val responseString = body.charStream()
                                        val type = object : TypeToken<listOfNotificationModel>() {}.type
                                        val videoDetailsResponse: listOfNotificationModel =
                                            Gson().fromJson(responseString, type)

                                        networkManager.parseHeader(response)
                                        ApiResult.Success(videoDetailsResponse)
                                    } catch (e: Exception) {
                                        // Handle JSON parsing exception

                                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                    }
                                } ?: ApiResult.Error(Exception("Response body is null"))
                            } else {
                                ApiResult.Error(Exception(response.message() ?: "Unknown error"))
                            }
                        }
                        // Results go through handleApiResult, so observers see the translated
                        // description rather than the raw exception.
                        handleApiResult(result, _notificationPendingResponse)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {


                        handleApiResult(ApiResult.Error(t), _notificationPendingResponse)
                    }
                })
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                // Set with value directly, because the coroutine runs on viewModelScope's main
                // dispatcher.
                _notificationPendingResponse.value = ApiResult.Error(e)
            }
        }
    }


    /**
     * Runs on the IO dispatcher, because the DataStore read and Gson parse must stay off the main
     * thread. It reads the string that the profile worker stored under "profile" and parses it as
     * Children. A missing entry posts an error.
     */
    private fun fetchProfileDetails() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val parentProfileResponse = context.getApiResponseFromDataStore("profile")
                if (parentProfileResponse != null) {

                    val addChildrenResponse = Gson().fromJson(parentProfileResponse, Children::class.java)
                    // postValue is required here, because this code runs on an IO thread and not
                    // on the main thread.
                    _profileResponse.postValue(ApiResult.Success(addChildrenResponse))

                } else {
                    _profileResponse.postValue(ApiResult.Error(Exception("No data found in DataStore")))
                }
            }
        }


    }
}
