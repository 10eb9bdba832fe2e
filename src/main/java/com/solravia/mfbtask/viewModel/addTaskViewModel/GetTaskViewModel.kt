/*
 * Holds the task screen's network state and runs five backend calls: loading the task list,
 * creating a task, confirming a created task, uploading a task image and reading the available
 * balance. Each public call checks connectivity and shows a toast when offline. Otherwise it
 * builds headers and a body, passes them to the shared NetworkManager and enqueues a Retrofit
 * callback that parses the JSON body with Gson. Every outcome inside those callbacks goes through
 * handleApiResult, which posts the typed result to that call's own LiveData and a status text to
 * the shared networkMessage. A NetworkMonitor LiveData is observed from init until onCleared, so a
 * lost connection also reaches networkMessage.
 */
package com.solravia.mfbtask.viewModel.addTaskViewModel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mdbcommon.apihandler.NetworkMonitor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.corenetwork.AppCookieStore
import com.solravia.mfbtask.Constants
import com.solravia.mfbtask.model.addTask.AvailableBalance
import com.solravia.mfbtask.model.addTask.Task
import com.solravia.mfbtask.model.requestModel.addTask.ConfirmCreateTaskRequest
import com.solravia.mfbtask.model.requestModel.addTask.CreateTaskRequest
import com.solravia.mfbtask.model.responseModel.addTask.ConfirmCreateTaskResponse
import com.solravia.mfbtask.model.responseModel.addTask.CreateTaskResponse
import com.solravia.mfbtask.model.responseModel.addTask.UploadImageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream

/**
 * Results are kept per call, so observers of one call never see another call's result; only
 * networkMessage is shared by all of them.
 */
class GetTaskViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Public and mutable, so outside code can post to it too; apiResponse below exposes the same
     * object read-only. It receives the parsed task list or a mapped error from getTask.
     */
    val _apiResponse = MutableLiveData<ApiResult<List<Task>>>() // Live data for API Result
    /**
     * Fed only by createTask and read through getCreateTaskResponse.
     */
    private val createTaskResponse = MutableLiveData<ApiResult<CreateTaskResponse>>() // Live data for API Result
    /**
     * Fed only by uploadImage. Exceptions thrown while preparing the upload are only logged and
     * never reach it, but an unsupported HTTP method is posted here as an error.
     */
    private val uploadImageResponse = MutableLiveData<ApiResult<UploadImageResponse>>() // Live data for API Result
    /**
     * Public and mutable like _apiResponse; getConfirmCreateTaskResponse exposes the same object
     * read-only.
     */
    val confirmCreateTaskResponse = MutableLiveData<ApiResult<ConfirmCreateTaskResponse>>() // Live data for API Result
    /**
     * In this class it is only ever cleared by onDialogShown; no method here posts a message to
     * it.
     */
    private val _dialogMessage = MutableLiveData<String>()
    /**
     * Besides handleApiResult, fetchAvailableBalance posts raw exceptions here directly when
     * building or enqueuing the call throws, so those errors skip the status-code mapping.
     */
    private val _availableBalanceResponse = MutableLiveData<ApiResult<AvailableBalance>>()

    /**
     * Shared status channel: success text, mapped errors, the loading text and the lost-connection
     * notice all post here, so a later post replaces an earlier one. Because postValue delivers
     * only the latest pending value, several posts made before the main thread runs can collapse
     * into one.
     */
    private val _networkMessage = MutableLiveData<String>()
    val networkMessage: LiveData<String> = _networkMessage

    /**
     * The monitor is itself a LiveData<Boolean>, which is why it can be exposed directly as
     * isNetworkAvailable. Until it has a value, isNetworkAvailable.value is null, and createTask
     * treats that as offline.
     */
    private val networkMonitor = NetworkMonitor(application)
    val isNetworkAvailable: LiveData<Boolean> = networkMonitor

    /**
     * Reacts only to a drop: a true emission posts nothing, so regaining the connection leaves the
     * last message in place.
     */
    private val networkObserver = Observer<Boolean> { isConnected ->
        if (!isConnected) {
            _networkMessage.postValue("Network connection lost")
        }
    }

    /**
     * A ViewModel has no LifecycleOwner, so observeForever is used; the matching removeObserver in
     * onCleared detaches this observer once the ViewModel is cleared.
     */
    init {
        // Post a message when the network connection is lost
        isNetworkAvailable.observeForever(networkObserver)
    }

    override fun onCleared() {
        // Without this the monitor keeps a reference to the observer, and through it to this
        // ViewModel, and keeps posting to networkMessage.
        isNetworkAvailable.removeObserver(networkObserver)
        super.onCleared()
    }

    /**
     * Sends the decoded bytes as they are, labelled image/jpeg, using taskName unchanged as the
     * file name. Unlike createMultipartFromBase64New, it neither checks that the bytes form an
     * image nor shrinks them. Base64.decode throws IllegalArgumentException on malformed input,
     * and nothing here catches it.
     */
    private fun createMultipartFromBase64(base64Image: String, taskName: String): MultipartBody.Part {
        // Decode Base64 string to ByteArray
        val imageBytes = Base64.decode(base64Image, Base64.DEFAULT)

        // Create RequestBody from ByteArray (using image/jpeg as MIME type)
        val requestFile = imageBytes.toRequestBody("image/jpeg".toMediaTypeOrNull())

        // Create MultipartBody.Part from RequestBody
        return MultipartBody.Part.createFormData("taskImage", taskName, requestFile)
    }

    /**
     * Decodes the Base64 text into a bitmap, re-encodes it as JPEG within about 100 KB and returns
     * it under the form field taskImage. Spaces in the file name become hyphens and .jpg is
     * appended, so a task named Site visit 2 is sent as Site-visit-2.jpg. Bad Base64, or bytes
     * BitmapFactory cannot decode (it returns null, which fails when passed to compressBitmap),
     * all surface as IllegalArgumentException.
     */
    private fun createMultipartFromBase64New(base64Image: String, taskName: String): MultipartBody.Part {
        try {
            // Decode Base64 to byte array
            val imageBytes = Base64.decode(base64Image, Base64.DEFAULT)

            // Convert byte array to Bitmap
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

            // Compress the image to about 100KB
            val compressedImageBytes = compressBitmap(bitmap, 100)

            // Create RequestBody
            val requestFile = compressedImageBytes.toRequestBody("image/jpeg".toMediaTypeOrNull())

            // Return the multipart part
            return MultipartBody.Part.createFormData("taskImage", taskName.replace(" ", "-") + ".jpg", requestFile)
        } catch (e: Exception) {
            e.printStackTrace()
            // The original cause is printed above but not attached, so callers see only this fixed
            // message; in uploadImage it reaches the outer catch and is only logged.
            throw IllegalArgumentException("Invalid Base64 image")
        }
    }

    /**
     * Turns one ApiResult into LiveData posts. Errors are matched on the exact exception message,
     * so only a message that is a bare code such as 401 gets its specific text; a message like
     * Parsing error: ... or most Throwables from onFailure get the generic text. The observer then
     * receives a new Error carrying only that text, while the raw message goes only to the log.
     */
    private fun <T> handleApiResult(result: ApiResult<T>, liveData: MutableLiveData<ApiResult<T>>) {
        // postValue is used in every branch, so this works whichever thread runs the Retrofit
        // callback or the coroutine.
        when (result) {
            is ApiResult.Success -> {
                // The status text concatenates result.data, so observers of networkMessage see the
                // data's toString output.
                _networkMessage.postValue("Sync Success: " + result.data)
                liveData.postValue(result)
            }
            is ApiResult.Error -> {
                // Map the error code to a user-facing message
                val errorMessage = when (result.exception.message) {
                    "400" -> "Unable To Process Your Request"
                    "401" -> "Unauthorized: Please login again."
                    "403" -> "Forbidden: Access is denied."
                    "404" -> "Not Found: The requested resource is not available."
                    "500" -> "Internal Server Error: Please try again later."
                    else -> "An error occurred. Please try again later."
                }
                // Log the raw error message
                Log.e("API Error", result.exception.message ?: "Unknown error")
                // Publish the user-facing message
                _networkMessage.postValue(errorMessage)
                // Post the custom error with the understandable message to LiveData
                liveData.postValue(ApiResult.Error(Exception(errorMessage))) // Post the user-friendly message in the Error
            }

            // Loading only updates networkMessage and leaves the call's own LiveData at its
            // previous value; no method here passes Loading in.
            ApiResult.Loading -> {
                _networkMessage.postValue("Loading...")
            }
        }
    }

    /**
     * Uses the application context, so the toast needs no Activity; every offline branch in this
     * class ends here.
     */
    private fun showToast(message: String) {
        Toast.makeText(getApplication<Application>().applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Re-encodes as JPEG starting at quality 100 and drops 10 points per pass while the size in
     * whole kilobytes exceeds maxSizeKB, never going below quality 10. At most nine re-encodes
     * follow the first, so the result can still exceed the limit. The kilobyte count is truncated:
     * with maxSizeKB 100, 103,423 bytes counts as 100 KB and stops the loop, while 103,424 bytes
     * counts as 101 and continues.
     */
    fun compressBitmap(bitmap: Bitmap, maxSizeKB: Int): ByteArray {
        var quality = 100
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        var compressedBytes = outputStream.toByteArray()

        // Compress until the image size is below the desired max size
        while (compressedBytes.size / 1024 > maxSizeKB && quality > 10) {
            // Without the reset, each pass would append to the previous JPEG and the size check
            // would keep growing instead of shrinking.
            outputStream.reset() // Clear stream for reuse
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            compressedBytes = outputStream.toByteArray()
        }
        // Returns the bytes of the last encoding, which match the final quality tried.
        return compressedBytes
    }

    /**
     * Serializes the request with Gson into a JSON body before the connectivity check; the
     * response lands in confirmCreateTaskResponse.
     */
    fun confirmCreateTask(confirmTaskData: ConfirmCreateTaskRequest) {
        val gson = Gson()
        val json =  gson.toJson(confirmTaskData)

        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // Asks the monitor directly instead of reading isNetworkAvailable.value, so the check does
        // not depend on the monitor having emitted yet.
        if (isNetworkAvailableNow()) {
            // The coroutine only builds and enqueues the call. enqueue returns at once and the
            // result arrives later in the callback, so the coroutine finishes before the response
            // does.
            viewModelScope.launch(
                Dispatchers.IO
            ) {
                val networkService = NetworkManager.getInstance()

                // createCall receives the endpoint's method as a string plus JSON content-type and
                // accept headers; unlike createTask, no request-by header is sent.
                networkService.createCall(
                        apiService = networkService.createService(),
                        endpoint = Constants.Companion.ApiEndpoint.CONFIRM_TASK.url,
                        requestType = Constants.Companion.ApiEndpoint.CONFIRM_TASK.method.toString(),
                        headers = mapOf(
                            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value
                        ),
                        params = emptyMap(),
                        body = requestBody
                    ).enqueue(object : Callback<ResponseBody> {
                        // The Throwable's message is matched against the code list in
                        // handleApiResult; any other message gets the generic text.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            handleApiResult(ApiResult.Error(t), confirmCreateTaskResponse) // Handle API failure
                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            if (response.isSuccessful) {
                                // Headers are passed to parseHeader only for successful responses,
                                // and before the body is read.
                                networkService.parseHeader(response)
                                // The body stream is read once by Gson below; a 2xx response with
                                // no body is reported as an error, not a success.
                                val responseBody = response.body()
                                if (responseBody != null) {
                                    try {
                                        val gson = Gson()
                                        // The anonymous TypeToken subclass records the full target
                                        // type for Gson.
                                        val dataType = object :
                                            TypeToken<ConfirmCreateTaskResponse>() {}.type
                                        val data = gson.fromJson<ConfirmCreateTaskResponse>(
                                            responseBody.charStream(),
                                            dataType
                                        )
                                        handleApiResult(
                                            ApiResult.Success(data),
                                            confirmCreateTaskResponse
                                        ) // Success
                                    } catch (e: Exception) {
                                        // Malformed JSON or a type mismatch ends here; the Parsing
                                        // error prefix never equals a bare code, so
                                        // handleApiResult maps it to the generic message.
                                        handleApiResult(
                                            ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                            confirmCreateTaskResponse
                                        )
                                    }
                                } else {
                                    handleApiResult(
                                        ApiResult.Error(Exception("Response body is null")),
                                        confirmCreateTaskResponse
                                    )
                                }
                            } else {
                                // Handle error response based on status code
                                val statusCode = response.code()
                                val statusMessage = response.message()
                                // Non-2xx responses are turned into a message by NetworkManager
                                // from the code and reason phrase. handleApiResult then replaces
                                // it with its own text unless the message is exactly one of the
                                // listed codes.
                                val errorMessage = networkService.getErrorMessageForStatusCode(
                                    statusCode,
                                    statusMessage
                                ) // Use dynamic message
                                handleApiResult(
                                    ApiResult.Error(Exception(errorMessage)),
                                    confirmCreateTaskResponse
                                ) // Use dynamic message
                            }
                        }
                    })
            }
        } else {
            // Show a Toast message if there's no internet connection
            showToast("No internet connection")
        }
    }

    /**
     * Same flow as confirmCreateTask against CREATE_TASKS, posting to createTaskResponse, with
     * Constants.createrUserId added as the request-by header.
     */
    fun createTask(taskData: CreateTaskRequest) {
        val gson = Gson()
        val json =  gson.toJson(taskData)

        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // Reads the monitor's last emitted value instead of asking it now, so a null value before
        // any emission is treated as offline and shows the toast.
        if (isNetworkAvailable.value == true) {
            viewModelScope.launch(
                Dispatchers.IO
            ) {
                val networkService = NetworkManager.getInstance()

                // Constants.createrUserId is read when the call is built, so the header carries
                // whatever it holds at that moment.
                networkService.createCall(
                    apiService = networkService.createService(),
                    endpoint = Constants.Companion.ApiEndpoint.CREATE_TASKS.url,
                    requestType = Constants.Companion.ApiEndpoint.CREATE_TASKS.method.toString(),
                    headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                        Constants.Companion.Header.MX_REQUEST_BY.key to Constants.createrUserId
                    ),
                    params = emptyMap(),
                    body = requestBody
                ).enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        handleApiResult(ApiResult.Error(t), createTaskResponse) // Handle API failure
                    }

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        if (response.isSuccessful) {
                            networkService.parseHeader(response)
                            val responseBody = response.body()
                            if (responseBody != null) {
                                try {
                                    val gson = Gson()
                                    val dataType = object : TypeToken<CreateTaskResponse>() {}.type
                                    val data = gson.fromJson<CreateTaskResponse>(
                                        responseBody.charStream(), dataType)
                                    handleApiResult(ApiResult.Success(data), createTaskResponse) // Success
                                } catch (e: Exception) {
                                    handleApiResult(
                                        ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                        createTaskResponse
                                    )
                                }
                            } else {
                                handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    createTaskResponse
                                )
                            }
                        } else {
                            // Handle error response based on status code
                            val statusCode = response.code()
                            val statusMessage = response.message()
                            val errorMessage = networkService.getErrorMessageForStatusCode(
                                statusCode,
                                statusMessage
                            ) // Use dynamic message
                            handleApiResult(
                                ApiResult.Error(Exception(errorMessage)),
                                createTaskResponse
                            ) // Use dynamic message
                        }
                    }
                })
            }
        } else {
            // Show a Toast message if there's no internet connection
            showToast("No internet connection")
        }
    }

    /**
     * Sends a GET to Constants.availableBalance with the JSON and both app-keyword headers, and
     * posts the parsed AvailableBalance to _availableBalanceResponse.
     */
    fun fetchAvailableBalance() {
        if (isNetworkAvailableNow()) {
            // Runs on viewModelScope's main dispatcher instead of IO; the network work itself
            // happens inside enqueue, not in this coroutine.
            viewModelScope.launch {
                // Catches exceptions thrown while building or enqueuing the call; server responses
                // and transport failures still arrive through the callback.
                try {
                    val networkService = NetworkManager.getInstance()
                    networkService.createCall(
                         apiService = networkService.createService(),
                         endpoint = Constants.availableBalance,
                         requestType = HttpMethod.GET.toString(),
                         headers = mapOf(
                            Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                            Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                            Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
                            Constants.Companion.Header.X_APP_KEYWORD_FB.key to Constants.Companion.Header.X_APP_KEYWORD_FB.value
                         ),
                         params = emptyMap(),
                         body = null // No need for a body in GET requests
                      ).enqueue(object : Callback<ResponseBody> {
                          override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                              handleApiResult(ApiResult.Error(t), _availableBalanceResponse) // Handle API failure
                          }

                          override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                          ) {
                              if (response.isSuccessful) {
                                  networkService.parseHeader(response)
                                  val responseBody = response.body()
                                  if (responseBody != null) {
                                        try {
                                            val gson = Gson()
                                            val dataType = object : TypeToken<AvailableBalance>() {}.type
                                            val data = gson.fromJson<AvailableBalance>(
                                                responseBody.charStream(), dataType)
                                            handleApiResult(ApiResult.Success(data), _availableBalanceResponse) // Success
                                        } catch (e: Exception) {
                                            handleApiResult(
                                                ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                                _availableBalanceResponse
                                            )

                                        }
                                  } else {
                                      handleApiResult(
                                        ApiResult.Error(Exception("Response body is null")),
                                        _availableBalanceResponse
                                      )
                                  }
                              } else {
                                  // Handle error response based on status code
                                  val statusCode = response.code()
                                  val statusMessage = response.message()
                                  val errorMessage = networkService.getErrorMessageForStatusCode(
                                    statusCode,
                                    statusMessage
                                  ) // Use dynamic message
                                  handleApiResult(
                                    ApiResult.Error(Exception(errorMessage)),
                                    _availableBalanceResponse
                                  ) // Use dynamic message
                              }
                          }
                      })
                } catch (e: Exception) {
                    // Handle exceptions
                    Log.e("Network", "Error during API call: " + e.message)
                    // Posted directly, so this error skips handleApiResult: the raw exception
                    // reaches observers and networkMessage is not updated.
                    _availableBalanceResponse.postValue(ApiResult.Error(e)) // Notify exception
                }
            }
        } else {
            // Show a Toast message if there's no internet connection
            showToast("No internet connection")
        }
    }

    /**
     * Loads the task list with a GET that carries the creator id, app keyword, signature and
     * channel headers, and posts the parsed List<Task> to _apiResponse.
     */
    fun getTask() {
        if (isNetworkAvailableNow() == true) {

            // Prints only the header name, not its value, to standard output.
            println("Xrequesttt   ${Constants.Companion.Header.MX_REQUEST_BY.key}")
            viewModelScope.launch {

                val networkService = NetworkManager.getInstance()

                networkService.createCall(
                    apiService = networkService.createService(),
                    endpoint = Constants.Companion.ApiEndpoint.GET_TASK.url,
                    requestType = Constants.Companion.ApiEndpoint.GET_TASK.method.toString(),
                    headers = mapOf(
                        Constants.Companion.Header.CONTENT_TYPE_JSON.key to Constants.Companion.Header.CONTENT_TYPE_JSON.value,
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value,
                        Constants.Companion.Header.MX_REQUEST_BY.key to Constants.createrUserId,
                        Constants.Companion.Header.X_APP_KEYWORD.key to Constants.Companion.Header.X_APP_KEYWORD.value,
                        Constants.Companion.Header.X_REQUEST_SIGNATURE.key to Constants.Companion.Header.X_REQUEST_SIGNATURE.value,
                        Constants.Companion.Header.CHANNEL.key to Constants.Companion.Header.CHANNEL.value
                    ),
                    params = emptyMap(),
                    body = null // No request body
                ).enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        handleApiResult(ApiResult.Error(t),_apiResponse) // Handle API failure
                        _apiResponse.value
                    }

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        if (response.isSuccessful) {
                            networkService.parseHeader(response)
                            val responseBody = response.body()
                            if (responseBody != null) {
                                try {
                                    val gson = Gson()
                                    // A TypeToken is needed for the list, because a plain class
                                    // literal would lose the Task element type to erasure.
                                    val dataType = object : TypeToken<List<Task>>() {}.type
                                    val data = gson.fromJson<List<Task>>(
                                        responseBody.charStream(), dataType)
                                    handleApiResult(ApiResult.Success(data), _apiResponse) // Success
                                } catch (e: Exception) {
                                    handleApiResult(
                                        ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                        _apiResponse
                                    )
                                }
                            } else {
                                handleApiResult(
                                    ApiResult.Error(Exception("Response body is null")),
                                    _apiResponse
                                )
                            }
                        } else {
                            // Handle error response based on status code
                            val statusCode = response.code()
                            val statusMessage = response.message()
                            val errorMessage = networkService.getErrorMessageForStatusCode(
                                statusCode,
                                statusMessage
                            ) // Use dynamic message
                            handleApiResult(
                                ApiResult.Error(Exception(errorMessage)),
                                _apiResponse
                            ) // Use dynamic message
                        }
                        _apiResponse.value
                    }
                })
            }
        } else {
            // Show a Toast message if there's no internet connection
            showToast("No internet connection")
        }
    }

    /**
     * Uploads the image for taskId as a multipart form. Failures before enqueue are only logged
     * and post nothing to uploadImageResponse; the one exception is an unsupported HTTP method,
     * which is posted as an error.
     */
    fun uploadImage(taskId: String, base64Image: String, taskName: String) {
        if (isNetworkAvailableNow() == true) {
            viewModelScope.launch(
                Dispatchers.IO
            ) {
                try {
                    // The {id} placeholder in the endpoint URL is then replaced with taskId, so a
                    // template tasks/{id}/image with taskId 42 becomes tasks/42/image; a template
                    // without the placeholder is used as is.
                    val endpoint = Constants.Companion.ApiEndpoint.UPLOAD_IMAGE

                    // Insert the task id into the URL
                    val url = endpoint.url.replace("{id}", taskId)

                    // Throws IllegalArgumentException for unreadable image data, which the
                    // surrounding catch logs.
                    val multipartBody = createMultipartFromBase64New(base64Image, taskName)

                    // Only Accept is set here, because the multipart body supplies its own
                    // form-data content type with the boundary.
                    val headers = mutableMapOf(
                        Constants.Companion.Header.ACCEPT_JSON.key to Constants.Companion.Header.ACCEPT_JSON.value
                    )

                    val parts = arrayListOf(multipartBody)

                    // This path calls the service's postRequest or patchRequest directly instead
                    // of createCall, and adds the cookie and authorization headers by hand below.
                    val networkService = NetworkManager.getInstance()
                    val service = networkService.createService()

                    // Multipart method handling
                    val requestBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            // Add the multipart parts
                            parts.forEach { part ->
                                addPart(part)
                            }
                        }
                        .build()

                    // Copies the map so the additions below do not change headers. Authorization
                    // is then always set from AppCookieStore.fetchBearerToken(), whatever it
                    // returns.
                    val combinedHeaders = headers.toMutableMap() // Start with provided headers

                    // Add the stored cookies as Cookie header
                    val cookieHeader = AppCookieStore.getCookieHeader()
                    // Adds a Cookie header only when the stored cookie string exists and is not
                    // blank; a null or blank value adds none.
                    if (cookieHeader?.isNotBlank() == true) {
                        combinedHeaders["Cookie"] = cookieHeader
                    }
                    // Add Authorization bearer token
                    combinedHeaders["Authorization"] = AppCookieStore.fetchBearerToken()

                    // Create the Retrofit call based on the HTTP method
                    val call = when (HttpMethod.valueOf(endpoint.method.toString())) {
                        // The endpoint's method is converted to HttpMethod by name. A name with no
                        // matching constant makes valueOf throw, and the outer catch only logs it.
                        // Only POST and PATCH produce a call.
                        HttpMethod.POST -> service.postRequest(
                            url,
                            combinedHeaders,
                            requestBody
                        )
                        HttpMethod.PATCH-> service.patchRequest(
                            url,
                            combinedHeaders,
                            requestBody
                        )
                        else -> {
                            // Handle unsupported scenarios
                            val error = Exception("HTTP Method ${endpoint.method} not supported for multipart requests")
                            // This message never equals a bare code, so observers get the generic
                            // error text.
                            handleApiResult(ApiResult.Error(error), uploadImageResponse)
                            // Leaves the whole coroutine, so nothing is enqueued.
                            return@launch
                        }
                    }

                    // Execute API call
                    call.enqueue(object : Callback<ResponseBody> {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            handleApiResult(ApiResult.Error(t), uploadImageResponse) // Handle API failure
                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            if (response.isSuccessful) {
                                networkService.parseHeader(response)
                                val responseBody = response.body()
                                if (responseBody != null) {
                                    try {
                                        val gson = Gson()
                                        val dataType = object : TypeToken<UploadImageResponse>() {}.type
                                        val data = gson.fromJson<UploadImageResponse>(
                                            responseBody.charStream(), dataType)
                                        handleApiResult(ApiResult.Success(data), uploadImageResponse) // Success
                                    } catch (e: Exception) {
                                        handleApiResult(
                                            ApiResult.Error(Exception("Parsing error: ${e.message}")),
                                            uploadImageResponse
                                        )
                                    }
                                } else {
                                    handleApiResult(
                                        ApiResult.Error(Exception("Response body is null")),
                                        uploadImageResponse
                                    )
                                }
                            } else {
                                // Handle error response based on status code
                                val statusCode = response.code()
                                val statusMessage = response.message()
                                val errorMessage = networkService.getErrorMessageForStatusCode(
                                    statusCode,
                                    statusMessage
                                ) // Use dynamic message
                                handleApiResult(
                                    ApiResult.Error(Exception(errorMessage)),
                                    uploadImageResponse
                                ) // Use dynamic message
                            }
                        }
                    })
                } catch (e: Exception) {
                    // Handle errors while preparing the upload
                    Log.e("UploadImage", "Error uploading image", e)
                }
            }
        } else {
            // Show a Toast message if there's no internet connection
            showToast("No internet connection")
        }
    }

    /**
     * Posts null, which observers of dialogMessage receive and must handle; postValue delivers it
     * later on the main thread, not immediately.
     */
    fun onDialogShown() { _dialogMessage.postValue(null) } // Reset after showing
    /**
     * Read-only view of the same object as _apiResponse.
     */
    val apiResponse: LiveData<ApiResult<List<Task>>> get() = _apiResponse
    /**
     * Asks the monitor for the current state on each call, independent of the last value
     * isNetworkAvailable emitted.
     */
    fun isNetworkAvailableNow(): Boolean = networkMonitor.isNetworkAvailableNow()
    /**
     * These getters return the same MutableLiveData objects typed as LiveData, so observers cannot
     * post through them.
     */
    val getConfirmCreateTaskResponse: LiveData<ApiResult<ConfirmCreateTaskResponse>> get() = confirmCreateTaskResponse
    val getCreateTaskResponse: LiveData<ApiResult<CreateTaskResponse>> get() = createTaskResponse
    val getUploadImageResponse: LiveData<ApiResult<UploadImageResponse>> get() = uploadImageResponse
    val availableBalanceResponse: LiveData<ApiResult<AvailableBalance>> get() = _availableBalanceResponse
    val dialogMessage: LiveData<String> get() = _dialogMessage
}
