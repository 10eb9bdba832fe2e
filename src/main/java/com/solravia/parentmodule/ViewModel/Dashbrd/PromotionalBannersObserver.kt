/*
 * Turns the end state of a WorkManager job into a banner result on the dashboard view model. Null
 * and non-terminal states are ignored. On success it reads the "promotionalBanners" JSON from
 * DataStore in a view-model coroutine, parses it with Gson and passes it to filterParentBanners.
 * On failure it posts the worker's error message.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.google.gson.Gson
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.parentmodule.Model.PromotionalBanners
import com.solravia.mdbcommon.getApiResponseFromDataStore
import kotlinx.coroutines.launch

class PromotionalBannersObserver(
    private val liveData: LiveData<WorkInfo>,
    private val model: DashboardViewModel
) : Observer<WorkInfo?> {
    override fun onChanged(value: WorkInfo?) {
        if (value == null) return
        when (value.state) {
            WorkInfo.State.SUCCEEDED -> {
                // The observer detaches before the read starts, so the job's result is handled
                // once even if the LiveData emits the same state again.
                liveData.removeObserver(this)
                model.viewModelScope.launch {
                    val storedData =
                        model.context.getApiResponseFromDataStore(
                            "promotionalBanners"
                        )
                    // A missing DataStore entry falls to the elvis branch, which posts an error
                    // instead of a success.
                    storedData?.let {
                        val promotionalBanners =
                            Gson().fromJson(it, PromotionalBanners::class.java)
                        model.filterParentBanners(ApiResult.Success(promotionalBanners))
                    } ?: model._bannerResponse.postValue(ApiResult.Error(Exception("No data found in DataStore")))
                }
            }

            WorkInfo.State.FAILED -> {
                liveData.removeObserver(this)
                val errorMessage = value.outputData.getString("error_message") ?: "Unknown error"
                model._bannerResponse.postValue(ApiResult.Error(Exception(errorMessage)))
            }
            else -> {}
        }
    }
}
