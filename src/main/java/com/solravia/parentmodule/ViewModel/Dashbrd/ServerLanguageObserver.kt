/*
 * Applies server-provided language strings once a WorkManager job finishes. On success it reads
 * the "language" JSON from DataStore in a view-model coroutine, has LanguageManager store it in
 * preferences, and posts "Language Updated" to the view model's language response. A missing entry
 * or a failed job posts an error instead, and the observer removes itself on either end state.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.getApiResponseFromDataStore
import com.solravia.mdbcommon.language.LanguageManager
import kotlinx.coroutines.launch

class ServerLanguageObserver(private val liveData: LiveData<WorkInfo>, private val model: DashboardViewModel) : Observer<WorkInfo?> {
    override fun onChanged(value: WorkInfo?) {
        if (value == null) return
        when (value.state) {
            WorkInfo.State.SUCCEEDED -> {
                liveData.removeObserver(this)
                model.viewModelScope.launch {
                    val storedData = getApiResponseFromDataStore(model.context, "language")
                    storedData?.let {
                        Log.e("language conversion","here")
                        LanguageManager.parseJsonAndStoreInPreferences(model.context, it)
                        model.get_languageServerResponse().postValue(ApiResult.Success("Language Updated"))
                    } ?: model.get_languageServerResponse().postValue(ApiResult.Error(Exception("No data found in DataStore")))
                }

            }

            WorkInfo.State.FAILED -> {
                liveData.removeObserver(this)
                // When the worker set no "error_message" output, the posted error reads "Unknown
                // error".
                val errorMessage = value.outputData.getString("error_message") ?: "Unknown error"
                model.get_languageServerResponse().postValue(ApiResult.Error(Exception(errorMessage)))
            }
            else -> {}
        }
    }
}
