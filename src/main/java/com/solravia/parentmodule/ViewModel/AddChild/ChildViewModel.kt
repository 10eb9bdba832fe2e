/*
 * Backs the add-child, card and address screens. Each request method serializes its input to JSON
 * with Gson, checks connectivity through NetworkMonitor, and launches a coroutine on
 * viewModelScope. That coroutine either calls a request helper that is handed this view model, or
 * builds an HTTP call on NetworkManager.instance with header pairs from Constants and enqueues a
 * callback that also receives this view model. Results are published through MutableLiveData
 * fields of ApiResult, each paired with a read-only LiveData getter, and handleApiResult turns
 * HTTP status strings into user-facing messages. The network LiveData is observed from init until
 * onCleared. When offline, some methods post an Error carrying noConnection and others post
 * nothing.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import android.app.Application
import android.util.Log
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
import com.solravia.parentmodule.Model.Child.AccountList
import com.solravia.parentmodule.Model.Child.AccountsResponse
import com.solravia.parentmodule.Model.Child.AddChildRequestModel
import com.solravia.parentmodule.Model.Child.AddressRequestModel
import com.solravia.parentmodule.Model.Child.AddressResponseModel
import com.solravia.parentmodule.Model.Child.CardChildRequest
import com.solravia.parentmodule.Model.Child.ChildAddressProfile
import com.solravia.parentmodule.Model.Child.ChildCard
import com.solravia.parentmodule.Model.Child.ChildCradList
import com.solravia.parentmodule.Model.Child.ChildPhysicalCardList
import com.solravia.parentmodule.Model.Child.ChildrenAddress
import com.solravia.parentmodule.Model.Child.ProfileOfChild
import com.solravia.parentmodule.Model.Child.ReportCode
import com.solravia.parentmodule.Model.Child.SuccessAddChildModel
import com.solravia.parentmodule.Model.Child.UploadChildCardImageResponse
import com.solravia.parentmodule.Model.Pcard.PrePaidCardListResponse
import com.solravia.parentmodule.Model.Pcard.PrePaidLinkCardResponse
import com.solravia.parentmodule.Model.YourChildDashboard.Dependents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The Application argument goes to AndroidViewModel and to the NetworkMonitor below, so the
 * monitor lives exactly as long as this view model.
 */
class ChildViewModel(application: Application) : AndroidViewModel(application) {
    private val networkMonitor = NetworkMonitor(application)
    /**
     * The monitor is itself a LiveData<Boolean>, so this getter returns the same object each time
     * rather than a copy; init and onCleared rely on that to add and remove the same observer.
     */
    val isNetworkAvailable: LiveData<Boolean> get() = this.networkMonitor
    /**
     * Written both by handleApiResult, for every success or error it handles, and by
     * onNetworkStateChanged when the connection drops, so it carries whichever message was posted
     * last.
     */
    private val _networkMessage = MutableLiveData<String?>()
    /**
     * Message of the Exception wrapped in ApiResult.Error by the methods that report an offline
     * state instead of skipping the request.
     */
    val noConnection = "No internet connection"
    /**
     * Shared by AddChild and MainAddChild, including their offline errors, so an observer cannot
     * tell from the value alone which of the two produced it.
     */
    val _successAddChildResponse = MutableLiveData<ApiResult<SuccessAddChildModel?>>()
    val _addChildResponse = MutableLiveData<ApiResult<AccountsResponse?>>()
    internal val _reportCodeResponse = MutableLiveData<ApiResult<ReportCode?>>()
    val _accountlistResponse = MutableLiveData<ApiResult<AccountList?>>()
    val _cardlistResponse = MutableLiveData<ApiResult<ChildCradList?>>()
    val _prePaidCardListResponse =
        MutableLiveData<ApiResult<PrePaidCardListResponse?>>()
    internal val _prePaidCardLinkResponse =
        MutableLiveData<ApiResult<PrePaidLinkCardResponse?>>()
    val _cardAddResponse = MutableLiveData<ApiResult<ChildCard?>>()
    val _cardTypeResponse =
        MutableLiveData<ApiResult<ChildPhysicalCardList?>>()
    val _cardTypeVirtualResponse =
        MutableLiveData<ApiResult<ChildPhysicalCardList?>>()
    val _cardResponse = MutableLiveData<ApiResult<ChildCard?>>()
    val _cardRResponse = MutableLiveData<ApiResult<ChildCard?>>()
    val _childAddressResponse =
        MutableLiveData<ApiResult<ChildAddressProfile?>>()
    val _editchildAddressResponse =
        MutableLiveData<ApiResult<AddressResponseModel?>>()
    val _uploadChildCardImageResponse =
        MutableLiveData<ApiResult<UploadChildCardImageResponse?>>()
    val _addressResponse = MutableLiveData<ApiResult<ChildCard?>>()
    internal val _dependentResponse = MutableLiveData<ApiResult<Dependents?>>()
    /**
     * Media type for every JSON body built here; postEditAddress repeats the same literal instead
     * of reading this field.
     */
    val appJson = "application/json; charset=utf-8"

