package com.solravia.otpmodule.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import retrofit2.Response

/** The error text of a failed reply, from its status code and message. */
fun <T> parseError(response: Response<*>, manager: NetworkManager): String =
    manager.getErrorMessage(response.code(), response.message())

/** Posts a failure that happened before the call was sent. */
fun <T> handleError(e: Exception, liveData: MutableLiveData<ApiResult<T>>) {
    liveData.postValue(ApiResult.Error(e))
}

fun logTable(message: String, tag: String) {
    Log.e(tag, message)
}
