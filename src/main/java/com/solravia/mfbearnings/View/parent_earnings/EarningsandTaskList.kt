package com.solravia.mfbearnings.View.parent_earnings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mfbearnings.Constants.Companion.childId
import com.solravia.mfbearnings.Constants.Companion.parentCIF
import com.solravia.mfbearnings.Model.Task
import com.solravia.mfbearnings.Utils.filterRecords
import com.solravia.mfbearnings.ViewModel.TransactionViewModel
import com.solravia.mfbtask.Constants.Companion.createrUserId
import com.solravia.mfbtask.Constants.Companion.savingAcNo
import com.solravia.mfbtask.Constants.Companion.signeeUserID
import com.solravia.mfbtask.MainActivity
import com.solravia.mfbtask.theme.MbdbfgTheme
import com.solravia.otpmodule.Constants.Companion.parentAccountNum
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class EarningsandTaskList : ComponentActivity() {
    lateinit var viewModel: TransactionViewModel
    companion object {
        var taskListFinal: MutableList<CarddataListTaskPending>? = null
        var taskID: String = ""
        var ChildID: String = ""

        var statusTaskList: String = ""
        var statuF: String = ""
        /**
         * This is companion state shared by every instance. Each onCreate passes the previous
         * value through filterRecords, and going back resets it to 5.
         */
        var showCounter = 5

        private fun onTaskResponse(
            activity: EarningsandTaskList,
            statusTaskList: String,
            ChildID: String,
            result: ApiResult<List<Task>>?
        ) {
            // Only Success is handled. Other results and null are ignored.
            when (result) {
                is ApiResult.Success -> {
                    // Saves the list to filesDir/taskList.json. After a 200 ms pause it fetches
                    // earnings, but only if the file exists and is not blank. Any exception is
                    // printed and skips that fetch. The work runs in lifecycleScope, so it is
                    // cancelled when the activity is destroyed.
                    activity.lifecycleScope.launch {
                        val gson = Gson()
                        val json = gson.toJson(result.data)

                        try {
                            val file = File(activity.applicationContext.filesDir, "taskList.json")
                            file.writeText(json)
                            // The count is read through a reflective size() call
                            println("Data saved successfully. Total responses: ${result.data?.javaClass?.getMethod("size")?.invoke(result.data)}")
                            delay(200)

                            if (file.exists() && file.readText().isNotBlank()) {
                                activity.viewModel.fetchEarnings(statusTaskList, ChildID)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("Error saving data: ${e.message}")
                        }
                    }
                }

                else -> {}
            }
        }
    }


    private fun observeTaskResponseImages(statusTaskList: String, ChildID: String) {
        // Each Success this observer receives rewrites the file and fetches earnings again.
        viewModel.apiResponse.observe(this) { result ->

            onTaskResponse(this, statusTaskList, ChildID, result)
        }
    }

    private fun onBackClicked() {

        // Resets before leaving, so the next open filters from 5 again.
        showCounter = 5
        onBackPressedDispatcher.onBackPressed()

    }

    // No-op handler passed to the list
    private fun ignoreEvent() {

    }

    private fun openTaskDetails(ChildID: String) {

        Log.e("Earnings","Earnings")
        val intent = Intent(this@EarningsandTaskList, Taskdetails::class.java)
        intent.putExtra("taskID", taskID)
        intent.putExtra("status", statusTaskList)
        intent.putExtra("childID", ChildID)
        // If Taskdetails is already in the back stack, the activities above it are finished
        // instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivity(intent)

    }

    private fun openMainActivity(ChildID: String ,  status : String) {

        try {
            // These shared values are assigned before MainActivity is started.
            savingAcNo = parentAccountNum
            createrUserId = parentCIF
            signeeUserID = ChildID
            val intent = Intent(this@EarningsandTaskList, MainActivity::class.java)
            intent.putExtra("taskID", taskID)
            intent.putExtra("status", status)

            startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var status: String = ""
        var ChildID: String=""

        viewModel = ViewModelProvider(this)[TransactionViewModel::class.java]
        // Retrieve the intent and extract the arguments
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            with(bundle) {
                // The !! throws if extras exist but lack "status" or "childID". With no extras at
                // all, both stay empty and nothing is fetched here, so the title falls back to
                // "Tasks".
                status = getString("status")!!
                ChildID = getString("childID")!!

            }
            println("Child ID Task${bundle.getString("childID")}")
            statusTaskList = status
            childId = ChildID
            // Status "A" loads tasks first, and earnings are fetched only after that list is
            // saved. Any other status fetches earnings at once.
            if (status == "A") {
                viewModel.getTask()

                observeTaskResponseImages(statusTaskList,childId)

            } else {
                viewModel.fetchEarnings(status, ChildID)
            }
        }
        viewModel.fetchReportCode()

        showCounter = filterRecords(showCounter, EarningsDashboard.incompleteTotalcount)
        Log.e("counter", showCounter.toString())
        enableEdgeToEdge()
        setContent {
            MbdbfgTheme {
                Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->

                   var titlebar: String = if (status=="R") "Earnings" else "Tasks"
                    RenderComponentsList(
                        onBackClick ={ onBackClicked() },
                        title = titlebar,
                        statusTaskList,
                        viewModel = viewModel,
                        openTaskDetails = { openTaskDetails(ChildID)},
                        openMainActivity = {openMainActivity(ChildID,status)},
                        ignoreEvent = { ignoreEvent()},
                        ChildID ,
                        innerPadding
                    )

                }
            }
        }
    }
}
