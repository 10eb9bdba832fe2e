package com.solravia.mfbearnings.ViewModel

import android.app.Application
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mdbcommon.apihandler.NetworkMonitor
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.Model.ApiResponse
import com.solravia.mfbearnings.Model.ChildList
import com.solravia.mfbearnings.Model.DeclineTaskResponse
import com.solravia.mfbearnings.Model.PendingDetails
import com.solravia.mfbearnings.Model.PendingTaskList
import com.solravia.mfbearnings.Model.ReportCode
import com.solravia.mfbearnings.Model.RetriveTaskResponseModel
import com.solravia.mfbearnings.Model.Task
import com.solravia.mfbearnings.Model.TaskModel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.OperationNotImplementedError
import unnamed.Payload

class TransactionViewModel(application: Application) : AndroidViewModel(application) {

    public val noConnection = "No internet connection"
    val appJson = "application/json; charset=utf-8"
    private val networkMonitor = NetworkMonitor(application)
    private val _tasksResponse = MutableLiveData<ApiResult<ApiResponse>>()
    private val _earningsResponse = MutableLiveData<ApiResult<ApiResponse>>()
    private val _paResponse = MutableLiveData<ApiResult<PendingTaskList>>()
    private val _paAllResponse = MutableLiveData<ApiResult<PendingTaskList>>()
    private val _reportCodeResponse = MutableLiveData<ApiResult<ReportCode>>()
    private val _retriveTaskPendingResponse = MutableLiveData<ApiResult<PendingDetails>>()
    private val _retriveTaskResponse = MutableLiveData<ApiResult<RetriveTaskResponseModel>>()
    private val _declineTaskResponse = MutableLiveData<ApiResult<DeclineTaskResponse>>()
    private val _declineTaskResponseMFA = MutableLiveData<ApiResult<DeclineTaskResponse>>()
    private val _approveTaskResponse = MutableLiveData<ApiResult<DeclineTaskResponse>>()
    private val _approveTaskResponseMFA = MutableLiveData<ApiResult<DeclineTaskResponse>>()
    private val _childList = MutableLiveData<ApiResult<ChildList>>()
    private val _removeTask = MutableLiveData<ApiResult<TaskModel>>()
    private val _apiResponse = MutableLiveData<ApiResult<List<Task>>>()
    private val _networkMessage = MutableLiveData<String>()
    /**
     * NetworkMonitor is itself the LiveData<Boolean>, so observers of this property watch the
     * monitor directly.
     */
    val isNetworkAvailable: LiveData<Boolean> = networkMonitor

    /**
     * The observer only acts on false values, and regaining the connection posts nothing.
     * observeForever needs no lifecycle owner, which a ViewModel does not have.
     */
    init {
        // Observing network status to report a lost connection
        isNetworkAvailable.observeForever { isAvailable ->
            if (!isAvailable) {
                // Handle network loss here if needed
                _networkMessage.postValue("Network connection lost")
            }
        }
    }

    /**
     * Maps any ApiResult onto the given LiveData and also posts a user-facing line to
     * _networkMessage. It is generic, so each response stream can reuse it.
     */
    private fun <T> handleApiResult(apiResult: ApiResult<T>, liveData: MutableLiveData<ApiResult<T>>) {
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
                throw OperationNotImplementedError()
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
                approveTaskRequest(uUid,taskId,actionStatus,taskType,requestBody,this@TransactionViewModel)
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
                approveTaskMfaRequest(uUid,taskId,actionStatus,taskType,requestBody,this@TransactionViewModel)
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
                declineTaskRequest(uUid,taskId,actionStatus,taskType,remarks,requestBody,this@TransactionViewModel)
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
                declineTaskMfaRequest(uUid,taskId,actionStatus,taskType,remarks,requestBody,this@TransactionViewModel)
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

                    val call = apiService.createCall(
                        apiService.createService(),
                        Constants.Companion.ApiEndpoint.POST_CHILD_LISTS.url,
                        HttpMethod.GET.toString(),
                        mapOf(
                            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
                        ),Payload,null
                    )
                    // enqueue returns at once. The response reaches AsyncServerRequestCallback,
                    // which is keyed by the endpoint URL and holds this ViewModel, not the
                    // coroutine.
                    call.enqueue(
                            AsyncServerRequestCallback(
                                Constants.Companion.ApiEndpoint.POST_CHILD_LISTS.url,
                                apiService,
                                this@TransactionViewModel
                            )
                        )
                } catch (e: Exception) {
                    // Handle exception gracefully
                    Log.e("Network", "Error during API call: ${e.message}")
                    _childList.errPoster(e)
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
                fetchEarningsRequest(status,child,this@TransactionViewModel)
            }
        }else{
            _tasksResponse.postValue(ApiResult.Error(Exception(noConnection)))
            showToast(noConnection)
        }
    }
    fun fetchPATask(status: String,child: String,page:String,size:String){
        if (isNetworkAvailableNow()){
            viewModelScope.launch {
                fetchPaTaskRequest(status,child,page,size,this@TransactionViewModel)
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
                    ),Payload,null
                )
                call.enqueue(
                    AsyncServerRequestCallback(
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
                getRetrivePendingTaskRequest(uUid,taskId,taskType,this@TransactionViewModel)
            }
        }else{
            showToast(noConnection)
        }
    }

    fun getRetriveTask(taskId:String){
        if (isNetworkAvailableNow()){
            viewModelScope.launch {
                getRetriveTaskRequest(taskId,this@TransactionViewModel)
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
                ),Payload,null
            )
            call.enqueue(
                AsyncServerRequestCallback(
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
                removeTaskRequest(taskId,requestBody,this@TransactionViewModel)
            }
        }else{
            showToast(noConnection)
        }
    }

    val tasksResponse: LiveData<ApiResult<ApiResponse>>
        get() = _tasksResponse
}
