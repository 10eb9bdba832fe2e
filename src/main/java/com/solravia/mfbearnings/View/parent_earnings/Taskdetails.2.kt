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
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.ViewModel.TransactionViewModel
import com.solravia.mfbtask.theme.MbdbfgTheme
import com.solravia.otpmodule.viewModel.OTPViewModel

class Taskdetails : ComponentActivity() {

    lateinit var transViewModel: TransactionViewModel
    lateinit var otpViewModel: OTPViewModel
    var taskID = ""
    var childId = ""

    companion object {

        /**
         * These companion values are shared by every instance and outlive the activity, so they
         * keep whatever was last written.
         */
        var taskIDs: String = ""
        var message: String = ""
        var mainworkflowID: String = ""
        var actionStatus: String = ""
        var remarks: String = ""
        var refID: String = ""
        var dateSucc: String = ""
        var showDialog: Boolean = false
    }

    var from = ""

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retrofit is set up before the view models below issue requests.
        NetworkManager.getInstance().initializeRetrofit(Constants.BASE_URL)

        transViewModel = ViewModelProvider(this)[TransactionViewModel::class.java]
        otpViewModel = ViewModelProvider(this)[OTPViewModel::class.java]
        val extras = intent.extras
        if (extras != null) {
            // When extras are present, "taskID", "status" and "childID" must all be set, because
            // each `!!` throws on a missing key.
            taskID = extras.getString("taskID")!!
            from = extras.getString("status")!!
            childId = extras.getString("childID")!!
            Log.e("TaskID", taskID)
        }
        // Publishes the current task id through the companion for code outside this instance.
        taskIDs = taskID
        // Status "R" or "A" loads earnings plus the stored task. Anything else, including an empty
        // status when no extras came, loads the pending task for the guardian.
        if (from == "R" || from == "A") {
            transViewModel.fetchEarnings(from, childId)
            transViewModel.getRetriveTask(taskID)
        } else {
            transViewModel.getRetrivePendingTask(
                EarningCommonKeys.guardianUuid, taskID, EarningCommonKeys.status
            )
        }
        enableEdgeToEdge()
        setContent {
            MbdbfgTheme {

                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                ) { innerPadding ->
                    RenderComponentsTaskdetails(onBackClick = ::finishActivityWithBack,
                        trViewModel = transViewModel,
                        from = from,
                        onDashboardClick = ::openEarningsTaskList,
                        onDismissRequest = ::openRequestStatusScreen,
                        otpViewModel = otpViewModel,
                        onFinishActivity = ::openDashboardApp,
                        onReturnClick = ::returnToThirdPartyApp)
                }
            }
        }
    }

    private fun finishActivityWithBack() {
        finish()
        onBackPressedDispatcher.onBackPressed()
    }

    private fun openDashboardApp() {
        val launchIntent = Intent().setClassName(
            "com.example.parentsdk", "com.example.parentsdk.MainActivity"
        )
        launchIntent.putExtra("navigateTo", "Dashboard")
        // NEW_TASK is needed to start another app's activity, and CLEAR_TOP drops activities above
        // an existing instance.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(launchIntent)
        finish()
    }

    private fun openRequestStatusScreen() {
        val intent = Intent(this, RequestStatusScreen::class.java).apply {
            // Reads the companion values at click time, not when this screen was created.
            putExtra("message", message)
            putExtra("workflowID", mainworkflowID)
            putExtra("actionStatus", actionStatus)
            putExtra("remarks", remarks)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
    }

    private fun openEarningsTaskList() {
        Log.e("Earnings", "Earnings")
        val intent = Intent(this, EarningsandTaskList::class.java).apply {
            putExtra("status", "A")
            putExtra("childID", childId)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) // Clears the activities above the target in the back stack
        }
        startActivity(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun returnToThirdPartyApp() {
        val returnIntent = Intent()
        returnIntent.putExtra("navigateTo", "thirdPartyApp")
        // Only a caller that started this activity for a result receives "navigateTo".
        setResult(RESULT_OK, returnIntent)
        finish()
    }


}
