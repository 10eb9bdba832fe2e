/*
 * Awaits one Retrofit call and posts Success or Error to the LiveData with postValue, so it may
 * run off the main thread. A thrown exception also becomes an Error.
 */
package com.solravia.mdbcommon.apihandler

import androidx.lifecycle.MutableLiveData
import retrofit2.Response

/**
 * Runs one suspending Retrofit call and posts its outcome to the given LiveData.
 */
object ApiCallHandler {
    suspend fun <T> handleApiCall(
        apiCall: suspend () -> Response<T>,
        ApiResultLiveData: MutableLiveData<ApiResult<T>>
    ) {
        try {
            val response = apiCall()
            val body = response.body()
            // A successful status with a null body is posted as an Error, with text chosen from
            // the status code and message.
            ApiResultLiveData.postValue(
                if (response.isSuccessful && body != null) ApiResult.Success(body)
                else ApiResult.Error(Exception(com.solravia.mdbcommon.NetworkManager.instance.getErrorMessageForStatusCode(response.code(), response.message())))
            )
        } catch (e: Exception) {
            ApiResultLiveData.postValue(ApiResult.Error(e))
        }
    }
}
