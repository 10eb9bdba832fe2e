/*
 * Backs the parent dashboard screens with one LiveData stream per request kind, covering
 * registration and verification, currency, language text, side menu, banners, children, goals,
 * account, profile, address, balance, cards, limits and tasks. Each fetch method either sends a
 * request through the shared NetworkManager singleton inside viewModelScope, or enqueues a named
 * WorkManager job and watches that job's WorkInfo until it ends. Most results pass through
 * handleApiResult, which posts to the matching backing MutableLiveData and writes a status line to
 * networkMessage. Promotional banners instead go through filterParentBanners. A forever-observer
 * on the NetworkMonitor is added in init and removed in onCleared, and it feeds networkMessage
 * when connectivity drops.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.google.gson.Gson
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.NetworkRequestWorker
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mdbcommon.apihandler.NetworkMonitor
import com.solravia.mdbcommon.apihandler.NetworkRequestWorkerLanguage
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.getApiResponseFromDataStore
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Accoundet
import com.solravia.parentmodule.Model.Child.AvailableBalance
import com.solravia.parentmodule.Model.Children
import com.solravia.parentmodule.Model.Currency
import com.solravia.parentmodule.Model.LimitsandPending.Task
import com.solravia.parentmodule.Model.Pcard.DashboardCardDetailResponse
import com.solravia.parentmodule.Model.Pcard.DashboardCardListResponse
import com.solravia.parentmodule.Model.PrePaidCardListResponse
import com.solravia.parentmodule.Model.ProfileModel
import com.solravia.parentmodule.Model.PromotionalBanners
import com.solravia.parentmodule.Model.SideMenuList
import com.solravia.parentmodule.Model.WalkThrough.AuthToken
import com.solravia.parentmodule.Model.WalkThrough.RegisterBody
import com.solravia.parentmodule.Model.WalkThrough.RegisterSuccess
import com.solravia.parentmodule.Model.WalkThrough.VerifyToken
import com.solravia.parentmodule.Model.YourChildDashboard.LimitSliderAmount
import com.solravia.parentmodule.Model.YourChildDashboard.ViewAllChildGoals
import com.solravia.parentmodule.Model.profileAdd
import com.solravia.parentmodule.Utils.ProfileSessionKeys

import java.time.LocalDate
import java.time.ZonedDateTime

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DashboardViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Text of the Exception that the offline branches post, and of the toast some of them show; it
     * is posted directly rather than through handleApiResult, so observers receive it unchanged.
     */
    val noConnection = "No internet connection"
    /**
     * Media type for every JSON request body built here; toMediaTypeOrNull parses it into the
     * OkHttp MediaType attached to each body.
     */
    val appJson = "application/json; charset=utf-8"

    // ---------- WorkManager / Network monitoring ----------
    private val workManager = WorkManager.getInstance(application)
    /**
     * This is the application context rather than an Activity one, so holding it in the ViewModel
     * does not keep a screen alive; the WorkManager observers use it to read cached responses from
     * the data store.
     */
    internal val context: Context = getApplication<Application>().applicationContext
    /**
     * NetworkMonitor is itself a LiveData<Boolean>, since it is assigned to isNetworkAvailable
     * below; it is also queried synchronously through isNetworkAvailableNow.
     */
    private val networkMonitor = NetworkMonitor(application)
    /**
     * Carries user-facing status text: the connection-lost notice, and from handleApiResult a
     * sync-success or mapped error line after each result.
     */
    private val _networkMessage = MutableLiveData<String>()
    /**
     * Set true by the WorkManager-backed fetches and false by most direct-request ones; the card,
     * currency and language calls leave it untouched, so it reflects only the most recent call
     * that sets it.
     */
    var isWorkManagerTask = false
    val networkMessage: LiveData<String> = _networkMessage
    /**
     * Screens can observe this to follow connectivity changes; the ViewModel's own networkObserver
     * is attached to the same object.
     */
    val isNetworkAvailable: LiveData<Boolean> = networkMonitor

    // ---------- LiveData declarations ----------
    val currencyResponse: LiveData<ApiResult<Currency>>
        get() = _currencyResponse

    /**
     * Each public LiveData here is a read-only view that returns the same object as its
     * underscore-prefixed backing field, so observers of either name see identical values.
     */
    val languageServerResponse: LiveData<ApiResult<String>>
        get() = _languageServerResponse

    val menuResponse: LiveData<ApiResult<SideMenuList>>
        get() = _menuResponse

    val bannerResponse: LiveData<ApiResult<PromotionalBanners>>
        get() = _bannerResponse

    val accdetResponse: LiveData<ApiResult<Accoundet>>
        get() = _acctdetResponse

    val profileResponse: LiveData<ApiResult<ProfileModel>>
        get() = _profileResponse

    val profileAddResponse: LiveData<ApiResult<profileAdd>>
        get() = _profileAddResponse

    val livaDataPrePaidCardListResponse: LiveData<ApiResult<PrePaidCardListResponse>>
        get() = _prePaidCardResponse

    val dashboardPrePaidCardLiveDataResponse: LiveData<ApiResult<DashboardCardListResponse>>
        get() = _dashboardPrePaidCardResponse

    val dahsboardCardListResponse: LiveData<ApiResult<DashboardCardListResponse>>
        get() = _dahsboardCardListResponse

    val limitsliderResponse: LiveData<ApiResult<LimitSliderAmount>>
        get() = _limitsliderResponse

    val childResponse: LiveData<ApiResult<Children>>
        get() = _childResponse

    val availableBalanceResponse: LiveData<ApiResult<AvailableBalance>>
        get() = _availableBalanceResponse

    val allChildGoalsResponse: LiveData<ApiResult<ViewAllChildGoals>>
        get() = _allChildGoalsResponse

    val verifyRegResponse: LiveData<ApiResult<VerifyToken>>
        get() = _verifyRegResponse

    val registerSuccessResponse: LiveData<ApiResult<RegisterSuccess>>
        get() = _registerSuccessResponse

    val registerSuccessResponseMFA: LiveData<ApiResult<RegisterSuccess>>
        get() = _registerSuccessResponseMFA

    val dashboardCardDetailResponse: LiveData<ApiResult<DashboardCardDetailResponse>>
        get() = _dashboardCardDetailResponse

    val taskResponse: LiveData<ApiResult<List<Task>>>
        get() = _taskResponse

    // ---------- Backing LiveData ----------
    val _verifyRegResponse = MutableLiveData<ApiResult<VerifyToken>>()
    /**
     * The backing fields are internal or public rather than private, so other code in the module
     * can post into them as well; postValue works from any thread, while observers are always
     * called on the main thread.
     */
    internal val _currencyResponse = MutableLiveData<ApiResult<Currency>>()
    private val _prePaidCardResponse = MutableLiveData<ApiResult<PrePaidCardListResponse>>()
    internal val _registerSuccessResponse = MutableLiveData<ApiResult<RegisterSuccess>>()
    internal val _registerSuccessResponseMFA = MutableLiveData<ApiResult<RegisterSuccess>>()
    internal val _profileResponse = MutableLiveData<ApiResult<ProfileModel>>()
    internal val _profileAddResponse = MutableLiveData<ApiResult<profileAdd>>()
    internal val _acctdetResponse = MutableLiveData<ApiResult<Accoundet>>()
    internal val _limitsliderResponse = MutableLiveData<ApiResult<LimitSliderAmount>>()
    internal val _childResponse = MutableLiveData<ApiResult<Children>>()
    internal val _bannerResponse = MutableLiveData<ApiResult<PromotionalBanners>>()
    internal val _menuResponse = MutableLiveData<ApiResult<SideMenuList>>()
    internal val _allChildGoalsResponse = MutableLiveData<ApiResult<ViewAllChildGoals>>()
    val _languageServerResponse = MutableLiveData<ApiResult<String>>()

    private val _dahsboardCardListResponse =
        MutableLiveData<ApiResult<DashboardCardListResponse>>()
    val _dashboardPrePaidCardResponse =
        MutableLiveData<ApiResult<DashboardCardListResponse>>()
    val _dashboardCardDetailResponse =
        MutableLiveData<ApiResult<DashboardCardDetailResponse>>()
    internal val _availableBalanceResponse = MutableLiveData<ApiResult<AvailableBalance>>()
    internal val _taskResponse = MutableLiveData<ApiResult<List<Task>>>()

    // ---------- Utilities ----------
    private fun showToast(message: String) {
        // Toast.makeText needs a thread with a Looper, so the offline branches that call this must
        // be reached from the main thread.
        Toast.makeText(getApplication<Application>().applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reacts only to loss: a true value posts nothing, so the connection-lost text stays in
     * networkMessage after the network returns until something else is posted.
     */
    private val networkObserver = Observer<Boolean> { isAvailable ->
        if (!isAvailable) {
            _networkMessage.postValue("Network connection lost")
        }
    }

    /**
     * observeForever has no lifecycle owner to stop it, so the observer stays attached until
     * onCleared removes it; observeForever must also be called on the main thread.
     */
    init {
        isNetworkAvailable.observeForever(networkObserver)
    }

    /**
     * Removing the forever-observer lets the monitor drop its reference to this ViewModel; without
     * this step the ViewModel would stay reachable, and keep posting, after its screen is gone.
     */
    override fun onCleared() {
        isNetworkAvailable.removeObserver(networkObserver)
        super.onCleared()
    }

    /**
     * Synchronous check that the direct-request fetches make before launching; unlike
     * isNetworkAvailable, it reports the state at the moment of the call rather than later
     * changes.
     */
    fun isNetworkAvailableNow(): Boolean {
        return networkMonitor.isNetworkAvailableNow()
    }

    // ---------- Responses Handling ----------

    internal fun <T> handleApiResult(
        result: ApiResult<T>,
        liveData: MutableLiveData<ApiResult<T>>
    ) {
        // On success this posts a sync-success line built from the payload's toString, then posts
        // the untouched result. On error it replaces the exception with a new one that carries
        // only the readable text, so observers lose the original exception and its cause.
        // postValue coalesces, so when two results are posted before the main thread runs, only
        // the last one is seen.
        when (result) {
            is ApiResult.Success -> {
                _networkMessage.postValue("Sync Success: ${result.data}")
                liveData.postValue(result)
            }
            is ApiResult.Error -> {
                // The HTTP status is expected to be the whole exception message: a message of
                // exactly 404 becomes the Not Found text, a worker's FAILED becomes Error: FAILED,
                // and a null message becomes Error: Unknown error occurred.
                val message = when (result.exception.message) {
                    "401" -> "Unauthorized: Please login again."
                    "404" -> "Not Found: The requested resource is not available."
                    "500" -> "Internal Server Error: Please try again later."
                    "403" -> "Forbidden: Access is denied."
                    "400" -> "Bad Request: Please check your input."
                    else -> "Error: ${result.exception.message ?: "Unknown error occurred."}"
                }
                _networkMessage.postValue(message)
                // The same mapped text goes to both networkMessage and the result stream, so a
                // screen observing either one sees identical wording.
                liveData.postValue(ApiResult.Error(Exception(message)))
            }
            ApiResult.Loading -> TODO()
        }
    }

    /**
     * Keeps only the banners aimed at the parent app whose promo window covers today, and posts
     * them to _bannerResponse as a fresh Success; this bypasses handleApiResult, so no sync
     * message is sent. Any result other than Success is ignored and nothing is posted.
     */
    internal fun filterParentBanners(result: ApiResult<PromotionalBanners>) {
        // We get PromotionalBanners from result.data; filter into a new collection.
        if (result is ApiResult.Success<*>) {
            // Precondition: a Success here must carry a PromotionalBanners payload, because the
            // star-projected type check cannot confirm the element type before this cast.
            val input = result.data as PromotionalBanners            // custom class extends ArrayList<PropBanners>
            val filtered = PromotionalBanners()                      // empty collection
            // Today is read once, in the device's default zone, so every banner in one pass is
            // compared against the same date.
            val today = LocalDate.now()

            for (banner in input) {
                // Banners with no appSelection are dropped, and the comparison ignores case, so
                // parent and PARENT both pass.
                val appSel = banner.appSelection ?: continue
                if (!appSel.equals("Parent", ignoreCase = true)) continue

                try {
                    // ZonedDateTime.parse needs ISO text with an offset or zone, and toLocalDate
                    // keeps the calendar date in that zone before it is compared with the device's
                    // local date. A missing value, or one that is only a date, throws and lands in
                    // the catch below.
                    val start = ZonedDateTime.parse(banner.promoStartDate).toLocalDate()
                    val end = ZonedDateTime.parse(banner.promoEndDate).toLocalDate()

                    // keep banners whose promo period includes today
                    if ((today.isEqual(start) || today.isAfter(start)) &&
                        (today.isEqual(end) || today.isBefore(end))
                    ) {
                        // Both ends are inclusive: a banner ending today is kept, a banner
                        // starting tomorrow is dropped, and a banner whose end falls before its
                        // start never matches.
                        filtered.add(banner)
                    }
                } catch (e: Exception) {
                    // A bad date skips only that banner; the loop carries on with the rest, and
                    // the log identifies the banner by its promoName.
                    Log.e("BannerFilter", "Date parsing error for banner: ${banner.promoName}", e)
                }
            }

            // push filtered list forward
            _bannerResponse.postValue(ApiResult.Success(filtered))
        }
    }

    /** Currency + registration flows */

    fun Register(body: RegisterBody, accessToken: String, cookie: String) {
        // Posts the serialized RegisterBody to the registration URL and delivers the outcome to
        // _registerSuccessResponse; the X_REQUEST_BY header is read from the GUARDIANID preference
        // each time this runs.
        isWorkManagerTask = false

        // Gson turns the RegisterBody fields into the JSON object sent as the POST body, tagged
        // with the utf-8 JSON media type.
        val json = Gson().toJson(body)
        val requestBody = json.toRequestBody(appJson.toMediaTypeOrNull())

        // When offline, an Error carrying the no-connection text is posted and nothing is sent;
        // unlike fetchSideMenu, no toast is shown.
        if (!isNetworkAvailableNow()) {
            _registerSuccessResponse.postValue(ApiResult.Error(Exception(noConnection)))
            return
        }

        // Because the request starts inside viewModelScope, a coroutine still pending when the
        // ViewModel is cleared is cancelled; the catch covers exceptions thrown while this
        // coroutine sets up and sends the request.
        viewModelScope.launch {
            try {
                // Called on the shared singleton with the auth base URL before the request is
                // made; RegisterMFA and verifyRegistration send their requests without this call,
                // so they use whatever state the singleton already holds.
                NetworkManager.getInstance().switchUrl(Constants.BASE_AUTH_URL)
                val manager = NetworkManager.getInstance()
                val url = Constants.postRegistration()
                val method = HttpMethod.POST.toString()
                // The key names for the two app-keyword headers come from the otpmodule constants,
                // while the first header's value is this module's MX_APIKEY; the device id is
                // recomputed from the application on every call.
                val headers = mapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                    com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.MX_APIKEY.value,
                    com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.key to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.value,
                    Constants.Companion.Header.OS_NAME.key to Constants.Companion.Header.OS_NAME.value,
                    Constants.Companion.Header.DEVICE_UNIQUEID.key to Constants.getDeviceUniqueId(getApplication()),
                    Constants.Companion.Header.DEVICE_TOKEN.key to Constants.deviceToken,
                    Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,
                    Constants.Companion.Header.X_REQUEST_BY.key to SharedPreferenceManager.get("GUARDIANID").toString()
                )

                // The trailing lambda receives the ApiResult for a RegisterSuccess;
                // handleApiResult posts with postValue, so this callback may run on any thread.
                manager.sendAsyncServerRequest<RegisterSuccess>(
                    url,
                    method,
                    headers,
                    emptyMap(),
                    requestBody
                ) { result ->
                    handleApiResult(result, _registerSuccessResponse)
                }
            } catch (e: Exception) {
                // Exceptions caught here are posted raw, not passed through the mapping in
                // handleApiResult, so observers may see different wording from the wording they
                // get for server errors.
                Log.e("Network", "Error during API call: ${e.message}")
                _registerSuccessResponse.postValue(ApiResult.Error(e))
            }
        }
    }

    /**
     * Works like Register but sends the constant X_REQUEST_BY value and delivers the server result
     * to _registerSuccessResponseMFA. The offline and thrown-exception paths post there as well.
     */
    fun RegisterMFA(body: RegisterBody, accessToken: String, cookie: String) {
        isWorkManagerTask = false

        val json = Gson().toJson(body)
        val requestBody = json.toRequestBody(appJson.toMediaTypeOrNull())

        if (!isNetworkAvailableNow()) {
            _registerSuccessResponseMFA.postValue(ApiResult.Error(Exception(noConnection)))
            return
        }

        viewModelScope.launch {
            try {
                val manager = NetworkManager.getInstance()
                val url = Constants.postRegistration()
                val method = HttpMethod.POST.toString()
                val headers = mapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                    com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.MX_APIKEY.value,
                    com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.key to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.value,
                    Constants.Companion.Header.OS_NAME.key to Constants.Companion.Header.OS_NAME.value,
                    Constants.Companion.Header.DEVICE_UNIQUEID.key to Constants.getDeviceUniqueId(getApplication()),
                    Constants.Companion.Header.DEVICE_TOKEN.key to Constants.deviceToken,
                    Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,
                    Constants.Companion.Header.X_REQUEST_BY.key to Constants.Companion.Header.X_REQUEST_BY.value
                )

                manager.sendAsyncServerRequest<RegisterSuccess>(
                    url,
                    method,
                    headers,
                    emptyMap(),
                    requestBody
                ) { result ->
                    handleApiResult(result, _registerSuccessResponseMFA)
                }
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                _registerSuccessResponseMFA.postValue(ApiResult.Error(e))
            }
        }
    }

    /**
     * setValue must run on the main thread. Resetting to Loading keeps a screen that observes
     * again from having the previous verification result replayed, because LiveData hands its
     * latest value to every new observer.
     */
    fun clearVerifyRegResponse() {
        _verifyRegResponse.value = ApiResult.Loading
    }

    fun fetchCurrencyCode() {

        // No network check comes before this request, so when offline the outcome depends on how
        // NetworkManager reports the failure: through the callback, or by throwing into the catch.
        viewModelScope.launch {
            try {
                val manager = NetworkManager.getInstance()
                val url = Constants.getCurrencyCode()
                val method = HttpMethod.GET.toString()

                // The content-type and accept keys here come from the otpmodule constants,
                // alongside this module's CHANNEL and COOKIE headers.
                val headers = mapOf(
                    com.solravia.otpmodule.Constants.Companion.Header.CONTENT_TYPE_JSON.key to com.solravia.otpmodule.Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    com.solravia.otpmodule.Constants.Companion.Header.ACCEPT_JSON.key to com.solravia.otpmodule.Constants.Companion.Header.ACCEPT_JSON.value,
                    Constants.Companion.Header.CHANNEL.key to Constants.Companion.Header.CHANNEL.value,
                    Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
                )

                manager.sendAsyncServerRequest<Currency>(
                    url,
                    method,
                    headers
                ) { result ->
                    handleApiResult(result, _currencyResponse)
                }
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                _currencyResponse.postValue(ApiResult.Error(e))
            }
        }
    }

    fun fetchServerLanguage(language: String) {

        // Fetches translation text for the given language through a one-off worker instead of a
        // direct call, so the job is kept by WorkManager rather than by this ViewModel; no network
        // check is made here, and isWorkManagerTask is left as it was.
        val url = Constants.getLanguage(language)
        val workRequest = NetworkRequestWorkerLanguage.createWorkRequestLanguage(
            url,
            HttpMethod.GET.toString(),
            mapOf(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value
            ),
            emptyMap(),
            "language"
        )

        // REPLACE under the fixed name language means a second call cancels any pending or running
        // language job; the older call's observer then sees CANCELLED and detaches.
        workManager.enqueueUniqueWork(
            "language",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )

        // The WorkInfo is looked up by this request's id rather than by name, so each call watches
        // only its own job.
        val workInfoLiveData: LiveData<WorkInfo> =
            workManager.getWorkInfoByIdLiveData(workRequest.id)
        // The observer removes itself on every terminal state and on null, which is the only thing
        // that stops it, since observeForever has no owner; ENQUEUED, RUNNING and BLOCKED keep it
        // attached.
        val observer = object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                when (value?.state) {
                    // No WorkInfo: the work was replaced by a newer one of the same name and pruned.
                    null -> workInfoLiveData.removeObserver(this)
                    WorkInfo.State.SUCCEEDED -> {
                        workInfoLiveData.removeObserver(this)
                        // When the stored text begins with a quote, a backslash and a quote, that
                        // wrapper is cut from the front, and its mirror is cut from the end. For
                        // example, quote-backslash-quote-abc-backslash-quote-quote becomes abc;
                        // any other text is passed on as it is.
                        val jsonString = value.outputData.getString(
                            NetworkRequestWorkerLanguage.RESULT_LANGUAGE_OUTPUT_KEY
                        ).toString()
                        // strip the escaped quotes around the payload
                        val originalString = if (jsonString.startsWith("\"\\\"")) {
                            jsonString
                                .removePrefix("\"\\\"")
                                .removeSuffix("\\\"\"")
                        } else jsonString
                        Log.e("worker_s", originalString)
                        // Wrapping the text in Success sends it through handleApiResult, so
                        // networkMessage also receives a sync-success line that contains the whole
                        // language payload.
                        handleApiResult(ApiResult.Success(originalString), _languageServerResponse)
                    }
                    WorkInfo.State.FAILED -> {
                        workInfoLiveData.removeObserver(this)
                        Log.e("worker_f", "failed")
                        // A failed job reaches the language stream as Error: failed, because
                        // failed is not one of the mapped status codes.
                        handleApiResult(ApiResult.Error(Exception("failed")), _languageServerResponse)
                    }

                    // A cancelled job, such as one replaced by a newer call, posts nothing, so
                    // only the newer job's result is delivered.
                    WorkInfo.State.CANCELLED -> {
                        workInfoLiveData.removeObserver(this)
                        Log.e("worker_c", "cancelled")
                    }
                    else -> {
                        Log.e("worker_else", "else")

                        // No action for ENQUEUED, RUNNING, etc.
                    }
                }
            }
        }
        // observeForever must run on the main thread; the current WorkInfo is delivered right
        // away, so a job that has already finished is still handled.
        workInfoLiveData.observeForever(observer)
    }

    fun fetchSideMenu() {
        isWorkManagerTask = false
        if (!isNetworkAvailableNow()) {
            _menuResponse.postValue(ApiResult.Error(Exception(noConnection)))
            showToast(noConnection)
            return
        }
        viewModelScope.launch {
            try {
                val manager = NetworkManager.getInstance()
                val url = Constants.getSideMenu()
                val method = HttpMethod.GET.toString()

                val headers = mapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                    Constants.Companion.Header.MENUTYPE.key to Constants.Companion.Header.MENUTYPE.value
                )

                manager.sendAsyncServerRequest<SideMenuList>(
                    url,
                    method,
                    headers
                ) { result ->
                    handleApiResult(result, _menuResponse)
                }
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                _menuResponse.postValue(ApiResult.Error(e))
            }
        }
    }

    fun fetchPromotionalBanners() {
        // Fetches banners through a named worker and hands a successfully parsed list to
        // filterParentBanners rather than posting it directly.
        isWorkManagerTask = true

        val url = Constants.getPromotionalBanners()
        // The last argument repeats the unique work name; the success branch reads the data store
        // with the same string when the output has no result, so the two must stay in step.
        val workRequest = NetworkRequestWorker.createWorkRequest(
            url,
            HttpMethod.GET.toString(),
            mapOf(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
            ),
            emptyMap(),
            "promotionalBanners"
        )
        // With REPLACE, a repeat call cancels the earlier banner job, and that job's observer then
        // posts Error: CANCELLED before the newer job's result arrives.
        workManager.enqueueUniqueWork(
            "promotionalBanners",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        val workInfoLiveData: LiveData<WorkInfo> =
            workManager.getWorkInfoByIdLiveData(workRequest.id)
        val observer = object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                when (value?.state) {
                    // No WorkInfo: the work was replaced by a newer one of the same name and pruned.
                    null -> workInfoLiveData.removeObserver(this)
                    WorkInfo.State.SUCCEEDED -> {
                        workInfoLiveData.removeObserver(this)
                        // When the output Data holds no RESULT_KEY string, the response is read
                        // from the data store under the work name instead.
                        val json = value.outputData.getString(NetworkRequestWorker.RESULT_KEY)
                            ?: context.getApiResponseFromDataStore("promotionalBanners")
                        // Gson builds the PromotionalBanners collection from the JSON, and
                        // filterParentBanners then checks its elements one by one.
                        val banners = Gson().fromJson(json, PromotionalBanners::class.java)
                        filterParentBanners(ApiResult.Success(banners))
                    }
                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                        workInfoLiveData.removeObserver(this)
                        // The state name becomes the exception message, so observers see Error:
                        // FAILED or Error: CANCELLED.
                        handleApiResult(ApiResult.Error(Exception(value.state.name)), _bannerResponse)
                    }
                    else -> Unit
                }
            }
        }
        workInfoLiveData.observeForever(observer)
    }

    fun fetchChildList(guardianUuId: String) {
        isWorkManagerTask = true
        // The guardian id is part of the work name, so repeat calls for one guardian replace each
        // other, while calls for different guardians run side by side, each with its own cache
        // key.
        val url = Constants.getGhildDetails(guardianUuId)
        val workRequest = NetworkRequestWorker.createWorkRequest(
            url,
            HttpMethod.GET.toString(),
            mapOf(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value
            ),
            emptyMap(),
            "fetchChildList-$guardianUuId"
        )
        workManager.enqueueUniqueWork(
            "fetchChildList-$guardianUuId",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        val workInfoLiveData: LiveData<WorkInfo> =
            workManager.getWorkInfoByIdLiveData(workRequest.id)
        val observer = object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                when (value?.state) {
                    // No WorkInfo: the work was replaced by a newer one of the same name and pruned.
                    null -> workInfoLiveData.removeObserver(this)
                    WorkInfo.State.SUCCEEDED -> {
                        workInfoLiveData.removeObserver(this)
                        val json = value.outputData.getString(NetworkRequestWorker.RESULT_KEY)
                            ?: context.getApiResponseFromDataStore("fetchChildList-$guardianUuId")
                        val children = Gson().fromJson(json, Children::class.java)
                        // The parsed Children go through handleApiResult, so networkMessage also
                        // receives a sync-success line built from them.
                        handleApiResult(ApiResult.Success(children), _childResponse)
                    }
                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                        workInfoLiveData.removeObserver(this)
                        // Unlike the language job, a cancelled child-list job does reach
                        // _childResponse, as Error: CANCELLED.
                        handleApiResult(ApiResult.Error(Exception(value.state.name)), _childResponse)
                    }
                    else -> Unit
                }
            }
        }
        workInfoLiveData.observeForever(observer)
    }

    /** Child/cif endpoints */

    fun fetchAllChildGoals(childId: String) {
        isWorkManagerTask = false
        // When offline, this posts the no-connection Error and also shows the toast; when online,
        // the goals for childId are fetched directly and passed to handleApiResult.
        if (!isNetworkAvailableNow()) {
            _allChildGoalsResponse.postValue(ApiResult.Error(Exception(noConnection)))
            showToast(noConnection)
            return
        }
        viewModelScope.launch {
            val url = Constants.getAllChildGoals(childId)
            val method = HttpMethod.GET.toString()

            val headers = mapOf(
                Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value
            )

            NetworkManager.getInstance().sendAsyncServerRequest<ViewAllChildGoals>(
                url,
                method,
                headers
            ) { result ->
                handleApiResult(result, _allChildGoalsResponse)
            }
        }
    }

    fun fetchAcctDet(guardianUuId: String) {
        isWorkManagerTask = false
        // The network check wraps the request rather than returning early, and the else branch
        // posts the no-connection Error and shows the toast; X_REQUEST_BY here is the constant
        // header value, not the stored guardian id.
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    val views = NetworkManager.getInstance()
                    val url = Constants.getAccDet(guardianUuId)
                    val method = HttpMethod.GET.toString()
                    val headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                        Constants.Companion.Header.X_REQUEST_BY.key to Constants.Companion.Header.X_REQUEST_BY.value
                    )

                    views.sendAsyncServerRequest<Accoundet>(
                        url,
                        method,
                        headers
                    ) { result ->
                        handleApiResult(result, _acctdetResponse)
                    }
                } catch (e: Exception) {
                    Log.e("Network", "Error during API call: ${e.message}")
                    _acctdetResponse.postValue(ApiResult.Error(e))
                }
            }
        } else {
            _acctdetResponse.postValue(ApiResult.Error(Exception(noConnection)))
            showToast(noConnection)
        }
    }

    fun fetchProfile(guardianUuid: String) {
        isWorkManagerTask = false
        // Same shape as fetchAcctDet, with the guardian uuid placed in the profile URL and only
        // the two JSON headers sent.
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    val profileManager = NetworkManager.getInstance()
                    val url = Constants.getProfile(guardianUuid)
                    val method = HttpMethod.GET.toString()
                    val headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value
                    )

                    profileManager.sendAsyncServerRequest<ProfileModel>(
                        url,
                        method,
                        headers
                    ) { result ->
                        handleApiResult(result, _profileResponse)
                    }
                } catch (e: Exception) {
                    Log.e("Network", "Error during API call: ${e.message}")
                    _profileResponse.postValue(ApiResult.Error(e))
                }
            }
        } else {
            _profileResponse.postValue(ApiResult.Error(Exception(noConnection)))
            showToast(noConnection)
        }
    }

    fun fetchAddress(cifId: String) {
        isWorkManagerTask = false
        // When offline, this returns without posting anything, so _profileAddResponse keeps its
        // previous value and observers get no error.
        if (!isNetworkAvailableNow()) return
        viewModelScope.launch {
            try {
                val manager = NetworkManager.getInstance()
                val url = Constants.getAddress(cifId)
                val method = HttpMethod.GET.toString()

                val headers = mapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value
                )

                manager.sendAsyncServerRequest<profileAdd>(
                    url,
                    method,
                    headers
                ) { result ->
                    handleApiResult(result, _profileAddResponse)
                }
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                _profileAddResponse.postValue(ApiResult.Error(e))
            }
        }
    }

    fun fetchAvailableBalance(accNo: String) {
        isWorkManagerTask = false
        // When offline, this posts an Error but shows no toast, unlike the menu, goals, account
        // and profile fetches.
        if (!isNetworkAvailableNow()) {
            _availableBalanceResponse.postValue(ApiResult.Error(Exception(noConnection)))
            return
        }
        viewModelScope.launch {
            try {
                val manager = NetworkManager.getInstance()
                val url = Constants.getAvailableBalance(accNo)
                val method = HttpMethod.GET.toString()

                val headers = mapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value
                )

                manager.sendAsyncServerRequest<AvailableBalance>(
                    url,
                    method,
                    headers
                ) { result ->
                    handleApiResult(result, _availableBalanceResponse)
                }
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                _availableBalanceResponse.postValue(ApiResult.Error(e))
            }
        }
    }

    fun dashboardDetailCard(cif: String) {

        // Gson serializes a bare String as a quoted JSON string, so a cif of ABC is sent as the
        // five-character body "ABC" including its quotes, not wrapped in an object.
        val json = Gson().toJson(cif)
        val body = json.toRequestBody(appJson.toMediaTypeOrNull())

        if (!isNetworkAvailableNow()) {
            _dashboardCardDetailResponse.postValue(ApiResult.Error(Exception(noConnection)))
            return
        }
        viewModelScope.launch {
            try {
                val manager = NetworkManager.getInstance()
                val url = Constants.getDashboardCardDetail()
                val method = HttpMethod.POST.toString()

                val headers = mapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                    Constants.Companion.Header.X_REQUEST_BY.key to Constants.Companion.Header.X_REQUEST_BY.value
                )

                manager.sendAsyncServerRequest<DashboardCardDetailResponse>(
                    url,
                    method,
                    headers,
                    emptyMap(),
                    body
                ) { result ->
                    handleApiResult(result, _dashboardCardDetailResponse)
                }
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                _dashboardCardDetailResponse.postValue(ApiResult.Error(e))
            }
        }
    }

    fun dashboardPrePaidCardList(cif: String) {

        // Same request shape as dashboardDetailCard, posting the quoted cif to the prepaid card
        // list URL; neither of these methods touches isWorkManagerTask.
        val json = Gson().toJson(cif)
        val body = json.toRequestBody(appJson.toMediaTypeOrNull())

        if (!isNetworkAvailableNow()) {
            _dashboardPrePaidCardResponse.postValue(ApiResult.Error(Exception(noConnection)))
            return
        }
        viewModelScope.launch {
            try {
                val manager = NetworkManager.getInstance()
                val url = Constants.getDashboardPrePaidCardList()
                val method = HttpMethod.POST.toString()

                val headers = mapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                    Constants.Companion.Header.X_REQUEST_BY.key to Constants.Companion.Header.X_REQUEST_BY.value
                )

                manager.sendAsyncServerRequest<DashboardCardListResponse>(
                    url,
                    method,
                    headers,
                    emptyMap(),
                    body
                ) { result ->
                    handleApiResult(result, _dashboardPrePaidCardResponse)
                }
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                _dashboardPrePaidCardResponse.postValue(ApiResult.Error(e))
            }
        }
    }

    fun limitConfig() {
        isWorkManagerTask = false
        if (!isNetworkAvailableNow()) {
            _limitsliderResponse.postValue(ApiResult.Error(Exception(noConnection)))
            showToast(noConnection)
            return
        }
        viewModelScope.launch {
            try {
                val manager = NetworkManager.getInstance()
                val url = Constants.limitConfig()
                val method = HttpMethod.GET.toString()

                // These headers use this module's X_APP_KEYWORD key and value, while the
                // registration calls pair the otpmodule key with MX_APIKEY.
                val headers = mapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                    Constants.Companion.Header.CHANNEL.key to Constants.Companion.Header.CHANNEL.value,
                    Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value
                )

                manager.sendAsyncServerRequest<LimitSliderAmount>(
                    url,
                    method,
                    headers
                ) { result ->
                    handleApiResult(result, _limitsliderResponse)
                }
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                _limitsliderResponse.postValue(ApiResult.Error(e))
            }
        }
    }

    fun verifyRegistration(body: AuthToken, cif: String, cookie: String) {
        isWorkManagerTask = false

        // Builds the same headers as Register, including the stored guardian id, but does not call
        // switchUrl first; the cif goes only into the verification URL, and the AuthToken becomes
        // the JSON body.
        val json = Gson().toJson(body)
        val requestBody = json.toRequestBody(appJson.toMediaTypeOrNull())

        if (!isNetworkAvailableNow()) {
            _verifyRegResponse.postValue(ApiResult.Error(Exception(noConnection)))
            return
        }

        viewModelScope.launch {
            try {
                val manager = NetworkManager.getInstance()
                val url = Constants.postRegVerification(cif)
                val method = HttpMethod.POST.toString()
                val headers = mapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                    Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                    com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.MX_APIKEY.value,
                    com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.key to com.solravia.otpmodule.Constants.Companion.Header.X_APP_KEYWORD_FB.value,
                    Constants.Companion.Header.OS_NAME.key to Constants.Companion.Header.OS_NAME.value,
                    Constants.Companion.Header.DEVICE_UNIQUEID.key to Constants.getDeviceUniqueId(getApplication()),
                    Constants.Companion.Header.DEVICE_TOKEN.key to Constants.deviceToken,
                    Constants.Companion.Header.COOKIE.key to Constants.Companion.Header.COOKIE.value,
                    Constants.Companion.Header.X_REQUEST_BY.key to SharedPreferenceManager.get("GUARDIANID").toString()
                )

                manager.sendAsyncServerRequest<VerifyToken>(
                    url,
                    method,
                    headers,
                    emptyMap(),
                    requestBody
                ) { result ->
                    handleApiResult(result, _verifyRegResponse)
                }
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                _verifyRegResponse.postValue(ApiResult.Error(e))
            }
        }
    }

    fun getTask() {
        isWorkManagerTask = false
        // When offline, only a toast is shown and _taskResponse receives nothing, so screens
        // waiting on it see no error.
        if (!isNetworkAvailableNow()) {
            showToast(noConnection)
            return
        }
        val checking_xrequest =
            "Xrequesttt   " + com.solravia.mfbtask.Constants.Companion.Header.MX_REQUEST_BY.key
        println(checking_xrequest)
        viewModelScope.launch {
            val manager = NetworkManager.getInstance()
            // Both the URL and the HTTP method come from the task module's GET_TASK endpoint entry
            // rather than from this module's Constants.
            val url = com.solravia.mfbtask.Constants.Companion.ApiEndpoint.GET_TASK.url
            val method = com.solravia.mfbtask.Constants.Companion.ApiEndpoint.GET_TASK.method.toString()

            // MX_REQUEST_BY carries the parent user id held in ProfileSessionKeys at the moment
            // the coroutine builds these headers.
            val headers = mapOf(
                com.solravia.mfbtask.Constants.Companion.Header.CONTENT_TYPE_JSON.key to com.solravia.mfbtask.Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                com.solravia.mfbtask.Constants.Companion.Header.ACCEPT_JSON.key to com.solravia.mfbtask.Constants.Companion.Header.ACCEPT_JSON.value,
                com.solravia.mfbtask.Constants.Companion.Header.MX_REQUEST_BY.key to ProfileSessionKeys.parentUserID
            )

            // The response is parsed as a List<Task>, and the sync-success message then contains
            // the list's toString.
            manager.sendAsyncServerRequest<List<Task>>(url, method, headers) { result ->
                handleApiResult(result, _taskResponse)
            }
        }
    }

}
