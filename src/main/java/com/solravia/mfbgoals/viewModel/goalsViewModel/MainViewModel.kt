/*
 * Runs the goal screens' HTTP requests and publishes each outcome as an ApiResult on its own
 * LiveData. Every network method first checks isNetworkAvailableNow(), then builds a call through
 * the NetworkManager singleton with JSON and cookie headers from Constants. Two of them block on
 * call.execute() inside an IO coroutine; the rest use enqueue() callbacks. A successful body is
 * parsed with Gson into the method's model type. Every outcome seen by a callback or by the
 * blocking path goes through handleApiResult, which also posts a status text to networkMessage. A
 * NetworkMonitor LiveData is observed from construction until onCleared, and isParent is a
 * separate StateFlow that callers set.
 */
package com.solravia.mfbgoals.viewModel.goalsViewModel

import android.app.Application
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mfbgoals.Constants
import com.solravia.mfbgoals.model.goals.ApiResponse
import com.solravia.mfbgoals.model.goals.BreakGoal
import com.solravia.mfbgoals.model.goals.BreakGoalNew
import com.solravia.mfbgoals.model.goals.CreateSuccess
import com.solravia.mfbgoals.model.goals.FundGoal
import com.solravia.mfbgoals.model.goals.GoalData
import com.solravia.mfbgoals.model.goals.GoalType
import com.solravia.mfbgoals.model.goals.RedeeemGoal
import com.solravia.mfbgoals.model.goals.ReportCode
import com.solravia.mfbgoals.model.goals.SuccessApiResponse
import com.solravia.mfbgoals.model.goals.Transactions
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Message of the Error posted when redeemGoal, breakGoal or fetchGoals find no connection; the
     * toasts in this class use their own literal with the same text.
     */
    val noConnection = "No internet connection"
    /**
     * Media type given to the JSON bodies built in createGoal, fundGoal and breakGoal;
     * toMediaTypeOrNull parses it once per request.
     */
    val appJson = "application/json; charset=utf-8"
    /**
     * Starts as null and changes only through setIsParent; nothing in this class reads it, so its
     * meaning comes entirely from the callers.
     */
    private val _isParent = MutableStateFlow<Boolean?>(null)
    val isParent: StateFlow<Boolean?> = _isParent

    /**
     * Assigned to a LiveData<Boolean> below, so the monitor is itself a LiveData; it also answers
     * synchronous checks through isNetworkAvailableNow().
     */
    private val networkMonitor = NetworkMonitor(application)

    /**
     * Exposes the monitor object itself rather than a copy, so UI observers get the same emissions
     * as networkObserver.
     */
    val isNetworkAvailable: LiveData<Boolean> = networkMonitor

    /**
     * One backing stream per endpoint, so a result for one request never reaches another's
     * observers. _goalsResponse and _goalRedeemResponse share the ApiResponse model but stay
     * separate.
     */
    private val _goalsResponse = MutableLiveData<ApiResult<ApiResponse>>()
    private val _goalTypeResponse = MutableLiveData<ApiResult<GoalType>>()
    private val _createGoalApiResponse = MutableLiveData<ApiResult<CreateSuccess>>()
    private val _fundGoalApiResponse = MutableLiveData<ApiResult<SuccessApiResponse>>()
    private val _breakGoalApiResponse = MutableLiveData<ApiResult<BreakGoalNew>>()
    private val _redeemGoalApiResponse = MutableLiveData<ApiResult<SuccessApiResponse>>()
    private val _goalTransactionResponse = MutableLiveData<ApiResult<Transactions>>()
    private val _goalRedeemResponse = MutableLiveData<ApiResult<ApiResponse>>()
    private val _reportCodeResponse = MutableLiveData<ApiResult<ReportCode>>()
    /**
     * Receives status text from handleApiResult on every success and error, and the
     * lost-connection notice from networkObserver.
     */
    private val _networkMessage = MutableLiveData<String>()

    /**
     * Read-only views over the mutable fields above, so only this class can post results.
     */
    val networkMessage: LiveData<String> get() = _networkMessage
    val goalsResponse: LiveData<ApiResult<ApiResponse>> get() = _goalsResponse
    val goalTypeResponse: LiveData<ApiResult<GoalType>> get() = _goalTypeResponse
    val createGoalResponse: LiveData<ApiResult<CreateSuccess>> get() = _createGoalApiResponse
    val fundGoalApiResponse: LiveData<ApiResult<SuccessApiResponse>> get() = _fundGoalApiResponse
    val redeemGoalApiResponse: LiveData<ApiResult<SuccessApiResponse>> get() = _redeemGoalApiResponse
    val breakGoalApiResponse: LiveData<ApiResult<BreakGoalNew>> get() = _breakGoalApiResponse
    val goalTransactionResponse: LiveData<ApiResult<Transactions>> get() = _goalTransactionResponse
    val goalRedeemResponse: LiveData<ApiResult<ApiResponse>> get() = _goalRedeemResponse
    val reportCodeResponse: LiveData<ApiResult<ReportCode>> get() = _reportCodeResponse

    /**
     * Reacts only to false; regaining a connection posts nothing, so networkMessage keeps whatever
     * text was posted last.
     */
    private val networkObserver = Observer<Boolean> { isAvailable ->
        if (!isAvailable) {
            _networkMessage.postValue("Network connection lost")
        }
    }


    /**
     * A ViewModel has no LifecycleOwner, so observeForever is used. The matching removeObserver in
     * onCleared is what stops the monitor from holding this instance after the screen is gone.
     */
    init {
        networkMonitor.observeForever(networkObserver)
    }

    /**
     * Detaches the observer before the base class clears viewModelScope, pairing the registration
     * made in init.
     */
    override fun onCleared() {
        networkMonitor.removeObserver(networkObserver)
        super.onCleared()
    }

    /**
     * Success and Error each write two streams: networkMessage gets readable text, and the
     * caller's LiveData gets the result. Both use postValue, so this is callable from IO threads
     * and from network callbacks. Posts made before the main thread runs collapse to the last
     * value.
     */
    private fun <T> handleApiResult(result: ApiResult<T>, liveData: MutableLiveData<ApiResult<T>>) {
        when (result) {
            is ApiResult.Success -> {
                // The data is rendered with its toString(), so the text depends on how the model
                // class prints.
                _networkMessage.postValue("Sync Success: ${result.data}")
                liveData.postValue(result)
            }
            is ApiResult.Error -> {
                // Matches the exception message exactly, so only a bare code string maps to the
                // friendly text. For example "HTTP error 404 - Not Found" from fetchGoalType falls
                // through to the else branch and becomes "Error: HTTP error 404 - Not Found".
                val message = when (result.exception.message) {
                    "400" -> "Bad Request: Please check your input."
                    "401" -> "Unauthorized: Please login again."
                    "403" -> "Forbidden: Access is denied."
                    "404" -> "Not Found: The requested resource is not available."
                    "500" -> "Internal Server Error: Please try again later."
                    else -> "Error: ${result.exception.message ?: "Unknown error occurred."}"
                }
                // The observer receives a new Exception holding only the mapped text. The original
                // exception type, stack and cause are not passed on, so UI code can only branch on
                // the message string.
                _networkMessage.postValue(message)
                liveData.postValue(ApiResult.Error(Exception(message)))
            }
            ApiResult.Loading -> TODO()
        }
    }

    /**
     * Uses the application context because the ViewModel holds no Activity. It runs on the calling
     * thread, so the public methods that can reach it are expected to be called from the main
     * thread.
     */
    private fun showToast(msg: String) {
        Toast.makeText(getApplication<Application>().applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Uses setValue, which must run on the main thread. It replaces the last create outcome with
     * Loading, so an observer that attaches afterwards does not receive the previous Success or
     * Error again.
     */
    fun resetCreateGoalResponse() {
        _createGoalApiResponse.value = ApiResult.Loading
    }

    /**
     * StateFlow skips a value equal to the current one, so setting the same flag twice emits once.
     */
    fun setIsParent(isParentValue: Boolean?) {
        _isParent.value = isParentValue
    }

    /**
     * Fetches goal types with a blocking execute() inside a Dispatchers.IO coroutine rather than a
     * callback. Response handling therefore happens in the coroutine, and cancelling
     * viewModelScope can stop it before a result is posted.
     */
    fun fetchGoalType() {
        if (isNetworkAvailableNow()) {

            // IO dispatcher is needed because call.execute() below blocks its thread until the
            // server answers or fails.
            viewModelScope.launch(Dispatchers.IO) {
                val networkManager = NetworkManager.instance
                val apiService = networkManager.createService()


                // A GET-style request with no body (null last argument). The headers carry JSON
                // content type, JSON accept and the cookie value held in Constants.
                val call = networkManager.createCall(
                    apiService,
                    Constants.Companion.ApiEndpoint.GET_GOAL_TYPE.url,
                    Constants.Companion.ApiEndpoint.GET_GOAL_TYPE.method.toString(),
                    mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.headerValue,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.headerValue,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.headerValue
                    ),
                    emptyMap(),
                    null
                )

                try {
                    // Transport failures such as timeouts throw here and are routed by the outer
                    // catch to _goalTypeResponse as an Error.
                    val response = call.execute()
                    if (response.isSuccessful) {

                        // Called only on 2xx responses and before the body is read, the same order
                        // used by every callback in this class.
                        networkManager.parseHeader(response)
                        // A successful response can still have no body; the elvis branch below
                        // turns that into an Error instead of leaving observers without a result.
                        response.body()?.let { responseBody ->
                            try {
                                val gson = Gson()
                                // The anonymous TypeToken subclass keeps the target type for Gson.
                                // If fromJson returns null, for example for an empty body, the
                                // non-null declaration below throws and the catch reports it as a
                                // parsing error.
                                val type = object : TypeToken<GoalType>() {}.type
                                val data: GoalType = gson.fromJson(responseBody.charStream(), type)
                                handleApiResult(ApiResult.Success(data), _goalTypeResponse)
                            } catch (e: Exception) {
                                handleApiResult(
                                    ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                    _goalTypeResponse
                                )
                            }
                        } ?: run {
                            // Reached only when response.body() is null on a successful status.
                            handleApiResult(
                                ApiResult.Error(Exception("Response body is null")),
                                _goalTypeResponse
                            )
                        }
                    } else {
                        // For a 404 with reason "Not Found", this builds "HTTP error 404 - Not
                        // Found". Unlike the enqueue-based methods, it does not use
                        // networkManager.getErrorMessageForStatusCode.
                        handleApiResult(
                            ApiResult.Error(Exception("HTTP error ${response.code()} - ${response.message()}")),
                            _goalTypeResponse
                        )
                    }
                } catch (e: Exception) {
                    // Passes the caught exception unchanged; handleApiResult then keeps only its
                    // message.
                    handleApiResult(ApiResult.Error(e), _goalTypeResponse)
                }
            }
        } else {
            // When offline only a toast is shown and _goalTypeResponse keeps its previous value,
            // so observers get no new result for this attempt.
            showToast("No internet connection")
        }
    }

    /**
     * One-off check taken when a method is called, separate from the LiveData stream, which only
     * reports changes.
     */
    fun isNetworkAvailableNow(): Boolean = networkMonitor.isNetworkAvailableNow()

    /**
     * Posts a new goal and publishes the parsed CreateSuccess to createGoalResponse;
     * resetCreateGoalResponse can clear that stream before the next attempt.
     */
    fun createGoal(goalData: GoalData) {

        // The body is serialized before the connectivity check, so the JSON is built even when the
        // request is then skipped.
        val json = Gson()
        val requestBody = json.toJson(goalData).toRequestBody(appJson.toMediaTypeOrNull())

        if (isNetworkAvailableNow()) {
            // Runs on viewModelScope's default main dispatcher, which is fine because enqueue()
            // only queues the call. The coroutine ends right away, so the call's lifetime is not
            // tied to the scope.
            viewModelScope.launch {
                val networkManager = NetworkManager.instance
                val apiService = networkManager.createService()


                val call = networkManager.createCall(
                    apiService,
                    Constants.Companion.ApiEndpoint.POST_GOALS.url,
                    Constants.Companion.ApiEndpoint.POST_GOALS.method.toString(),
                    mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.headerValue,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.headerValue,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.headerValue
                    ),
                    emptyMap(),
                    requestBody
                )

                // The callbacks may run after this coroutine, and even the ViewModel, is gone.
                // They rely on postValue, which accepts writes from any thread.
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>, response: Response<ResponseBody>
                    ) {
                        if (response.isSuccessful) {

                            networkManager.parseHeader(response)
                            response.body()?.let { responseBody ->
                                try {
                                    val gson = Gson()
                                    val type = object : TypeToken<CreateSuccess>() {}.type
                                    val data: CreateSuccess =
                                        gson.fromJson(responseBody.charStream(), type)
                                    handleApiResult(ApiResult.Success(data), _createGoalApiResponse)
                                } catch (e: Exception) {
                                    handleApiResult(
                                        ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                        _createGoalApiResponse
                                    )
                                }
                            } ?: run {
                                handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    _createGoalApiResponse
                                )
                            }
                        } else {

                            // The status code and reason are turned into text by NetworkManager.
                            // That text is then matched again in handleApiResult, where only an
                            // exact "400"-style string is mapped further.
                            val statusCode = response.code()
                            val statusMsg = response.message()
                            val errorMessage =
                                networkManager.getErrorMessageForStatusCode(statusCode, statusMsg)
                            handleApiResult(
                                ApiResult.Error(Exception(errorMessage)), _createGoalApiResponse
                            )
                        }
                    }

                    // Covers failures where no HTTP response arrived. The Throwable goes straight
                    // into ApiResult.Error.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        handleApiResult(ApiResult.Error(t), _createGoalApiResponse)
                    }
                })
            }
        } else {
            showToast("No internet connection")
        }
    }

    /**
     * Adds money to a goal: serializes FundGoal as the body and posts the parsed
     * SuccessApiResponse to fundGoalApiResponse.
     */
    fun fundGoal(fundGoal: FundGoal) {

        val json = Gson()
        val requestBody = json.toJson(fundGoal).toRequestBody(appJson.toMediaTypeOrNull())

        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                val networkManager = NetworkManager.instance
                val apiService = networkManager.createService()


                // The URL is built from fundGoal.goalId, while the HTTP method is taken from the
                // POST_GOALS endpoint entry.
                val call = networkManager.createCall(
                    apiService,
                    Constants.UrlBuilder.postFundGoalsUrl(fundGoal.goalId),
                    Constants.Companion.ApiEndpoint.POST_GOALS.method.toString(),
                    mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.headerValue,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.headerValue,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.headerValue
                    ),
                    emptyMap(),
                    requestBody
                )

                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>, response: Response<ResponseBody>
                    ) {
                        if (response.isSuccessful) {

                            networkManager.parseHeader(response)
                            response.body()?.let { responseBody ->
                                try {
                                    val gson = Gson()
                                    val type = object : TypeToken<SuccessApiResponse>() {}.type
                                    val data: SuccessApiResponse =
                                        gson.fromJson(responseBody.charStream(), type)
                                    handleApiResult(
                                        ApiResult.Success(data), _fundGoalApiResponse
                                    )
                                } catch (e: Exception) {
                                    handleApiResult(
                                        ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                        _fundGoalApiResponse
                                    )
                                }
                            } ?: run {
                                handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    _fundGoalApiResponse
                                )
                            }
                        } else {
                            val statusCode = response.code()
                            val statusMsg = response.message()
                            val errorMessage =
                                networkManager.getErrorMessageForStatusCode(statusCode, statusMsg)
                            handleApiResult(
                                ApiResult.Error(Exception(errorMessage)), _fundGoalApiResponse
                            )
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        handleApiResult(ApiResult.Error(t), _fundGoalApiResponse)
                    }
                })
            }
        } else {
            showToast("No internet connection")
        }
    }

    /**
     * Sends no request body; only goalId is used, to build the URL. Unlike fetchGoalType, the
     * offline branch also posts an Error, so observers learn the attempt failed.
     */
    fun redeemGoal(redeemGoal: RedeeemGoal) {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    val networkManager = NetworkManager.instance
                    val apiService = networkManager.createService()

                    // Uses the PUT_REDEEM_GOAL method with a null body.
                    val call = networkManager.createCall(
                        apiService,
                        Constants.UrlBuilder.postRedeemGoalUrl(redeemGoal.goalId),
                        Constants.Companion.ApiEndpoint.PUT_REDEEM_GOAL.method.toString(),
                        mapOf(
                            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.headerValue,
                            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.headerValue,
                            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.headerValue
                        ),
                        emptyMap(),
                        null
                    )

                    // The same success, empty-body, status-error and failure routing as
                    // createGoal, writing to _redeemGoalApiResponse.
                    call.enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // Handle successful response
                            if (response.isSuccessful) {
                                networkManager.parseHeader(response)
                                response.body()?.let { responseBody ->
                                    try {
                                        val gson = Gson()
                                        val type = object : TypeToken<SuccessApiResponse>() {}.type
                                        val data: SuccessApiResponse =
                                            gson.fromJson(responseBody.charStream(), type)
                                        handleApiResult(
                                            ApiResult.Success(data), _redeemGoalApiResponse
                                        )
                                    } catch (e: Exception) {
                                        handleApiResult(
                                            ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                            _redeemGoalApiResponse
                                        )
                                    }
                                } ?: run {
                                    handleApiResult(
                                        ApiResult.Error(Exception("Response body is null")),
                                        _redeemGoalApiResponse
                                    )
                                }
                            } else {
                                val statusCode = response.code()
                                val statusMsg = response.message()
                                val errorMessage =
                                    networkManager.getErrorMessageForStatusCode(statusCode, statusMsg)
                                handleApiResult(
                                    ApiResult.Error(Exception(errorMessage)),
                                    _redeemGoalApiResponse
                                )
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            handleApiResult(ApiResult.Error(t), _redeemGoalApiResponse)
                        }
                    })
                } catch (e: Exception) {
                    // Catches exceptions thrown while building or queuing the call. This path
                    // posts directly, bypassing handleApiResult, so networkMessage is not updated
                    // and the original exception reaches observers.
                    Log.e("Network", "Error during API call: ${e.message}")
                    _redeemGoalApiResponse.postValue(ApiResult.Error(e))
                }
            }
        } else {
            // Posts the noConnection Error before the toast, so observers of redeemGoalApiResponse
            // see a failure even without reading the toast.
            _redeemGoalApiResponse.postValue(ApiResult.Error(Exception(noConnection)))
            showToast("No internet connection")
        }
    }

    /**
     * Serializes BreakGoal as the body and parses the reply as the separate BreakGoalNew model for
     * breakGoalApiResponse.
     */
    fun breakGoal(breakGoal: BreakGoal) {

        val json = Gson()
        val requestBody = json.toJson(breakGoal).toRequestBody(appJson.toMediaTypeOrNull())

        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    val networkManager = NetworkManager.instance
                    val apiService = networkManager.createService()


                    // The URL comes from breakGoal.goalId, while the HTTP method is taken from the
                    // PUT_REDEEM_GOAL endpoint entry, the same one redeemGoal uses.
                    val call = networkManager.createCall(
                        apiService,
                        Constants.UrlBuilder.postBreakGoalUrl(breakGoal.goalId),
                        Constants.Companion.ApiEndpoint.PUT_REDEEM_GOAL.method.toString(),
                        mapOf(
                            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.headerValue,
                            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.headerValue,
                            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.headerValue
                        ),
                        emptyMap(),
                        requestBody
                    )

                    call.enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            if (response.isSuccessful) {

                                networkManager.parseHeader(response)
                                response.body()?.let { responseBody ->
                                    try {
                                        val gson = Gson()
                                        val type = object : TypeToken<BreakGoalNew>() {}.type
                                        val data: BreakGoalNew =
                                            gson.fromJson(responseBody.charStream(), type)
                                        handleApiResult(
                                            ApiResult.Success(data), _breakGoalApiResponse
                                        )
                                    } catch (e: Exception) {
                                        handleApiResult(
                                            ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                            _breakGoalApiResponse
                                        )
                                    }
                                } ?: run {
                                    handleApiResult(
                                        ApiResult.Error(Exception("Response body is null")),
                                        _breakGoalApiResponse
                                    )
                                }
                            } else {
                                val statusCode = response.code()
                                val statusMsg = response.message()
                                val errorMessage =
                                    networkManager.getErrorMessageForStatusCode(statusCode, statusMsg)
                                handleApiResult(
                                    ApiResult.Error(Exception(errorMessage)), _breakGoalApiResponse
                                )
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            handleApiResult(ApiResult.Error(t), _breakGoalApiResponse)
                        }
                    })
                } catch (e: Exception) {
                    // As in redeemGoal, only failures during call setup land here; response and
                    // transport errors go through the callbacks.
                    Log.e("Network", "Error during API call: ${e.message}")
                    _breakGoalApiResponse.postValue(ApiResult.Error(e))
                }
            }
        } else {
            // Offline attempts surface as an Error with the noConnection text plus a toast.
            _breakGoalApiResponse.postValue(ApiResult.Error(Exception(noConnection)))
            showToast("No internet connection")
        }
    }

    /**
     * Blocks on execute() in an IO coroutine like fetchGoalType. A null goalId is passed to
     * getTransactions as-is, so the resulting URL depends on that builder.
     */
    fun fetchGoalTransaction(
        goalId: String?,
    ) {

        if (isNetworkAvailableNow()) {
            viewModelScope.launch(Dispatchers.IO) {
                val networkManager = NetworkManager.instance
                val apiService = networkManager.createService()


                // Headers match fetchGoalType; the method comes from the GET_GOALS_TRANSACTIONS
                // entry while the URL is built per goal.
                val call = networkManager.createCall(
                    apiService,
                    Constants.UrlBuilder.getTransactions(goalId),
                    Constants.Companion.ApiEndpoint.GET_GOALS_TRANSACTIONS.method.toString(),
                    mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.headerValue,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.headerValue,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.headerValue
                    ),
                    emptyMap(),
                    null
                )

                try {
                    val response = call.execute()
                    if (response.isSuccessful) {

                        networkManager.parseHeader(response)
                        response.body()?.let { responseBody ->
                            try {
                                val gson = Gson()
                                val type = object : TypeToken<Transactions>() {}.type
                                val data: Transactions = gson.fromJson(responseBody.charStream(), type)
                                handleApiResult(ApiResult.Success(data), _goalTransactionResponse)
                            } catch (e: Exception) {
                                handleApiResult(
                                    ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                    _goalTransactionResponse
                                )
                            }
                        } ?: run {
                            handleApiResult(
                                ApiResult.Error(Exception("Response body is null")),
                                _goalTransactionResponse
                            )
                        }
                    } else {
                        // HTTP failures are formatted inline as "HTTP error <code> - <reason>", so
                        // they reach observers as "Error: HTTP error …" after mapping.
                        handleApiResult(
                            ApiResult.Error(Exception("HTTP error ${response.code()} - ${response.message()}")),
                            _goalTransactionResponse
                        )
                    }
                } catch (e: Exception) {
                    handleApiResult(ApiResult.Error(e), _goalTransactionResponse)
                }
            }
        } else {
            showToast("No internet connection")
        }
    }

    /**
     * The annotation makes lint require callers to guard this call for API 26 or higher.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun fetchGoalRedeemedTransaction() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                val networkManager = NetworkManager.instance
                val apiService = networkManager.createService()


                // A fixed URL from UrlBuilder combined with the GET_GOAL_TYPE entry's method; the
                // reply is parsed as ApiResponse into goalRedeemResponse, not goalsResponse.
                val call = networkManager.createCall(
                    apiService,
                    Constants.UrlBuilder.goalsRedeemedUrl,
                    Constants.Companion.ApiEndpoint.GET_GOAL_TYPE.method.toString(),
                    mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.headerValue,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.headerValue,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.headerValue
                    ),
                    emptyMap(),
                    null
                )

                // Queued without blocking; all outcomes reach _goalRedeemResponse through
                // handleApiResult.
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>, response: Response<ResponseBody>
                    ) {
                        if (response.isSuccessful) {

                            networkManager.parseHeader(response)

                            response.body()?.let { responseBody ->
                                try {
                                    val gson = Gson()
                                    val type = object : TypeToken<ApiResponse>() {}.type
                                    val data: ApiResponse =
                                        gson.fromJson(responseBody.charStream(), type)
                                    handleApiResult(
                                        ApiResult.Success(data), _goalRedeemResponse
                                    )
                                } catch (e: Exception) {
                                    handleApiResult(
                                        ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                        _goalRedeemResponse
                                    )
                                }
                            } ?: run {
                                handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    _goalRedeemResponse
                                )
                            }
                        } else {
                            val statusCode = response.code()
                            val statusMsg = response.message()
                            val errorMessage =
                                networkManager.getErrorMessageForStatusCode(statusCode, statusMsg)
                            handleApiResult(
                                ApiResult.Error(Exception(errorMessage)), _goalRedeemResponse
                            )
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        handleApiResult(ApiResult.Error(t), _goalRedeemResponse)
                    }
                })
            }
        } else {
            showToast("No internet connection")
        }
    }

    /**
     * Loads report codes into reportCodeResponse; offline it shows only a toast and posts nothing.
     */
    fun fetchReportCode() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                val networkManager = NetworkManager.instance
                val apiService = networkManager.createService()


                // The only request in this class that adds the X_APP_KEYWORD header on top of the
                // usual JSON and cookie headers.
                val call = networkManager.createCall(
                    apiService,
                    Constants.Companion.ApiEndpoint.GET_REPORT_CODE.url,
                    Constants.Companion.ApiEndpoint.GET_REPORT_CODE.method.toString(),
                    mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.headerValue,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.headerValue,
                        Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.headerValue,
                        Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.headerValue
                    ),
                    emptyMap(),
                    null
                )

                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>, response: Response<ResponseBody>
                    ) {
                        if (response.isSuccessful) {

                            networkManager.parseHeader(response)

                            response.body()?.let { responseBody ->
                                try {
                                    val gson = Gson()
                                    val type = object : TypeToken<ReportCode>() {}.type
                                    val data: ReportCode =
                                        gson.fromJson(responseBody.charStream(), type)
                                    handleApiResult(
                                        ApiResult.Success(data), _reportCodeResponse
                                    )
                                } catch (e: Exception) {
                                    handleApiResult(
                                        ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                        _reportCodeResponse
                                    )
                                }
                            } ?: run {
                                handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    _reportCodeResponse
                                )
                            }
                        } else {
                            val statusCode = response.code()
                            val statusMsg = response.message()
                            val errorMessage =
                                networkManager.getErrorMessageForStatusCode(statusCode, statusMsg)
                            handleApiResult(
                                ApiResult.Error(Exception(errorMessage)), _reportCodeResponse
                            )
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        handleApiResult(ApiResult.Error(t), _reportCodeResponse)
                    }
                })
            }
        } else {
            showToast("No internet connection")
        }
    }

    /**
     * Loads the goal summary into goalsResponse. Like redeemGoal and breakGoal, it posts an Error
     * when offline or when building the call throws.
     */
    fun fetchGoals() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    val networkManager = NetworkManager.instance
                    val apiService = networkManager.createService()


                    // The URL comes from UrlBuilder.goalSummary and the method from the
                    // GET_GOAL_SUMMARY entry.
                    val call = networkManager.createCall(
                        apiService,
                        Constants.UrlBuilder.goalSummary,
                        Constants.Companion.ApiEndpoint.GET_GOAL_SUMMARY.method.toString(),
                        mapOf(
                            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.headerValue,
                            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.headerValue,
                            Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.headerValue
                        ),
                        emptyMap(),
                        null
                    )

                    call.enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>, response: Response<ResponseBody>
                        ) {
                            // Handle successful response
                            if (response.isSuccessful) {
                                networkManager.parseHeader(response)
                                response.body()?.let { responseBody ->
                                    try {
                                        val gson = Gson()
                                        val type = object : TypeToken<ApiResponse>() {}.type
                                        val data: ApiResponse =
                                            gson.fromJson(responseBody.charStream(), type)
                                        handleApiResult(ApiResult.Success(data), _goalsResponse)
                                    } catch (e: Exception) {
                                        handleApiResult(
                                            ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                            _goalsResponse
                                        )
                                    }
                                } ?: run {
                                    handleApiResult(
                                        ApiResult.Error(Exception("Response body is null")),
                                        _goalsResponse
                                    )
                                }
                            } else {
                                val statusCode = response.code()
                                val statusMsg = response.message()
                                val errorMessage =
                                    networkManager.getErrorMessageForStatusCode(statusCode, statusMsg)
                                handleApiResult(
                                    ApiResult.Error(Exception(errorMessage)), _goalsResponse
                                )
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            handleApiResult(ApiResult.Error(t), _goalsResponse)
                        }
                    })
                } catch (e: Exception) {
                    // Logs under the "Network" tag and posts the raw exception without touching
                    // networkMessage.
                    Log.e("Network", "Error during API call: ${e.message}")
                    _goalsResponse.postValue(ApiResult.Error(e))
                }
            }
        } else {
            // Observers of goalsResponse get the noConnection Error immediately, so a screen
            // waiting on this stream is not left without a result.
            _goalsResponse.postValue(ApiResult.Error(Exception(noConnection)))
            showToast("No internet connection")
        }
    }

}
