package com.solravia.parentmodule.ViewModel.Settings

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.getApiResponseFromDataStore
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Constants.Companion.Header
import com.solravia.parentmodule.Constants.Companion.SettingsApiEndpoint
import com.solravia.parentmodule.Constants.UrlBuilder
import com.solravia.parentmodule.Model.Children
import com.solravia.parentmodule.Model.settingsModel.listOfNotificationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Exposes notification, pending-notification and profile results as ApiResult values; network
 * results are delivered through handleApiResult and cached profile data through postValue.
 */
class settingsViewModel : ViewModel() {




    /**
     * Requests notifications for Constants.parentId; every outcome ends up in
     * _notificationResponse.
     */
    fun fetchNotifications(appID: String, appKey: String) {
        _profileResponse.value = ApiResult.Loading

        // The request runs after enqueue returns, so this try only covers building the call;
        // response handling happens in the callback.
        viewModelScope.launch {
            try {
                val videoId = UrlBuilder.getNotificationDetails(Constants.parentId)
                val networkManager = NetworkManager.instance
                val method = SettingsApiEndpoint.GET_NOTIFICATION_RESPONSE.method.toString()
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
                        // Endpoints containing this promotions fragment are read into a string
                        // first, so an empty body becomes its own error instead of reaching Gson.
                        val result: ApiResult<listOfNotificationModel> = if (videoId.contains("promotions?category_id=2")){
                            Log.e("bigres","here")
                            if (response.isSuccessful) {
                                response.body()?.let { body ->
                                    try {
                                        val buffer = body.source().buffer
                                        val output = StringBuilder()
                                        while (!buffer.exhausted()) {
                                            output.append(buffer.readString(2048, Charsets.UTF_8))
                                        }
                                        val responseBody= output.toString()
                                        // A blank body yields "Response body is empty" rather than
                                        // a null parse result.
                                        if (responseBody.isNotEmpty()) {
                                            // The anonymous TypeToken subclass keeps the generic
                                            // type at runtime so Gson can build
                                            // listOfNotificationModel.
                                            val type1 = object : TypeToken<listOfNotificationModel>() {}.type
                                            val videoDetailsResponse = Gson()
                                                .fromJson<listOfNotificationModel?>(responseBody, type1)
                                            // Headers are parsed only after the body parsed
                                            // successfully; error and empty responses skip
                                            // parseHeader.
                                            networkManager.parseHeader(response)
                                            ApiResult.Success(videoDetailsResponse)
                                        } else {
                                            ApiResult.Error(Exception("Response body is empty"))
                                        }
                                    } catch (e: Exception) {
                                        Log.e("Error", "Exception while reading response: ${e.message}", e)
                                        // Read and parse failures are both reported as "Parsing
                                        // error", with the cause only in the log.
                                        ApiResult.Error(Exception("Parsing error: ${e.message}"))
                                    }
                                } ?: ApiResult.Error(Exception("Response body is null"))
                            } else {
                                // Non-2xx status: the error carries the HTTP status message, not
                                // the status code or error body.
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
                        // Both branches produce a single ApiResult, so the notification LiveData
                        // receives exactly one result per response.
                        handleApiResult(result, _notificationResponse)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {


                        // Transport failures such as timeouts, no connection or cancellation pass
                        // the original Throwable through unwrapped.
                        handleApiResult(ApiResult.Error(t), _notificationResponse)
                    }
                })
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                // Reached only when building the service or call throws; viewModelScope runs on
                // the main thread, so value can be set directly.
                _notificationResponse.value = ApiResult.Error(e)
            }
        }
    }
    /**
     * Same flow as fetchNotifications, but targets the given inboxId and reports to
     * _notificationPendingResponse.
     */
    fun fetchPendingNotifications(inboxId:String,appID: String, appKey: String) {
        _profileResponse.value = ApiResult.Loading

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
                        // Same promotions check as in fetchNotifications; other endpoints take the
                        // streaming branch.
                        val result: ApiResult<listOfNotificationModel> = if (videoId.contains("promotions?category_id=2")){
                            Log.e("bigres","here")
                            if (response.isSuccessful) {
                                response.body()?.let { body ->
                                    try {
                                        val buffer = body.source().buffer
                                        val output = StringBuilder()
                                        while (!buffer.exhausted()) {
                                            output.append(buffer.readString(2048, Charsets.UTF_8))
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
                        // Results here go to _notificationPendingResponse, kept separate from the
                        // plain notification results.
                        handleApiResult(result, _notificationPendingResponse)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {


                        handleApiResult(ApiResult.Error(t), _notificationPendingResponse)
                    }
                })
            } catch (e: Exception) {
                Log.e("Network", "Error during API call: ${e.message}")
                _notificationPendingResponse.value = ApiResult.Error(e)
            }
        }
    }


    /**
     * Loads the profile cached under the "profile" key in DataStore; no network request is made.
     */
    fun fetchProfile() {
        viewModelScope.launch {
            // DataStore reading and JSON parsing happen on the IO dispatcher, so results are
            // delivered with postValue rather than value.
            withContext(Dispatchers.IO) {
                val parentProfileResponse = getApiResponseFromDataStore(context, "profile")
                // A null result means nothing is stored under "profile" and becomes an Error.
                if (parentProfileResponse != null) {

                    val addChildrenResponse = Gson().fromJson(parentProfileResponse, Children::class.java)
                    _profileResponse.postValue(ApiResult.Success(addChildrenResponse))

                } else {
                    _profileResponse.postValue(ApiResult.Error(Exception("No data found in DataStore")))
                }
            }
        }


    }



}
