/*
 * Holds LiveData for several API results and starts the network calls that fill them. Each fetch
 * method launches on viewModelScope and builds a call through the NetworkManager singleton. It
 * enqueues that call with a callback object that reports back through handleApiResult. The mutable
 * holders are internal so those callbacks can reach them, while the UI reads only the public
 * LiveData views. handleApiResult is the one shared funnel: successes pass through unchanged and
 * errors are rebuilt with user-facing text.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Constants.Companion.Header
import com.solravia.parentmodule.Model.LimitsandPending.ApiResponse
import com.solravia.parentmodule.Model.LimitsandPending.ChildList
import com.solravia.parentmodule.Model.LimitsandPending.PrepaidTopupResponse
import com.solravia.parentmodule.Model.LimitsandPending.TaskModel
import com.solravia.parentmodule.Model.LimitsandPending.ProfileModel.GetProfileResponse
import com.solravia.parentmodule.Model.LimitsandPending.ProfileModel.UploadImageResponse

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Keeps no request state between calls; each fetch builds a new call and a new callback.
 */
class TransactionViewModel : ViewModel() {
    /**
     * Filled by EarningsCallback from fetchEarnings.
     */
    internal val _earningsResponse = MutableLiveData<ApiResult<ApiResponse>>()
    internal val _prepaidApproveTaskResponse = MutableLiveData<ApiResult<PrepaidTopupResponse>>()
    /**
     * Filled by ChildListCallback.
     */
    internal val _childList = MutableLiveData<ApiResult<ChildList>>()
    internal val _removeTask = MutableLiveData<ApiResult<TaskModel>>()
    internal val _apiResponse = MutableLiveData<ApiResult<TaskModel>>()
    internal val _getProfileResponse = MutableLiveData<ApiResult<GetProfileResponse>>()
    /**
     * The payload type is nullable, so a Success here may carry null.
     */
    internal val _uploadImageResponse = MutableLiveData<ApiResult<UploadImageResponse?>>()

    /**
     * Read-only view of the profile result for observers.
     */
    val getProfileResponse: LiveData<ApiResult<GetProfileResponse>>
        get() = _getProfileResponse

    val uploadImageResponse: LiveData<ApiResult<UploadImageResponse?>>
        get() = _uploadImageResponse

    /**
     * Posts a result to its LiveData; an error goes on with a user-facing message in place of the
     * original exception.
     */
    internal fun <T> handleApiResult(apiResult: ApiResult<T>, liveData: MutableLiveData<ApiResult<T>>) {
        // Uses postValue, so callbacks may call this from any thread; values posted close together
        // may merge, leaving observers the last one.
        when (apiResult) {
            is ApiResult.Success -> liveData.postValue(apiResult)
            is ApiResult.Error -> {
                val errorMessage = apiResult.exception.message
                // Matches the whole message exactly: a message of "401" becomes "Unauthorized:
                // Please login again.", but "HTTP 401" falls to else and becomes "Error: HTTP
                // 401". A null message gives "Error: Unknown error occurred.".
                val errorMessageForUser = when (errorMessage) {
                    "400" -> "Bad Request: Please check your input."
                    "401" -> "Unauthorized: Please login again."
                    "403" -> "Forbidden: Access is denied."
                    "404" -> "Not Found: The requested resource is not available."
                    "500" -> "Internal Server Error: Please try again later."
                    else -> "Error: ${errorMessage ?: "Unknown error occurred."}"
                }
                // Only the message text is kept, so the original exception type and stack trace
                // are lost to observers.
                liveData.postValue(ApiResult.Error(Exception(errorMessageForUser)))
            }
            // Passing Loading throws.
            ApiResult.Loading -> {
                throw NotImplementedError()
            }
        }
    }

    /* Profile photo and nickname upload: an empty image keeps the photo, unless removePhoto */
    fun uploadProfilePhoto(uuid: String, profileImage: String, nickName: String, removePhoto: Boolean) {
        // Nothing here suspends; the coroutine only builds the call and enqueues it, and the
        // response arrives later on the callback.
        viewModelScope.launch {
            try {
                val networkManager = NetworkManager.getInstance()
                // UploadProfilePhotoCallback puts the manager back on BASE_URL.
                networkManager.switchUrl(Constants.BASE_AUTH_URL)
                val endpoint = Constants.uploadProfilePhoto(uuid)
                val headers = mapOf(
                    Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
                    Header.ACCEPT_JSON.key to Header.ACCEPT_JSON.value,
                    Header.COOKIE.key to Header.COOKIE.value,
                )
                // mapOf keeps insertion order, so the JSON looks like
                // {"profileImage":"…","nickName":"…","removePhoto":false}, and Gson writes the
                // Boolean as a JSON boolean.
                val json = Gson().toJson(
                    mapOf("profileImage" to profileImage, "nickName" to nickName, "removePhoto" to removePhoto)
                )
                val request = networkManager.createCall(
                    apiService = networkManager.createService(),
                    endpoint = endpoint,
                    requestType = HttpMethod.POST.toString(),
                    headers = headers,
                    params = emptyMap(),
                    body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                )
                // Unlike the other callbacks, this one gets no endpoint string.
                request.enqueue(UploadProfilePhotoCallback(networkManager, this@TransactionViewModel))
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                // Sets value directly, which viewModelScope's main dispatcher allows, and skips
                // handleApiResult, so this message reaches observers unchanged.
                _uploadImageResponse.value = ApiResult.Error(e)
            }
        }
    }

    /* Pending Tasks Api Call */
    fun fetchEarnings( status :String,child:String) {
        // Both arguments are inserted into the endpoint by Constants.get_task_per_child_status.
        viewModelScope.launch {
            try {
                // Get singleton instance of NetworkManager
                val networkManager = NetworkManager.getInstance()

                // Build endpoint for tasks status
                val endpoint = Constants.get_task_per_child_status(status,child)
                // The HttpMethod name is passed as text for createCall to match.
                val method = HttpMethod.GET.toString()

                val headers = mapOf(
                    Header.CONTENT_TYPE_JSON.key to Header.CONTENT_TYPE_JSON.value,
                    Header.ACCEPT_JSON.key to Header.ACCEPT_JSON.value,
                    Header.COOKIE.key to Header.COOKIE.value,
                )

                val body = emptyMap<String, String>()  // Empty body for GET request

                // Create Retrofit service using NetworkManager
                val retrofitService = networkManager.createService()

                // Passes an empty parameter map and a null body; createCall receives the endpoint
                // already built with its path values.
                val request = networkManager.createCall(
                    apiService = retrofitService,
                    endpoint = endpoint,
                    requestType = method,
                    headers = headers,
                    params = body,
                    body = null  // No request body for this call
                )

                // Enqueue the request in a background thread
                request.enqueue(EarningsCallback(endpoint, networkManager, this@TransactionViewModel))
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                // Errors raised while building the call skip handleApiResult and keep their raw
                // message, unlike errors from EarningsCallback.
                _earningsResponse.value = ApiResult.Error(e)
            }
        }
    }

}
