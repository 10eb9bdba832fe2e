/*
 * Watches a WorkManager WorkInfo LiveData for a child-list fetch and turns its final state into an
 * ApiResult posted to the view model's _childResponse. On SUCCEEDED it detaches itself and then,
 * on the IO dispatcher, reads the JSON stored in the DataStore under a key built from the guardian
 * id and parses it into Children with Gson. On FAILED it posts the worker's error_message output.
 * RUNNING and ENQUEUED keep the observer attached until a final state arrives.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.google.gson.Gson
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.getApiResponseFromDataStore
import com.solravia.parentmodule.Model.Children
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChildListObserver(
    private val liveData: LiveData<WorkInfo>,
    private val viewModel: DashboardViewModel,
    private val guardianUuId: String,
) : Observer<WorkInfo?> {

    /**
     * A null WorkInfo update is dropped without posting anything.
     */
    override fun onChanged(workInfo: WorkInfo?) {
        if (workInfo == null) return

        when (workInfo.state) {
            WorkInfo.State.SUCCEEDED -> {
                // Removing the observer before launching means a later emission of the same
                // LiveData cannot start a second read and post the result twice.
                liveData.removeObserver(this)

                // postValue is used inside this coroutine because it runs off the main thread.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The key joins a fixed prefix to the guardian id; for example, guardianUuId
                    // "abc" reads the entry "fetchChildList-abc".
                    val response = viewModel.context.getApiResponseFromDataStore("fetchChildList-$guardianUuId")

                    // Both a missing entry (null) and an empty string take this branch and become
                    // an error result.
                    if (response.isNullOrEmpty()) {
                        Log.e("FetchChildList", "No data found in DataStore")
                        viewModel._childResponse.postValue(
                            ApiResult.Error(
                                Exception(
                                    "No data found in DataStore"
                                )
                            ))
                        return@launch
                    }

                    try {
                        println("FetchChildList12 $response")
                        // Malformed JSON makes Gson throw, and the catch below turns that into an
                        // error result.
                        val parsedData = Gson().fromJson(response, Children::class.java)


                        parsedData.size
                        withContext(Dispatchers.Main) {
                            viewModel._childResponse.postValue(
                                ApiResult.Success(
                                    parsedData
                                ))
                        }
                    } catch (e: Exception) {
                        Log.e("FetchChildList", "Parsing Error: ${e.message}", e)
                        viewModel._childResponse.postValue(
                            ApiResult.Error(e)
                        )
                    }
                }
            }

            WorkInfo.State.FAILED -> {
                liveData.removeObserver(this)
                // Falls back to "Unknown error" when the worker's output data has no error_message
                // string.
                val error = workInfo.outputData.getString("error_message") ?: "Unknown error"
                Log.e("FetchChildList", "Worker Failed: $error")
                viewModel._childResponse.postValue(
                    ApiResult.Error(
                        Exception(error)
                    )
                )
            }

            WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED -> {
                // Worker still in progress; wait for a final state
            }

            else -> {
                // Other states, such as BLOCKED or CANCELLED, only log a warning. The observer
                // stays registered and nothing is posted.
                Log.w("FetchChildList", "Unexpected Worker State: ${workInfo.state}")
            }
        }
    }
}
