package com.solravia.mfbearnings.ViewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.Model.ChildList
import com.solravia.mfbearnings.Model.DeclineTaskResponse
import com.solravia.myretrofitconnection.ApiService
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solravia.mdbcommon.apihandler.NetworkMonitor
import com.solravia.mfbearnings.Model.ApiResponse
import com.solravia.mfbearnings.Model.PendingDetails
import com.solravia.parentmodule.Model.LimitsandPending.PendingTaskList
import com.solravia.mfbearnings.Model.ReportCode
import com.solravia.mfbearnings.Model.RetriveTaskResponseModel
import com.solravia.mfbearnings.Model.Task
import com.solravia.mfbearnings.Model.TaskModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends a PUT to the decline endpoint and delivers the outcome to _declineTaskResponse as an
 * ApiResult. The endpoint is built from every id argument plus remarks, and requestBody is sent
 * unchanged.
 */
fun TransactionViewModel.declineTaskRequest(
    uUid: String,
    taskId: String,
    actionStatus: String,
    taskType: String,
remarks: String,
requestBody: RequestBody
) {
    // The coroutine only builds and enqueues the call. The result arrives later in the Retrofit
    // callback, not in this coroutine.
    viewModelScope.launch {
        val networkManager = NetworkManager.instance
        val endpoint = Constants.declineRequest(uUid, taskId, actionStatus, taskType, remarks)
        // The same four header pairs are sent on every request in this file. Their values are read
        // from Constants each time a call is built.
        val headers = mutableMapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )
        val service: ApiService = networkManager.createService()
        val call = networkManager.createCall(
            service,
            endpoint,
            HttpMethod.PUT.toString(),
            headers,
            emptyMap(),
            requestBody
        )


        // Exactly one of onResponse or onFailure runs per call, and each ends by passing a single
        // ApiResult to handleApiResult.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body is read differently depending on the endpoint. Endpoints containing
                // this fragment take the chunked string path, and all others go through Gson's
                // reader path.
                if (endpoint.contains("promotions?category_id=2")) {
                    Log.e("bigres", "here")

                    // Any non-2xx status becomes an Error built from the status message and code.
                    // The body is then never read or parsed.
                    val result: ApiResult<DeclineTaskResponse> = if (!response.isSuccessful) {
                        ApiResult.Error(
                            Exception(networkManager.getErrorMessage(response.message(), response.code()))
                        )
                    } else {
                        val rBody = response.body()
                        if (rBody == null) {
                            ApiResult.Error(Exception("Response body is null"))
                        } else {
                            // Reading and parsing share one try, so an I/O failure and malformed
                            // JSON both end up as "Parsing error".
                            try {
                                // Read the whole buffered body
                                val buffer = rBody.source().buffer
                                val builder = StringBuilder()
                                while (!buffer.exhausted()) {
                                    builder.append(buffer.readString(Charsets.UTF_8))
                                }
                                val responseBody = builder.toString()
                                // An empty string is rejected before Gson sees it. Gson returns
                                // null for empty input, and that null would fail the non-null
                                // declaration below.
                                if (responseBody.isNotEmpty()) {
                                    val type = object : TypeToken<DeclineTaskResponse>() {}.type
                                    val parsedData: DeclineTaskResponse = Gson().fromJson(responseBody, type)
                                    // Headers are only passed to parseHeader after the body has
                                    // parsed. A response that fails to parse leaves them
                                    // unprocessed.
                                    networkManager.parseHeader(response)
                                    ApiResult.Success(parsedData)
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                            } catch (e: Exception) {
                                // Only this path logs the exception before it is wrapped. The
                                // reader path returns just the message.
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }

                    // Both branches end here with exactly one ApiResult for _declineTaskResponse.
                    handleApiResult(result, _declineTaskResponse)
                } else {
                    Log.e("bigres", "default")


                    val responseBody: ApiResult<DeclineTaskResponse> = if (!response.isSuccessful) {
                        ApiResult.Error(
                            Exception(networkManager.getErrorMessage(response.message(), response.code()))
                        )
                    } else {
                        val rBody = response.body()
                        if (rBody == null) {
                            ApiResult.Error(Exception("Response body is null"))
                        } else {
                            try {
                                val type = object : TypeToken<DeclineTaskResponse>() {}.type
                                // If Gson yields null, for example from an empty stream, assigning
                                // it to the non-null type throws. The catch below turns that into
                                // a "Parsing error".
                                val parsedData: DeclineTaskResponse = Gson().fromJson(rBody.charStream(), type)
                                networkManager.parseHeader(response)
                                ApiResult.Success(parsedData)
                            } catch (e: Exception) {
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }
                    handleApiResult(responseBody, _declineTaskResponse)

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Transport failures and cancellations keep the original Throwable as the cause,
                // so its message becomes that Throwable's toString().
                handleApiResult(ApiResult.Error(Exception(t)), _declineTaskResponse)
            }
        })
    }
}


/**
 * This follows the same request and parsing steps as declineTask. The only difference is that
 * every result goes to _declineTaskResponseMFA, so the two flows never overwrite each other.
 */
fun TransactionViewModel.declineTaskMfaRequest(
    uUid: String,
    taskId: String,
    actionStatus: String,
    taskType: String,
    remarks: String,
    requestBody: RequestBody
) {
    viewModelScope.launch {
        val networkManager = NetworkManager.instance
        val endpoint = Constants.declineRequest(uUid, taskId, actionStatus, taskType, remarks)
        val headers = mutableMapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )
        val service: ApiService = networkManager.createService()
        val call = networkManager.createCall(
            service,
            endpoint,
            HttpMethod.PUT.toString(),
            headers,
            emptyMap(),
            requestBody
        )


        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Endpoints containing this fragment use the chunked read, and others use Gson's
                // reader, the same split as in declineTask.
                if (endpoint.contains("promotions?category_id=2")) {
                    Log.e("bigres", "here")

                    val result: ApiResult<DeclineTaskResponse> = if (!response.isSuccessful) {
                        ApiResult.Error(
                            Exception(networkManager.getErrorMessage(response.message(), response.code()))
                        )
                    } else {
                        val rBody = response.body()
                        if (rBody == null) {
                            ApiResult.Error(Exception("Response body is null"))
                        } else {
                            try {
                                // Read the whole buffered body
                                val buffer = rBody.source().buffer
                                val builder = StringBuilder()
                                while (!buffer.exhausted()) {
                                    builder.append(buffer.readString(Charsets.UTF_8))
                                }
                                val responseBody = builder.toString()
                                if (responseBody.isNotEmpty()) {
                                    val type = object : TypeToken<DeclineTaskResponse>() {}.type
                                    val parsedData: DeclineTaskResponse = Gson().fromJson(responseBody, type)
                                    networkManager.parseHeader(response)
                                    ApiResult.Success(parsedData)
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                            } catch (e: Exception) {
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }

                    // Results from the chunked path go to the MFA target only.
                    handleApiResult(result, _declineTaskResponseMFA)
                } else {
                    Log.e("bigres", "default")


                    val responseBody: ApiResult<DeclineTaskResponse> = if (!response.isSuccessful) {
                        ApiResult.Error(
                            Exception(networkManager.getErrorMessage(response.message(), response.code()))
                        )
                    } else {
                        val rBody = response.body()
                        if (rBody == null) {
                            ApiResult.Error(Exception("Response body is null"))
                        } else {
                            try {
                                val type = object : TypeToken<DeclineTaskResponse>() {}.type
                                val parsedData: DeclineTaskResponse = Gson().fromJson(rBody.charStream(), type)
                                networkManager.parseHeader(response)
                                ApiResult.Success(parsedData)
                            } catch (e: Exception) {
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }

                    // Results from the reader path go to the MFA target only.
                    handleApiResult(responseBody, _declineTaskResponseMFA)

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network failures also go to the MFA target only.
                handleApiResult(ApiResult.Error(Exception(t)), _declineTaskResponseMFA)
            }
        })
    }
}

/**
 * Fetches a ChildList by GET from a caller-supplied full url. It uses the NetworkManager passed in
 * rather than NetworkManager.instance.
 */
fun TransactionViewModel.fetchChildList(url: String, networkManager: NetworkManager) {
    viewModelScope.launch {
        val headers = mutableMapOf(
            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
            Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
        )
        val service: ApiService = networkManager.createService()
        // A GET carries no body, so null is passed in place of a RequestBody.
        val call = networkManager.createCall(
            service,
            url,
            HttpMethod.GET.toString(),
            headers,
            emptyMap(),
            null
        )


        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The branch is chosen by the caller's url. A url such as
                // ".../promotions?category_id=2&page=1" still matches because only the substring
                // is tested.
                if (url.contains("promotions?category_id=2")) {
                    Log.e("bigres", "here")

                    val result: ApiResult<ChildList> = if (!response.isSuccessful) {
                        ApiResult.Error(
                            Exception(networkManager.getErrorMessage(response.message(), response.code()))
                        )
                    } else {
                        val rBody = response.body()
                        if (rBody == null) {
                            ApiResult.Error(Exception("Response body is null"))
                        } else {
                            try {
                                // Read the whole buffered body
                                val buffer = rBody.source().buffer
                                val builder = StringBuilder()
                                while (!buffer.exhausted()) {
                                    builder.append(buffer.readString(Charsets.UTF_8))
                                }
                                val responseBody = builder.toString()
                                if (responseBody.isNotEmpty()) {
                                    // The TypeToken carries ChildList as the parse target. An
                                    // empty body is turned away before this point.
                                    val type = object : TypeToken<ChildList>() {}.type
                                    val parsedData: ChildList = Gson().fromJson(responseBody, type)
                                    networkManager.parseHeader(response)
                                    ApiResult.Success(parsedData)
                                } else {
                                    ApiResult.Error(Exception("Response body is empty"))
                                }
                            } catch (e: Exception) {
                                Log.e("Error", "Exception while reading response: ${e.message}", e)
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }

                    handleApiResult(result, _childList)
                } else {
                    Log.e("bigres", "default")


                    val responseBody: ApiResult<ChildList> = if (!response.isSuccessful) {
                        ApiResult.Error(
                            Exception(networkManager.getErrorMessage(response.message(), response.code()))
                        )
                    } else {
                        val rBody = response.body()
                        if (rBody == null) {
                            ApiResult.Error(Exception("Response body is null"))
                        } else {
                            try {
                                val type = object : TypeToken<ChildList>() {}.type
                                // A null or malformed result here throws inside the try and
                                // surfaces as "Parsing error" on _childList.
                                val parsedData: ChildList = Gson().fromJson(rBody.charStream(), type)
                                networkManager.parseHeader(response)
                                ApiResult.Success(parsedData)
                            } catch (e: Exception) {
                                ApiResult.Error(Exception("Parsing error: ${e.message}"))
                            }
                        }
                    }
                    handleApiResult(responseBody, _childList)

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Failures reach _childList the same way as parse errors, so observers see a
                // single Error path.
                handleApiResult(ApiResult.Error(Exception(t)), _childList)
            }
        })
    }
}

class TransactionViewModel(application: Application) : AndroidViewModel(application) {

    public val noConnection = "No internet connection"
    val appJson = "application/json; charset=utf-8"
    private val networkMonitor = NetworkMonitor(application)
    internal val _tasksResponse = MutableLiveData<ApiResult<ApiResponse>>()
    internal val _earningsResponse = MutableLiveData<ApiResult<ApiResponse>>()
    internal val _paResponse = MutableLiveData<ApiResult<PendingTaskList>>()
    internal val _paAllResponse = MutableLiveData<ApiResult<PendingTaskList>>()
    internal val _reportCodeResponse = MutableLiveData<ApiResult<ReportCode>>()
    internal val _retriveTaskPendingResponse = MutableLiveData<ApiResult<PendingDetails>>()
    internal val _retriveTaskResponse = MutableLiveData<ApiResult<RetriveTaskResponseModel>>()
    internal val _declineTaskResponse = MutableLiveData<ApiResult<DeclineTaskResponse>>()
    internal val _declineTaskResponseMFA = MutableLiveData<ApiResult<DeclineTaskResponse>>()
    internal val _approveTaskResponse = MutableLiveData<ApiResult<DeclineTaskResponse>>()
    internal val _approveTaskResponseMFA = MutableLiveData<ApiResult<DeclineTaskResponse>>()
    internal val _childList = MutableLiveData<ApiResult<ChildList>>()
    internal val _removeTask = MutableLiveData<ApiResult<TaskModel>>()
    internal val _apiResponse = MutableLiveData<ApiResult<List<Task>>>()
    internal val _networkMessage = MutableLiveData<String>()
    /**
     * NetworkMonitor is itself the LiveData<Boolean>, so observers of this property watch the
     * monitor directly.
     */
    val isNetworkAvailable: LiveData<Boolean> = networkMonitor

    private val networkObserver = Observer<Boolean> { isAvailable ->
        if (!isAvailable) {
            // Handle network loss here if needed
            _networkMessage.postValue("Network connection lost")
        }
    }

    /**
     * The observer only acts on false values, and regaining the connection posts nothing.
     * observeForever needs no lifecycle owner, which a ViewModel does not have.
     */
    init {
        // Observing network status to report a lost connection
        isNetworkAvailable.observeForever(networkObserver)
    }

    override fun onCleared() {
        isNetworkAvailable.removeObserver(networkObserver)
        super.onCleared()
    }

    /**
     * Maps any ApiResult onto the given LiveData and also posts a user-facing line to
     * _networkMessage. It is generic, so each response stream can reuse it.
     */
    internal fun <T> handleApiResult(apiResult: ApiResult<T>, liveData: MutableLiveData<ApiResult<T>>) {
        when (apiResult) {
            is ApiResult.Success -> {
                // The message text is built from the data's toString(), so it shows whatever that
                // type prints.
                _networkMessage.postValue("Sync Success: ${apiResult.data}")
                // postValue may be called off the main thread. If several posts land before the
                // main thread runs, observers see only the last one.
                liveData.postValue(apiResult)  // Forward the success data to the LiveData
            }
            is ApiResult.Error -> {
                // The exception message is matched as a bare HTTP status code string. For example,
                // "404" gives "Not Found: The requested resource is not available."
                val errorMessage = apiResult.exception.message

                // Any other message is wrapped as "Error: <message>". A null message becomes
                // "Error: Unknown error occurred."
                val errorMessageForUser = when (errorMessage) {
                    "400" -> "Bad Request: Please check your input."
                    "401" -> "Unauthorized: Please login again."
                    "403" -> "Forbidden: Access is denied."
                    "404" -> "Not Found: The requested resource is not available."
                    "500" -> "Internal Server Error: Please try again later."
                    else -> "Error: ${errorMessage ?: "Unknown error occurred."}"
                }
                _networkMessage.postValue(errorMessageForUser)
                // Observers receive a new Exception carrying only the user text, so the original
                // exception and its stack trace are not passed on.
                liveData.postValue(ApiResult.Error(Exception(errorMessageForUser)))  // Forward the error data to the LiveData
            }
            // Loading is never posted through this path; reaching it throws.
            ApiResult.Loading -> {
                throw NotImplementedError()
            }
        }
    }

    /**
     * Toast.makeText needs a thread with a Looper. The public methods call this directly rather
     * than inside a coroutine, so they should be invoked from the main thread.
     */
    private fun showToast(message: String) {
        // Logic to show a Toast
        Toast.makeText(getApplication<Application>().applicationContext, message, Toast.LENGTH_SHORT)
            .show()
    }

    fun approveTask(
        uUid: String,
        taskId: String,
        actionStatus: String,
        taskType: String,
        accessToken: String,
        cookie: String
    ) {
        // Gson serialises the id as a JSON string literal. For example, abc becomes "abc" with the
        // quotes included. The body is built before the connectivity check, so it is created even
        // when offline.
        val jsonBody = Gson().toJson(taskId)
        val requestBody = jsonBody.toRequestBody(appJson.toMediaTypeOrNull())
        // The check is a snapshot taken when the call is made. Losing the network afterwards is
        // reported only through the request's own error path.
        if (isNetworkAvailableNow()){
            viewModelScope.launch {
                approveTaskRequest(uUid,taskId,actionStatus,taskType,requestBody)
            }
        }else{
            showToast(noConnection)
        }

    }
    fun approveTaskMFA(
        uUid: String,
        taskId: String,
        actionStatus: String,
        taskType: String,
        accessToken: String,
        cookie: String
    ) {
        val jsonBody = Gson().toJson(taskId)
        val requestBody = jsonBody.toRequestBody(appJson.toMediaTypeOrNull())
        if (isNetworkAvailableNow()){
            viewModelScope.launch {
                approveTaskMfaRequest(uUid,taskId,actionStatus,taskType,requestBody)
            }
        }else{
            showToast(noConnection)
        }
    }
    fun declineTask(
        uUid: String,
        taskId: String,
        actionStatus: String,
        taskType: String,
        remarks: String,
        accessToken: String,
        cookie: String
    ) {
        val jsonBody = Gson().toJson(taskId)
        val requestBody = jsonBody.toRequestBody(appJson.toMediaTypeOrNull())
        if (isNetworkAvailableNow()){
            viewModelScope.launch {
                declineTaskRequest(uUid,taskId,actionStatus,taskType,remarks,requestBody)
            }
        }else{
            showToast(noConnection)
        }
    }

    fun declineTaskMFA(
        uUid: String,
        taskId: String,
        actionStatus: String,
        taskType: String,
        remarks: String,
        accessToken: String,
        cookie: String
    ) {
        val jsonBody = Gson().toJson(taskId)
        val requestBody = jsonBody.toRequestBody(appJson.toMediaTypeOrNull())
        if (isNetworkAvailableNow()){
            viewModelScope.launch {
                declineTaskMfaRequest(uUid,taskId,actionStatus,taskType,remarks,requestBody)
            }
        }else{
            showToast(noConnection)
        }
    }

    fun fetchChildList(){
        if (isNetworkAvailableNow()){
            viewModelScope.launch {
                try {
                    // The shared NetworkManager's base URL is switched before the call is built.
                    // Other methods here do not switch it, so they use whichever URL was set last.
                    NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
                    val apiService = NetworkManager.getInstance()

                    fetchChildList(Constants.Companion.ApiEndpoint.POST_CHILD_LISTS.url, apiService)
                } catch (e: Exception) {
                    // Handle exception gracefully
                    Log.e("Network", "Error during API call: ${e.message}")
                    _childList.postValue(ApiResult.Error(e))
                }
            }
        }else{
            // The offline error is posted to _tasksResponse, not _childList. Observers of
            // childList see nothing in this case.
            _tasksResponse.postValue(ApiResult.Error(Exception(noConnection)))
            showToast(noConnection)
        }
    }

    fun fetchEarnings(status:String,child:String){
        if (isNetworkAvailableNow()){
            viewModelScope.launch {
                fetchEarningsRequest(status,child)
            }
        }else{
            _tasksResponse.postValue(ApiResult.Error(Exception(noConnection)))
            showToast(noConnection)
        }
    }
    fun fetchPATask(status: String,child: String,page:String,size:String){
        if (isNetworkAvailableNow()){
            viewModelScope.launch {
                fetchPaTaskRequest(status,child,page,size)
            }
        }else{
            _tasksResponse.postValue(ApiResult.Error(Exception(noConnection)))
            showToast(noConnection)
        }
    }

    /**
     * Unlike the other fetchers, this one is not gated on isNetworkAvailableNow() and shows no
     * toast.
     */
    fun fetchPATaskAll(status: String,child: String){
        viewModelScope.launch {
            fetchPaTaskAllRequest(status,child,this@TransactionViewModel)
        }
    }

    fun fetchReportCode() {
        if (isNetworkAvailableNow()){
            viewModelScope.launch {
                val apiService = NetworkManager.getInstance()
                val call = apiService.createCall(
                    apiService.createService(),
                    Constants.Companion.ApiEndpoint.GET_REPORT_CODE.url,
                    HttpMethod.GET.toString(),
                    mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                        Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
                    ),emptyMap(),null
                )
                call.enqueue(
                    ReportCodeCallback(
                        Constants.Companion.ApiEndpoint.GET_REPORT_CODE.url,
                        apiService,
                        this@TransactionViewModel
                    )
                )
            }
        }else{
            showToast(noConnection)
        }
    }
    fun fetchTasks(child:String){
        if (isNetworkAvailableNow()){
            viewModelScope.launch {
                fetchTasksRequest(child,this@TransactionViewModel)
            }
        }else{
            _tasksResponse.postValue(ApiResult.Error(Exception(noConnection)))
            showToast(noConnection)
        }
    }

    /**
     * Returns the mutable holder so code outside this class can post into it. apiResponse exposes
     * the same object read-only.
     */
    fun get_apiResponse(): MutableLiveData<ApiResult<List<Task>>> {
        return _apiResponse
    }

    val apiResponse: LiveData<ApiResult<List<Task>>>
        get() = _apiResponse

    val approveTaskResponse: LiveData<ApiResult<DeclineTaskResponse>>
        get() = _approveTaskResponse

    val approveTaskResponseMFA: LiveData<ApiResult<DeclineTaskResponse>>
        get() = _approveTaskResponseMFA

    val childList: LiveData<ApiResult<ChildList>>
        get() = _childList

    val declineTaskResponse: LiveData<ApiResult<DeclineTaskResponse>>
        get() = _declineTaskResponse

    val declineTaskResponseMFA: LiveData<ApiResult<DeclineTaskResponse>>
        get() = _declineTaskResponseMFA

    val earningsResponse: LiveData<ApiResult<ApiResponse>>
        get() = _earningsResponse

    /**
     * Same object as earningsResponse, handed out mutable for posting from outside.
     */
    fun get_earningsResponse(): MutableLiveData<ApiResult<ApiResponse>> {
        return _earningsResponse
    }

    val networkMessage: LiveData<String>
        get() = _networkMessage

    val paAllResponse: LiveData<ApiResult<PendingTaskList>>
        get() = _paAllResponse

    val paResponse: LiveData<ApiResult<PendingTaskList>>
        get() = _paResponse

    /**
     * Same object as paResponse, handed out mutable for posting from outside.
     */
    fun get_paResponse(): MutableLiveData<ApiResult<PendingTaskList>> {

        return _paResponse
    }

    /**
     * Asks the monitor directly instead of reading isNetworkAvailable.value. This gives a current
     * answer even before the LiveData has emitted.
     */
    fun isNetworkAvailableNow():Boolean{
        return networkMonitor.isNetworkAvailableNow()
    }

    val reportCodeResponse: LiveData<ApiResult<ReportCode>>
        get() = _reportCodeResponse

    val removeTask: LiveData<ApiResult<TaskModel>>
        get() = _removeTask

    fun getRetrivePendingTask(uUid: String, taskId: String, taskType: String) {
        if (isNetworkAvailableNow()){
            viewModelScope.launch {
                getRetrivePendingTaskRequest(uUid,taskId,taskType)
            }
        }else{
            showToast(noConnection)
        }
    }

    fun getRetriveTask(taskId:String){
        if (isNetworkAvailableNow()){
            viewModelScope.launch {
                getRetriveTaskRequest(taskId)
            }
        }else{
            showToast(noConnection)
        }
    }

    val retriveTaskPendingResponse: LiveData<ApiResult<PendingDetails>>
        get() = _retriveTaskPendingResponse

    val retriveTaskResponse: LiveData<ApiResult<RetriveTaskResponseModel>>
        get() = _retriveTaskResponse

    /**
     * This has no connectivity check. Constants.parentCIF is read when the coroutine runs, not
     * when getTask() is called.
     */
    fun getTask(){
        viewModelScope.launch {
            val apiService = NetworkManager.getInstance()
            val call = apiService.createCall(
                apiService.createService(),
                Constants.Companion.ApiEndpoint.GET_TASK.url,
                HttpMethod.GET.toString(),
                mapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                    Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
                    Constants.Companion.Header.MX_REQUEST_BY.key to Constants.parentCIF,
                    Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
                ),emptyMap(),null
            )
            call.enqueue(
                GetTaskCallback(
                    Constants.Companion.ApiEndpoint.GET_TASK.url,
                    apiService,
                    this@TransactionViewModel
                )
            )
        }
    }

    fun removeTask(taskId:String){
        val jsonBody = Gson().toJson(taskId)
        val requestBody = jsonBody.toRequestBody(appJson.toMediaTypeOrNull())
        if (isNetworkAvailableNow()){
            viewModelScope.launch {
                removeTaskRequest(this@TransactionViewModel,taskId,requestBody)
            }
        }else{
            showToast(noConnection)
        }
    }

    val tasksResponse: LiveData<ApiResult<ApiResponse>>
        get() = _tasksResponse
}