    /**
     * The body is serialized before the connectivity check, so an offline call still runs Gson
     * over the whole model before it posts the error.
     */
    fun AddChild(childModel: AddChildRequestModel) {
        val requestBodyJson = Gson().toJson(childModel)
        val requestBody =
            requestBodyJson.toRequestBody(
                appJson.toMediaTypeOrNull()
            )

        when {
            // Each call launches its own coroutine, so two quick calls send two requests;
            // viewModelScope cancels any that are still pending when the view model is cleared.
            isNetworkAvailableNow() -> viewModelScope.launch {
                addChildRequest(requestBody, this@ChildViewModel)
            }

            else -> {
                _successAddChildResponse.postValue(ApiResult.Error(Exception(noConnection)))
            }
        }
    }

    /**
     * Same flow as AddChild but also passes accNo to the request helper; results and offline
     * errors land in the same _successAddChildResponse.
     */
    fun MainAddChild(
        childModel: AddChildRequestModel,
        accNo: String
    ) {
        val requestBodyJson = Gson().toJson(childModel)
        val requestBody =
            requestBodyJson.toRequestBody(
                appJson.toMediaTypeOrNull()
            )

        when {
            isNetworkAvailableNow() -> viewModelScope.launch {
                mainAddChildRequest(accNo, requestBody, this@ChildViewModel)
            }

            else -> _successAddChildResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }

    /**
     * The offline error goes to _cardAddResponse, so screens watching cardAddResponse see the
     * no-connection failure for this save.
     */
    fun SaveAddress(childModel: CardChildRequest) {
        val requestBodyJson = Gson().toJson(childModel)
        val requestBody =
            requestBodyJson.toRequestBody(
                appJson.toMediaTypeOrNull()
            )

        when {
            isNetworkAvailableNow() -> viewModelScope.launch {
                saveAddress(requestBody)
            }

            else -> _cardAddResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }

    /**
     * The call inside the coroutine takes a RequestBody, so overload resolution sends it to a
     * different childSuccess rather than back into this method; the offline error is posted to
     * _addChildResponse.
     */
    fun childSuccess(childModel: AddChildRequestModel) {
        val requestBodyJson = Gson().toJson(childModel)
        val requestBody =
            requestBodyJson.toRequestBody(
                appJson.toMediaTypeOrNull()
            )

        when {
            isNetworkAvailableNow() -> viewModelScope.launch {
                childSuccess(requestBody)
            }

            else -> _addChildResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }

    /**
     * Offline, this returns without posting anything, so an observer of accountlistResponse gets
     * no value in that case.
     */
    fun fetchAccountList() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                // apply makes createService and createCall resolve against
                // NetworkManager.instance, and the same instance is also handed to the callback.
                NetworkManager.instance.apply {
                    val endpointUrl = Constants.get_account_list()
                    val method = HttpMethod.GET.toString()

                    // This GET sends four headers, including X_APP_KEYWORD; several fetchers below
                    // leave that header out.
                    val headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to
                                Constants.Companion.Header.CONTENT_TYPE_JSON.value,

                        Constants.Companion.Header.ACCEPT_JSON.key to
                                Constants.Companion.Header.ACCEPT_JSON.value,

                        Constants.Companion.Header.X_APP_KEYWORD.key to
                                Constants.Companion.Header.X_APP_KEYWORD.value,

                        Constants.Companion.Header.COOKIE.key to
                                Constants.Companion.Header.COOKIE.value
                    )


                    // A GET with an empty map and a null final argument, so no request body is
                    // attached.
                    val httpCall = createCall(
                        createService(),
                        endpointUrl,
                        method,
                        headers,
                        emptyMap(),
                        null
                    )
                    // enqueue returns immediately and the response arrives later in the callback,
                    // so this coroutine ends before any result exists; the callback gets the
                    // endpoint, the manager and this view model.
                    httpCall.enqueue(
                        FetchAccountListCallback(endpointUrl, NetworkManager.instance, this@ChildViewModel)
                    )
                }
            }
        }
    }

    fun fetchAddress(cifId: String) {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                fetchAddressCoroutine(cifId)
            }
        }
    }


    /**
     * Launches straight away with the three-header GET, without the isNetworkAvailableNow check
     * that wraps the other fetchers.
     */
    fun fetchCardPhysical() {
        viewModelScope.launch {
            NetworkManager.instance.apply {
                val endpointUrl = Constants.get_card_physical()
                val method = HttpMethod.GET.toString()

                val headers = mapOf(
                    Constants.Companion.Header.CONTENT_TYPE_JSON.key to
                            Constants.Companion.Header.CONTENT_TYPE_JSON.value,

                    Constants.Companion.Header.ACCEPT_JSON.key to
                            Constants.Companion.Header.ACCEPT_JSON.value,

                    Constants.Companion.Header.COOKIE.key to
                            Constants.Companion.Header.COOKIE.value
                )

                val httpCall = createCall(
                    createService(),
                    endpointUrl,
                    method,
                    headers,
                    emptyMap(),
                    null
                )
                httpCall.enqueue(
                    FetchCardPhysicalCallback(
                        endpointUrl,
                        NetworkManager.instance,
                        this@ChildViewModel
                    )
                )
            }
        }
    }

    /**
     * Same three-header GET shape as fetchCardPhysical but on the virtual-card endpoint with its
     * own callback; when offline it posts nothing.
     */
    fun fetchCardVirtual() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                NetworkManager.instance.apply {
                    val endpointUrl = Constants.get_card_virtual()
                    val method = HttpMethod.GET.toString()

                    val headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to
                                Constants.Companion.Header.CONTENT_TYPE_JSON.value,

                        Constants.Companion.Header.ACCEPT_JSON.key to
                                Constants.Companion.Header.ACCEPT_JSON.value,

                        Constants.Companion.Header.COOKIE.key to
                                Constants.Companion.Header.COOKIE.value
                    )

                    val httpCall = createCall(
                        createService(),
                        endpointUrl,
                        method,
                        headers,
                        emptyMap(),
                        null
                    )
                    httpCall.enqueue(
                        FetchCardVirtualCallback(endpointUrl, NetworkManager.instance, this@ChildViewModel)
                    )
                }
            }
        }
    }

    /**
     * Uses the same get_child_card_list endpoint as fetchChildCardList, but sends no X_APP_KEYWORD
     * header and hands the response to ChildCardCallback instead of ChildCardListCallback.
     */
    fun fetchChildCard() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                NetworkManager.instance.apply {
                    val endpointUrl = Constants.get_child_card_list()
                    val method = HttpMethod.GET.toString()

                    val headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to
                                Constants.Companion.Header.CONTENT_TYPE_JSON.value,

                        Constants.Companion.Header.ACCEPT_JSON.key to
                                Constants.Companion.Header.ACCEPT_JSON.value,

                        Constants.Companion.Header.COOKIE.key to
                                Constants.Companion.Header.COOKIE.value
                    )

                    val httpCall = createCall(
                        createService(),
                        endpointUrl,
                        method,
                        headers,
                        emptyMap(),
                        null
                    )
                    httpCall.enqueue(
                        ChildCardCallback(endpointUrl, NetworkManager.instance, this@ChildViewModel)
                    )
                }
            }
        }
    }

    fun fetchChildCardList() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                NetworkManager.instance.apply {
                    val endpointUrl = Constants.get_child_card_list()
                    val method = HttpMethod.GET.toString()

                    val headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to
                                Constants.Companion.Header.CONTENT_TYPE_JSON.value,

                        Constants.Companion.Header.ACCEPT_JSON.key to
                                Constants.Companion.Header.ACCEPT_JSON.value,

                        Constants.Companion.Header.X_APP_KEYWORD.key to
                                Constants.Companion.Header.X_APP_KEYWORD.value,

                        Constants.Companion.Header.COOKIE.key to
                                Constants.Companion.Header.COOKIE.value
                    )

                    val httpCall = createCall(
                        createService(),
                        endpointUrl,
                        method,
                        headers,
                        emptyMap(),
                        null
                    )
                    httpCall.enqueue(
                        ChildCardListCallback(endpointUrl, NetworkManager.instance, this@ChildViewModel)
                    )
                }
            }
        }
    }


    /**
     * request is taken as ready JSON text and wrapped unchanged, unlike the other posts, which run
     * a model through Gson first.
     */
    fun fetchChildLinkCard(
        childCif: String,
        request: String
    ) {
        val requestBody = request.toRequestBody(appJson.toMediaTypeOrNull())
        when {
            isNetworkAvailableNow() -> viewModelScope.launch {
                fetchChildLinkCardRequest(childCif, requestBody)
            }

            else -> {
                _prePaidCardLinkResponse.postValue(ApiResult.Error(Exception(noConnection)))
            }
        }
    }

    /**
     * Unlike the other GET fetchers, this one reports both offline and failed-setup cases through
     * _dependentResponse.
     */
    fun fetchDependents() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                try {
                    NetworkManager.instance.apply {
                        val endpointUrl = Constants.get_dependents()
                        val method = HttpMethod.GET.toString()

                        val headers = mapOf(
                            Constants.Companion.Header.CONTENT_TYPE_JSON.key to
                                    Constants.Companion.Header.CONTENT_TYPE_JSON.value,

                            Constants.Companion.Header.ACCEPT_JSON.key to
                                    Constants.Companion.Header.ACCEPT_JSON.value,

                            Constants.Companion.Header.COOKIE.key to
                                    Constants.Companion.Header.COOKIE.value
                        )


                        val httpCall = createCall(
                            createService(),
                            endpointUrl,
                            method,
                            headers,
                            emptyMap(),
                            null
                        )
                        httpCall.enqueue(
                            ChildViewModelDependentsCallback(endpointUrl, NetworkManager.instance, this@ChildViewModel)
                        )
                    }

                } catch (e: Exception) {
                    Log.e("Network", "Error during API call: ${e.message}")
                    _dependentResponse.postValue(ApiResult.Error(e))
                }
            }
        }else {
            _dependentResponse.postValue(ApiResult.Error(Exception(noConnection)))
        }
    }


    /**
     * Gson encodes a bare String as a JSON string literal, so a cif of 123 becomes a body with the
     * quoted text "123". Both cif and the body go to FetchPrePaidCardListAction, which is then
     * invoked.
     */
    fun fetchPrePaidCardList(cif: String) {
        val requestBodyJson = Gson().toJson(cif)
        val requestBody =
            requestBodyJson.toRequestBody(
                appJson.toMediaTypeOrNull()
            )

        when {
            isNetworkAvailableNow() -> viewModelScope.launch {
                FetchPrePaidCardListAction(cif, requestBody, this@ChildViewModel)()
            }

            else -> {
                _prePaidCardListResponse.postValue(ApiResult.Error(Exception(noConnection)))
            }
        }
    }
    /**
     * The endpoint comes from the ApiEndpoint entry's url rather than from one of the Constants
     * get_ functions used by the other fetchers.
     */
    fun fetchReportCode() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                NetworkManager.instance.apply {
                    val endpointUrl = Constants.Companion.ApiEndpoint.GET_REPORT_CODE_IDTYPE.url
                    val method = HttpMethod.GET.toString()

                    val headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to
                                Constants.Companion.Header.CONTENT_TYPE_JSON.value,

                        Constants.Companion.Header.ACCEPT_JSON.key to
                                Constants.Companion.Header.ACCEPT_JSON.value,

                        Constants.Companion.Header.X_APP_KEYWORD.key to
                                Constants.Companion.Header.X_APP_KEYWORD.value,

                        Constants.Companion.Header.COOKIE.key to
                                Constants.Companion.Header.COOKIE.value
                    )

                    val httpCall = createCall(
                        createService(),
                        endpointUrl,
                        method,
                        headers,
                        emptyMap(),
                        null
                    )
                    httpCall.enqueue(
                        ReportCodeCallback(endpointUrl, NetworkManager.instance, this@ChildViewModel)
                    )
                }
            }
        }
    }


    /**
     * Each read-only getter returns the same object as its underscored field, so values posted to
     * the field are what observers of the getter receive.
     */
    val successAddChildResponse: LiveData<ApiResult<SuccessAddChildModel?>>
        get() = _successAddChildResponse

    val reportCodeResponse: LiveData<ApiResult<ReportCode?>>
        get() = _reportCodeResponse

    val addChildResponse: LiveData<ApiResult<AccountsResponse?>>
        get() = _addChildResponse

    val accountlistResponse: LiveData<ApiResult<AccountList?>>
        get() = _accountlistResponse

    val cardlistResponse: LiveData<ApiResult<ChildCradList?>>
        get() = _cardlistResponse

    val prePaidCardListResponse: LiveData<ApiResult<PrePaidCardListResponse?>>
        get() = _prePaidCardListResponse

    val prePaidCardLinkResponse: LiveData<ApiResult<PrePaidLinkCardResponse?>>
        get() = _prePaidCardLinkResponse

    val cardAddResponse: LiveData<ApiResult<ChildCard?>>
        get() = _cardAddResponse

    val cardTypeResponse: LiveData<ApiResult<ChildPhysicalCardList?>>
        get() = _cardTypeResponse

    val cardTypeVirtualResponse: LiveData<ApiResult<ChildPhysicalCardList?>>
        get() = _cardTypeVirtualResponse

    val cardResponse: LiveData<ApiResult<ChildCard?>>
        get() = _cardResponse

    val cardRResponse: LiveData<ApiResult<ChildCard?>>
        get() = _cardRResponse

    /**
     * A four-header GET on the child profile address endpoint; when offline it returns without
     * posting to _childAddressResponse.
     */
    fun getChildAddress() {
        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
                NetworkManager.instance.apply {
                    val endpointUrl = Constants.get_child_profile_address()
                    val method = HttpMethod.GET.toString()

                    val headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to
                                Constants.Companion.Header.CONTENT_TYPE_JSON.value,

                        Constants.Companion.Header.ACCEPT_JSON.key to
                                Constants.Companion.Header.ACCEPT_JSON.value,

                        Constants.Companion.Header.X_APP_KEYWORD.key to
                                Constants.Companion.Header.X_APP_KEYWORD.value,

                        Constants.Companion.Header.COOKIE.key to
                                Constants.Companion.Header.COOKIE.value
                    )

                    val httpCall = createCall(
                        createService(),
                        endpointUrl,
                        method,
                        headers,
                        emptyMap(),
                        null
                    )
                    httpCall.enqueue(
                        GetChildAddressCallback(endpointUrl, NetworkManager.instance, this@ChildViewModel)
                    )
                }
            }
        }
    }

    val childAddressResponse: LiveData<ApiResult<ChildAddressProfile?>>
        get() = _childAddressResponse

    val editchildAddressResponse: LiveData<ApiResult<AddressResponseModel?>>
        get() = _editchildAddressResponse

    /**
     * Offline, the request is dropped silently, and editchildAddressResponse receives nothing for
     * that attempt.
     */
    fun postEditAddress(addressRequest: AddressRequestModel) {
        val requestBodyJson = Gson().toJson(addressRequest)
        val requestBody =
            requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        if (isNetworkAvailableNow()) {
            viewModelScope.launch {
               postEditAddressRequest(requestBody,this@ChildViewModel)
            }
        }
    }

    /** The address form's fields (SaveAddress) as the edited-address request, with the card holder name CustomizeCard took. */
    fun editChildAddress(
        addressLine1: String, addressLine2: String, city: String, country: String, postalCode: String,
        customerId: String, customerName: String, emailId: String, gender: String, mobileNo: String,
        userType: String, dob: String, profileImage: String, kycImages: String, id: String, deviceId: String
    ) = postEditAddress(
        AddressRequestModel(
            cardHolderName = Constants.cardHolderName,
            profile = ProfileOfChild(customerId, customerName, emailId, mobileNo, gender,
                ChildrenAddress(addressLine1, addressLine2, city, country, postalCode))
        )
    )

    val uploadChildCardImageResponse: LiveData<ApiResult<UploadChildCardImageResponse?>> get() = _uploadChildCardImageResponse
    val addressResponse: LiveData<ApiResult<ChildCard?>> get() = _addressResponse
    val networkMessage: LiveData<String?>
        get() = _networkMessage

    /**
     * Writing value on a StateFlow emits only when the new value differs from the current one, so
     * setting the same flag twice notifies collectors once.
     */
    fun setIsParent(isParentValue: Boolean?) {
        _isParent.value = isParentValue
    }

    /**
     * Starts as null, so collectors can tell an unset state apart from true or false.
     */
    private val _isParent = MutableStateFlow<Boolean?>(null)
     val  isParent:StateFlow<Boolean?> = _isParent
    /**
     * Offline, no upload is started and nothing is posted.
     */
    fun uploadImage(base64Image: String) {
        if (isNetworkAvailableNow()) {
            val mediaTypeJson =appJson.toMediaTypeOrNull()
            val jsonBody= Gson().toJson(base64Image)
             jsonBody.toRequestBody(mediaTypeJson)
            // Runs on kotlinx.coroutines.Dispatchers.IO rather than viewModelScope's default main
            // dispatcher, since the whole base64 image is handled in this coroutine.
            viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                UploadImageBlock(base64Image,this@ChildViewModel).upload()
            }
        }
    }

    /**
     * Same pattern as uploadImage but with UploadChildCardImageBlock; the base64 string is passed
     * through as is.
     */
    fun uploadChildCardImage(base64Image: String) {
        if (isNetworkAvailableNow()) {

            viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
              UploadChildCardImageBlock(base64Image, this@ChildViewModel).upload()
            }
        }
    }
    val dependentResponse: LiveData<ApiResult<Dependents?>> get() = _dependentResponse


    /**
     * Internal, so any code in this module that holds the view model can route a result into one
     * of the MutableLiveData fields above. postValue is usable from any thread, and when several
     * posts land before the main thread runs, observers see only the last.
     */
    internal fun <T> handleApiResult(
        result: ApiResult<T>,
        liveData: MutableLiveData<ApiResult<T?>>
    ) {
        when (result) {
            is ApiResult.Success -> {
                // The success message embeds the payload's toString, so networkMessage also
                // changes on every successful result.
                _networkMessage.postValue("Sync Success: ${result.data}")
                // For a null payload, toString gives the text null, which is not empty, so the
                // condition holds and observers receive null itself instead of a Success; any
                // non-null payload is posted as the original Success.
                if (result.data == null && result.data.toString().isNotEmpty()) {
                    liveData.postValue(null)
                } else {
                    liveData.postValue(result)
                }
            }

            is ApiResult.Error -> {
                // Matches the exception message exactly: a message of 404 becomes the Not Found
                // text, a message of timeout becomes Error: timeout, and a null message becomes
                // Error: Unknown error occurred.
                val errorMessage = when (result.exception.message) {
                    "401" -> "Unauthorized: Please login again."
                    "404" -> "Not Found: The requested resource is not available."
                    "500" -> "Internal Server Error: Please try again later."
                    "403" -> "Forbidden: Access is denied."
                    "400" -> "Bad Request: Please check your input."
                    else -> "Error: ${result.exception.message ?: "Unknown error occurred."}"
                }

                // The same text goes to networkMessage and, inside a new Exception, to the target
                // LiveData, so observers get the mapped text but not the original exception type
                // or stack trace.
                _networkMessage.postValue(errorMessage)
                liveData.postValue(ApiResult.Error(Exception(errorMessage)))
            }

            ApiResult.Loading -> TODO()
        }
    }
    /**
     * Declared as an extension inside the companion, so it can reach the private _networkMessage
     * of the instance passed to it.
     */
    companion object {
        private fun ChildViewModel.onNetworkStateChanged(isAvailable: Boolean) {
            // Only a loss of connection posts a message; a restored connection leaves
            // networkMessage as it was.
            if (!isAvailable) {
                this._networkMessage.postValue("Network connection lost")
            }
        }
    }
    /**
     * Must stay above the init block, since initializers and init blocks run in textual order;
     * placed after it, observeForever would receive a null observer.
     */
    private val networkObserver = Observer<Boolean> { onNetworkStateChanged(it) }

    init {
        // observeForever needs no LifecycleOwner, so the observer stays registered until
        // onCleared removes it.
        this.isNetworkAvailable.observeForever(networkObserver)
    }

    /**
     * Removing the observer before super.onCleared ends the registration made in init; otherwise
     * the monitor would keep calling into this view model after it is cleared.
     */
    override fun onCleared() {
        this.isNetworkAvailable.removeObserver(networkObserver)
        super.onCleared()
    }

    /**
     * Asks the monitor for the connection state at the moment of the call rather than reading the
     * last LiveData value; every request method checks once, before it launches.
     */
    fun isNetworkAvailableNow(): Boolean = networkMonitor.isNetworkAvailableNow()

}
