/*
 * Backs a parent's dashboard, card controls and notification screens as an Android view model.
 * Most public methods first check connectivity, then start a coroutine in viewModelScope. That
 * coroutine either enqueues an HTTP call through the shared NetworkManager singleton, with a
 * callback that holds this view model, or hands the work to a request helper. Results reach
 * screens only through pairs of a MutableLiveData backing field and a read-only LiveData getter,
 * each wrapping an ApiResult. A forever-observer on the network monitor turns a lost connection
 * into text on networkMessage, and the fetch methods post an error straight away when offline.
 */
package com.solravia.parentmodule.ViewModel

import android.app.Application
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
import com.solravia.parentmodule.Constants.Companion.ApiEndpoint
import com.solravia.parentmodule.Constants.Companion.Header
import com.solravia.parentmodule.Model.LimitsandPending.Task
import com.solravia.parentmodule.Model.Notification.NotificationAll
import com.solravia.parentmodule.Model.Notification.ReadStatusSuccess
import com.solravia.parentmodule.Model.Notification.deleteAllParam
import com.solravia.parentmodule.Model.Notification.readDeleteParam
import com.solravia.parentmodule.Model.Pcard.BlockCard
import com.solravia.parentmodule.Model.Pcard.BlockType
import com.solravia.parentmodule.Model.Pcard.CardList
import com.solravia.parentmodule.Model.Pcard.ManageLimit
import com.solravia.parentmodule.Model.Pcard.NewMenuList
import com.solravia.parentmodule.Model.Pcard.PostResetPin
import com.solravia.parentmodule.Model.Pcard.PostResetPinConfirm
import com.solravia.parentmodule.Model.Pcard.ResetPin
import com.solravia.parentmodule.Model.Pcard.ResetSuccess
import com.solravia.parentmodule.Model.Pcard.Success
import com.solravia.parentmodule.Model.YourChildDashboard.ApiResponse
import com.solravia.parentmodule.Model.YourChildDashboard.Dependents
import com.solravia.parentmodule.Model.YourChildDashboard.Earnings
import com.solravia.parentmodule.Model.YourChildDashboard.QuickLinks
import com.solravia.parentmodule.Model.YourChildDashboard.Transactions
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ParentDashboardVM(application: Application) : AndroidViewModel(application) {
    /**
     * Built from the Application context, which outlives any screen, so the monitor can live as
     * long as this view model.
     */
    private val networkMonitor = NetworkMonitor(application)
    /**
     * The same monitor object typed as LiveData<Boolean>, so NetworkMonitor is itself a LiveData
     * of connectivity; observers get updates from it, while isNetworkAvailableNow asks it
     * synchronously.
     */
    val isNetworkAvailable: LiveData<Boolean> = networkMonitor
    // Custom network error message
    val noConnection = "No internet connection"



    // Tracks is_parent status
    private val _isParent = MutableStateFlow<Boolean?>(null)
    /**
     * Starts as null, meaning the parent status is not known yet; setIsParent is the only writer
     * here, and a StateFlow does not emit when the new value equals the current one.
     */
    val isParent: StateFlow<Boolean?> = _isParent

    /**
     * Media type text for every JSON request body built below; toMediaTypeOrNull yields null
     * rather than throwing if this text cannot be parsed.
     */
    val appJson = "application/json; charset=utf-8"

    // MutableLiveData instances to hold API responses
    internal val _apiResponse = MutableLiveData<ApiResult<List<Task>>>()
    /**
     * Each result channel pairs a mutable backing field with a read-only getter. The backing
     * fields are internal or public instead of private, so code outside this class that holds the
     * view model can post to them, while screens observe the getters.
     */
    val apiResponse: LiveData<ApiResult<List<Task>>> get() = _apiResponse
    internal val _menuListResponse = MutableLiveData<ApiResult<NewMenuList>>()
    val menuListResponse: LiveData<ApiResult<NewMenuList>> get() = _menuListResponse
    internal val _goalsResponse = MutableLiveData<ApiResult<ApiResponse>>()
    val goalsResponse: LiveData<ApiResult<ApiResponse>> get() = _goalsResponse
    val _dependentResponse = MutableLiveData<ApiResult<Dependents>>()
    val dependentResponse: LiveData<ApiResult<Dependents>> get() = _dependentResponse
    internal val _earningsResponse = MutableLiveData<ApiResult<Earnings>>()
    val earningsResponse: LiveData<ApiResult<Earnings>> get() = _earningsResponse
    internal val _quickLinksResponse = MutableLiveData<ApiResult<QuickLinks>>()
    val quickLinksResponse: LiveData<ApiResult<QuickLinks>> get() = _quickLinksResponse
    internal val _transactionsResponse = MutableLiveData<ApiResult<Transactions>>()
    val transactionsResponse: LiveData<ApiResult<Transactions>> get() = _transactionsResponse
    internal val _cardListResponse = MutableLiveData<ApiResult<CardList>>()
    val cardListResponse: LiveData<ApiResult<CardList>> get() = _cardListResponse
    val _successResponse = MutableLiveData<ApiResult<Success>>()
    val successResponse: LiveData<ApiResult<Success>> get() = _successResponse
    val _successLimitResponse = MutableLiveData<ApiResult<Success>>()
    val successLimitResponse: LiveData<ApiResult<Success>> get() = _successLimitResponse
    internal val _blockTypeResponse = MutableLiveData<ApiResult<BlockType>>()
    val blockTypeResponse: LiveData<ApiResult<BlockType>> get() = _blockTypeResponse
    private val _blockTypeResponseMFA = MutableLiveData<ApiResult<BlockType>>()
    val blockTypeResponseMFA: LiveData<ApiResult<BlockType>> get() = _blockTypeResponseMFA
    val _manageLimitResponse = MutableLiveData<ApiResult<ManageLimit>>()
    val manageLimitResponse: LiveData<ApiResult<ManageLimit>> get() = _manageLimitResponse
    internal val _resetPinResponse = MutableLiveData<ApiResult<ResetPin>>()
    val resetPinResponse: LiveData<ApiResult<ResetPin>> get() = _resetPinResponse
    val _resetPinConfirmResponse = MutableLiveData<ApiResult<ResetSuccess>>()
    val resetPinConfirmResponse: LiveData<ApiResult<ResetSuccess>> get() = _resetPinConfirmResponse
    /**
     * The MFA channels are separate LiveData from their non-MFA twins, so an observer of one flow
     * never receives the other flow's results.
     */
    val _resetPinConfirmResponseMFA = MutableLiveData<ApiResult<ResetSuccess>>()
    val resetPinConfirmResponseMFA: LiveData<ApiResult<ResetSuccess>> get() = _resetPinConfirmResponseMFA
    val _successResponseMFA = MutableLiveData<ApiResult<Success>>()
    val successResponseMFA: LiveData<ApiResult<Success>> get() = _successResponseMFA
    val _successLimitResponseMFA = MutableLiveData<ApiResult<Success>>()
    val successLimitResponseMFA: LiveData<ApiResult<Success>> get() = _successLimitResponseMFA

    /**
     * The list fetch and the three notification actions below (mark read, delete one, delete all)
     * each have their own channel; the three actions share the ReadStatusSuccess result type.
     */
    val _notificationAllList = MutableLiveData<ApiResult<NotificationAll>>()
    val notificationAllList: LiveData<ApiResult<NotificationAll>> get() = _notificationAllList
    val _readStatusNotification = MutableLiveData<ApiResult<ReadStatusSuccess>>()
    val readStatusNotification: LiveData<ApiResult<ReadStatusSuccess>> get() = _readStatusNotification
    val _deleteOneNotification = MutableLiveData<ApiResult<ReadStatusSuccess>>()
    val deleteOneNotification: LiveData<ApiResult<ReadStatusSuccess>> get() = _deleteOneNotification
    val _deleteAllNotification = MutableLiveData<ApiResult<ReadStatusSuccess>>()
    val deleteAllNotification: LiveData<ApiResult<ReadStatusSuccess>> get() = _deleteAllNotification


    /**
     * Assigning MutableStateFlow.value is thread-safe, so this can be called from any thread;
     * collectors see the new value unless it equals the old one.
     */
    fun setIsParent(isParentValue: Boolean?) {
        _isParent.value = isParentValue
    }

    fun clearManageLimitResponse() {
        // Uses setValue, so it must run on the main thread; resetting to Loading stops LiveData
        // from replaying the last manage-limit result to an observer that attaches later.
        _manageLimitResponse.value = ApiResult.Loading
    }

    fun clearManageCardLimitResponse() {
        // Resets _successLimitResponse, the non-MFA limit confirmation channel, under the same
        // main-thread rule.
        _successLimitResponse.value = ApiResult.Loading
    }

    fun clearManageCardResponse() {
        // Resets the MFA success channel _successResponseMFA; the non-MFA _successResponse keeps
        // its last value.
        _successResponseMFA.value = ApiResult.Loading
    }

    fun clearResetCardResponse() {
        // Resets only the MFA PIN-confirm channel; _resetPinConfirmResponse keeps its last value.
        _resetPinConfirmResponseMFA.value = ApiResult.Loading
    }

    // Separate LiveData for network messages
    private val _networkMessage = MutableLiveData<String>()
    /**
     * Carries one-off text for the user: lost-connection notices, each sync success and each
     * mapped error from handleApiResult. LiveData keeps only the latest value, so several quick
     * postValue calls can reach observers as just the last one.
     */
    val networkMessage: LiveData<String> get() = _networkMessage

    /**
     * Must stay above the init block: Kotlin runs property initializers and init blocks in source
     * order, so moving this below init would hand null to observeForever. Only a false value posts
     * a message; regaining the connection posts nothing.
     */
    private val networkObserver = Observer<Boolean> { isAvailable ->
        if (!isAvailable) {
            // postValue works from any thread, so it does not matter which thread the monitor
            // emits on.
            _networkMessage.postValue("Network connection lost")
        }
    }

    /**
     * observeForever needs the main thread and has no lifecycle owner, so the observer stays
     * attached until onCleared removes it; if the monitor already holds a value, that value is
     * delivered at once.
     */
    init {
        // Observe network changes and report a lost connection
        isNetworkAvailable.observeForever(networkObserver)
    }

    override fun onCleared() {
        // The observer lambda captures this view model through _networkMessage, so without this
        // removal the monitor would keep the cleared view model reachable.
        isNetworkAvailable.removeObserver(networkObserver)
        super.onCleared()
    }

    // Network check method
    fun isNetworkAvailableNow(): Boolean {
        // Asks for the current state synchronously instead of reading isNetworkAvailable, whose
        // last emitted value can be stale or unset; the fetch and action methods below use this as
        // their gate.
        return networkMonitor.isNetworkAvailableNow()
    }


    // Method to fetch data from the repository
    fun getTask(cifId: String) {
        // Runs getTaskRequest inside viewModelScope with no connectivity check first; the
        // coroutine is cancelled when the view model is cleared.
        viewModelScope.launch {
            getTaskRequest(cifId)
        }
    }


    // Function to handle API result generically
    internal fun <T> handleApiResult(result: ApiResult<T>, liveData: MutableLiveData<ApiResult<T>>) {
        // Publishes a result both to the given LiveData and to networkMessage. An Error is rebuilt
        // by reading the exception message as a status code. For example, message "404" becomes
        // "Not Found: The requested resource is not available.", message "timeout" becomes "Error:
        // timeout", and a null message becomes "Error: Unknown error occurred."
        when (result) {
            is ApiResult.Success -> {
                // The concatenation calls toString on result.data, so this message depends on how
                // that model type prints itself; the Success itself is posted unchanged.
                _networkMessage.postValue("Sync Success: "+result.data)
                liveData.postValue(result)
            }
            is ApiResult.Error -> {
                val errorMessage = when (result.exception.message) {
                    "400" -> "Bad Request: Please check your input."
                    "401" -> "Unauthorized: Please login again."
                    "403" -> "Forbidden: Access is denied."
                    "404" -> "Not Found: The requested resource is not available."
                    "500" -> "Internal Server Error: Please try again later."
                    else -> "Error: ${result.exception.message ?: "Unknown error occurred."}"
                }
                _networkMessage.postValue(errorMessage)
                // A new Exception carrying only the mapped text replaces the original, so
                // observers lose its type, cause and stack trace.
                liveData.postValue(ApiResult.Error(Exception(errorMessage)))
            }
            // Loading is dropped, so passing Loading here never resets the target LiveData; the
            // clear functions above do that instead.
            ApiResult.Loading -> {
                // Nothing to publish while loading
            }
        }
    }



    // Method for card controls card list response
    fun fetchCardList() {
        // Offline, this posts the noConnection error at once and launches nothing; that text
        // bypasses the status-code mapping in handleApiResult.
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                // Only exceptions thrown while switching the base URL, building the service, or
                // creating and enqueueing the call reach this catch; HTTP failures go to
                // CardListCallback.
                try {
                    // Switches the shared singleton to BASE_URL before createService runs, so the
                    // service is built against that base; this also sets the base for later calls
                    // that do not switch it themselves.
                    NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
                    // Building the API URL dynamically
                    val url = Constants._cardlist
                    // The method is passed as text, so createCall receives the toString form of
                    // the HttpMethod value.
                    val method = HttpMethod.GET.toString()

                    // Setting up the headers from Constants
                    val headers = mutableMapOf<String, String>().apply {
                        put(Header.CONTENT_TYPE_JSON.key, Header.CONTENT_TYPE_JSON.value)
                        put(Header.ACCEPT_JSON.key, Header.ACCEPT_JSON.value)
                        put(Header.COOKIE.key, Header.COOKIE.value)
                    }
                    val neworkService = NetworkManager.getInstance()
                    // enqueue returns before the response arrives; the result is delivered later
                    // through CardListCallback, not in this coroutine.
                    neworkService.createCall(neworkService.createService(),url,method,headers,emptyMap(), null).enqueue(
                        CardListCallback(url,neworkService,this@ParentDashboardVM))
                } catch (e: Exception) {
                    // Logging and error handling
                    android.util.Log.e("Network", "Error during API call: ${e.message}")
                    // The exception is posted as it is, without the mapped text that
                    // handleApiResult would give it.
                    _cardListResponse.postValue(ApiResult.Error(e))
                }
            }
        } else {
            // If no network, post error to the LiveData
            _cardListResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }

    // Method for Menu List response
    fun fetchMenuList() {
        // Same flow as fetchCardList, with the X_APP_KEYWORD header added and MenuListCallback
        // receiving the response.
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
                    // Building the API URL dynamically
                    val url = Constants.menuList
                    val method = HttpMethod.GET.toString()

                    // Setting up the headers from Constants
                    val headers = mutableMapOf<String, String>().apply {
                        put(Header.CONTENT_TYPE_JSON.key, Header.CONTENT_TYPE_JSON.value)
                        put(Header.ACCEPT_JSON.key, Header.ACCEPT_JSON.value)
                        put(Header.X_APP_KEYWORD.key, Header.X_APP_KEYWORD.value)
                        put(Header.COOKIE.key, Header.COOKIE.value)
                    }

                    val neworkService = NetworkManager.getInstance()
                    neworkService.createCall(neworkService.createService(),url,method,headers,emptyMap(), null).enqueue(
                        MenuListCallback(url,neworkService,this@ParentDashboardVM))
                } catch (e: Exception) {
                    // Logging and error handling
                    android.util.Log.e("Network", "Error during API call: ${e.message}")
                    _menuListResponse.postValue(ApiResult.Error(e))
                }
            }
        } else {
            // If no network, post error to the LiveData
            _menuListResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }

    // Method to fetch the card limits
    fun fetchManageLimit(cardId: String,type:String) {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                // The trailing parentheses invoke whatever
                // ParentDashboardVMFetchManageLimit(cardId, type, this) returns, so the request
                // runs inside this coroutine and is cancelled with viewModelScope.
                ParentDashboardVMFetchManageLimit(cardId, type, this@ParentDashboardVM)()
            }
        } else {
            // If no network, post error to the LiveData
                _manageLimitResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }

    // Method to fetch dependent data from the repository
    fun fetchDependents() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    // Building the API URL dynamically
                    val url = Constants._dependents
                    val method = HttpMethod.GET.toString()

                    // Setting up the headers from Constants
                    val headers = mutableMapOf<String, String>().apply {
                        put(Header.CONTENT_TYPE_JSON.key, Header.CONTENT_TYPE_JSON.value)
                        put(Header.ACCEPT_JSON.key, Header.ACCEPT_JSON.value)
                        put(Header.COOKIE.key, Header.COOKIE.value)
                    }

                    // No switchUrl call comes before this, so the request goes to whichever base
                    // URL the shared NetworkManager holds now, as set by the last call that
                    // switched it.
                    val neworkService = NetworkManager.getInstance()
                    neworkService.createCall(neworkService.createService(),url,method,headers,emptyMap(), null).enqueue(
                        DependentsCallback(url,neworkService,this@ParentDashboardVM))
                } catch (e: Exception) {
                    // Logging and error handling
                    android.util.Log.e("Network", "Error during API call: ${e.message}")
                    _dependentResponse.postValue(ApiResult.Error(e))
                }
            }
        } else {
            // If no network, post error to the LiveData
            _dependentResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }


    fun fetchGoals(userId: String) {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                // Same offline rule as the other fetches; online, the goals request for userId
                // runs through ParentDashboardVMFetchGoals, invoked the same way as in
                // fetchManageLimit.
                ParentDashboardVMFetchGoals(userId, this@ParentDashboardVM)()
            }
        } else {
            // If no network, post error to the LiveData
            _goalsResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }
    // Method to fetch earnings data from the repository
    fun fetchEarnings(childId: String) {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                // childId and this view model are handed to ParentDashboardVMFetchEarnings, and
                // the result is invoked inside viewModelScope.
                ParentDashboardVMFetchEarnings(childId, this@ParentDashboardVM)()
            }
        } else {
            // If no network, post error to the LiveData
            _earningsResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }
    // Method to fetch quick links data from the repository
    fun fetchQuickLinks() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    // Building the API URL dynamically
                    val url = ApiEndpoint.GET_QUICKLINKS.getUrl()
                    val method = HttpMethod.GET.toString()

                    // Setting up the headers from Constants
                    val headers = mutableMapOf<String, String>().apply {
                        put(Header.CONTENT_TYPE_JSON.key, Header.CONTENT_TYPE_JSON.value)
                        put(Header.ACCEPT_JSON.key, Header.ACCEPT_JSON.value)
                        put(Header.QC_MENUTYPE.key, Header.QC_MENUTYPE.value)
                        put(Header.COOKIE.key, Header.COOKIE.value)
                    }

                    // As in fetchDependents, the base URL is not switched here; this request
                    // differs in its QC_MENUTYPE header and in taking its URL from ApiEndpoint
                    // rather than a Constants field.
                    val neworkService = NetworkManager.getInstance()
                    neworkService.createCall(neworkService.createService(),url,method,headers,emptyMap(), null).enqueue(
                        QuickLinksCallback(url,neworkService,this@ParentDashboardVM))
                } catch (e: Exception) {
                    // Logging and error handling
                    android.util.Log.e("Network", "Error during API call: ${e.message}")
                    _quickLinksResponse.postValue(ApiResult.Error(e))
                }
            }
        } else {
            // If no network, post error to the LiveData
            _quickLinksResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }
    // Method to fetch Transactions data from the repository
    fun fetchTransactions(startDate: ZonedDateTime, endDate: ZonedDateTime) {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                // Both dates are passed on unchanged; nothing here formats them or checks that
                // startDate comes before endDate.
                fetchTransactionsRequest(startDate, endDate)
            }
        } else {
            // If no network, post error to the LiveData
            _transactionsResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }
    // Method for Block Type Changes
    fun fetchBlockType(type: String) {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                // type goes straight to fetchBlockTypeRequest; the offline branch posts to
                // _blockTypeResponse only, not to the MFA channel.
                fetchBlockTypeRequest(type)
            }
        } else {
            // If no network, post error to the LiveData
            _blockTypeResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }

    // Method to perform the POST API call Block the card
    fun blockCard(blockCard: BlockCard, accessToken: String, cookie:String,cardId:String) {
        if (isNetworkAvailableNow()) {
            // Gson serialization runs on the caller's thread before the coroutine starts, so the
            // body is fixed at call time even if blockCard is changed afterwards.
            val gson = Gson()
            val jsonBlockCard = gson.toJson(blockCard)
            val requestBody = jsonBlockCard.toRequestBody(appJson.toMediaTypeOrNull())

            viewModelScope.launch {
                // This two-argument call with a String and a RequestBody is a different function
                // from the four-argument method around it, so it does not recurse.
                blockCard(cardId, requestBody)
            }
        }
    }

    // Method to perform the POST API call to block the card (MFA)
    fun blockCardMFA(blockCard: BlockCard, accessToken: String, cookie:String,cardId:String) {
        if (isNetworkAvailableNow()) {
            val gson = Gson()
            val jsonBlockCard = gson.toJson(blockCard)
            val requestBody = jsonBlockCard.toRequestBody(appJson.toMediaTypeOrNull())

            viewModelScope.launch {
                // Also a two-argument overload, distinct from the four-argument blockCardMFA it
                // sits in, taking the card id and the serialized body.
                blockCardMFA(cardId, requestBody)
            }
        }
    }
    // Method to perform the POST API call to confirm the card limit
    fun ConfirmLimit(requestBody: Map<String, List<Map<String, Any>>>, cardId:String, type:String, accessToken: String, cookie: String) {
        if (isNetworkAvailableNow()) {
            val gson = Gson()
            // Gson writes the map as a JSON object; for example, mapOf("limits" to
            // listOf(mapOf("amount" to 50))) becomes {"limits":[{"amount":50}]}.
            val jsonBlockCard = gson.toJson(requestBody)
            // This local requestBody shadows the map parameter of the same name, so from here on,
            // including inside the launch, requestBody means the OkHttp body.
            val requestBody = jsonBlockCard.toRequestBody(appJson.toMediaTypeOrNull())

            viewModelScope.launch {
                confirmLimitRequest(cardId,type,requestBody,this@ParentDashboardVM)
            }
        }
    }

    // Method to perform the POST API call to confirm the card limit (MFA)
    fun ConfirmLimitMFA(requestBody: Map<String, List<Map<String, Any>>>, cardId:String, type:String, accessToken: String, cookie:String) {
        if (isNetworkAvailableNow()) {
            val gson = Gson()
            val jsonBlockCard = gson.toJson(requestBody)
            // Shadows the map parameter as in ConfirmLimit; the body then goes to
            // confirmLimitMFARequest along with the card id, type and this view model.
            val requestBody = jsonBlockCard.toRequestBody(appJson.toMediaTypeOrNull())

            viewModelScope.launch {
                confirmLimitMFARequest(cardId,type,requestBody,this@ParentDashboardVM)
            }
        }
    }


    // Method to perform the POST API call to reset the PIN
    fun resetPin(resetpin: PostResetPin, cardId:String) {
        if (isNetworkAvailableNow()) {
            val gson = Gson()
            val jsonBlockCard = gson.toJson(resetpin)
            val requestBody = jsonBlockCard.toRequestBody(appJson.toMediaTypeOrNull())

            viewModelScope.launch {
                // The two-argument resetPin taking the card id and OkHttp body is a separate
                // overload; confirming the new PIN goes through the resetPinConfirm methods below.
                resetPin(cardId, requestBody)
            }
        }
    }
    // Method to perform the POST API call to confirm the PIN reset
    fun resetPinConfirm(resetpinConfirm: PostResetPinConfirm, cardId:String, accessToken: String, cookie:String) {
        if (isNetworkAvailableNow()) {
            val gson = Gson()
            val jsonBlockCard = gson.toJson(resetpinConfirm)
            val requestBody = jsonBlockCard.toRequestBody(appJson.toMediaTypeOrNull())

            viewModelScope.launch {
                // Delegates to the two-argument resetPinConfirm overload, which takes the card id
                // and serialized body rather than the model and tokens.
                resetPinConfirm(cardId, requestBody)
            }
        }
    }
    // Method to perform the POST API call to confirm the PIN reset (MFA)
    fun resetPinConfirmMFA(resetpinConfirm: PostResetPinConfirm, cardId:String, accessToken: String, cookie:String) {
        if (isNetworkAvailableNow()) {
            val gson = Gson()
            val jsonBlockCard = gson.toJson(resetpinConfirm)
            val requestBody = jsonBlockCard.toRequestBody(appJson.toMediaTypeOrNull())

            viewModelScope.launch {
                // resetPinConfirmMfa, with lower-case fa, is a different function from this
                // resetPinConfirmMFA and also receives this view model.
                resetPinConfirmMfa(cardId, requestBody, this@ParentDashboardVM)
            }
        }
    }






    // Notification API calls
    // Method to All Notification List
    fun fetchAllNotification() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    // Switches to BASE_URL, like fetchCardList, before the service is built.
                    NetworkManager.getInstance().switchUrl(Constants.BASE_URL)
                    // Building the API URL dynamically
                    val url = Constants.allNotification
                    val method = HttpMethod.GET.toString()

                    // Setting up the headers from Constants
                    val headers = mutableMapOf<String, String>().apply {
                        put(Header.CONTENT_TYPE_JSON.key, Header.CONTENT_TYPE_JSON.value)
                        put(Header.ACCEPT_JSON.key, Header.ACCEPT_JSON.value)
                        // APP_KEY and APP_ID take only their header names from Header; their
                        // values come from the notification fields in Constants.
                        put(Header.APP_KEY.key, Constants.appKeyNotification)
                        put(Header.APP_ID.key, Constants.appIdNotification)
                        put(Header.COOKIE.key, Header.COOKIE.value)
                    }

                    val neworkService = NetworkManager.getInstance()
                    // The notification list and its HTTP errors arrive later through
                    // FetchAllNotificationCallback, not in this coroutine.
                    neworkService.createCall(neworkService.createService(),url,method,headers,emptyMap(), null).enqueue(
                        FetchAllNotificationCallback(url,neworkService,this@ParentDashboardVM))
                } catch (e: Exception) {
                    // Logging and error handling
                    android.util.Log.e("Network", "Error during API call: ${e.message}")
                    // Failures from this call are reported on _notificationAllList, the same
                    // LiveData that receives the notification list.
                    _notificationAllList.postValue(ApiResult.Error(e))
                }
            }
        } else {
            // If no network, post error to the LiveData
            _notificationAllList.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }
    // Method to perform the POST API call to fetch Read Status Notification
    fun readStatusNotification(params: readDeleteParam) {
        if (isNetworkAvailableNow()) {
            val gson = Gson()
            val jsonBlockCard = gson.toJson(params)
            val requestBody = jsonBlockCard.toRequestBody(appJson.toMediaTypeOrNull())

            viewModelScope.launch {
                // The one-argument call taking the OkHttp body is an overload, distinct from this
                // readStatusNotification that takes readDeleteParam.
                readStatusNotification(requestBody)
            }
        }
    }

    // Method to perform the POST API call to fetch Delete One Notification
    fun deleteOneNotification(params: readDeleteParam) {
        // Takes the same readDeleteParam type as the read-status call; only the request function
        // that sends it differs.
        if (isNetworkAvailableNow()) {
            val gson = Gson()
            val jsonBlockCard = gson.toJson(params)
            val requestBody = jsonBlockCard.toRequestBody(appJson.toMediaTypeOrNull())

            viewModelScope.launch {
                deleteOneNotificationRequest(requestBody)
            }
        }
    }

    // Method to perform the POST API call to fetch Delete All Notification
    fun deleteAllNotification(params: deleteAllParam) {
        // Takes deleteAllParam instead of readDeleteParam and sends the serialized body through
        // deleteAllNotificationRequest.
        if (isNetworkAvailableNow()) {
            val gson = Gson()
            val jsonBlockCard = gson.toJson(params)
            val requestBody = jsonBlockCard.toRequestBody(appJson.toMediaTypeOrNull())

            viewModelScope.launch {
                deleteAllNotificationRequest(requestBody)
            }
        }
    }



}
