package com.solravia.parentmodule.View.LimitandPending

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mfbearnings.ui.theme.MbdbfgTheme
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel
import java.io.File

class PendingForApproval : ComponentActivity() {
    /**
     * Process-wide state shared by every instance and kept across activity recreation. Values here
     * persist until something overwrites them, and onTaskClick forwards whatever was last stored.
     */
    companion object {
        var taskKey = false
        var requestMoneyKey = false
        var sendMoneyKey = false
        var allRequestKey = false
        var paySameBankKey = false
        var payOtherBankKey = false
        var taskID = ""
        var statusfrom: String = "PA"
        var recordName: String = ""
        var cardNumber: String = ""
        var userName: String = ""
        var childBalance: String = ""

    }

    var comingFrom: String = ""
    lateinit var viewModel: TransactionViewModel

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must precede any preference read, including the check in onStart.
        SharedPreferenceManager.init(this)
        viewModel = ViewModelProvider(this)[TransactionViewModel::class.java]
        var status = ""
        var childUID = ""
        var userNamefromnoti = ""

        intent.extras?.let { bundle ->

            status = bundle.getString("status") ?: "PA"
            childUID = bundle.getString("childID") ?: ""
            userNamefromnoti = bundle.getString("userName") ?: ""
            // Stored in the companion so it is forwarded to Taskdetails.
            userName = userNamefromnoti

            val refresh = bundle.getBoolean("refresh", false)
            if (refresh) {
                // Posts null so observers drop the previously held response before the new list
                // arrives.
                viewModel._paResponse.postValue(null)
            }
        }


        // Falls back to "PA" in two cases: no extras at all, which leaves status as "", and an
        // extra explicitly set to "". The elvis operator above only covers a missing key.
        statusfrom = status.ifEmpty { "PA" }


        if (statusfrom.isNotEmpty()) {
            viewModel.getPendingList(
                statusfrom,
                Constants.childUID,
                Constants.parentUuid, "1", "500","",)
        }

        // A successful result reaches observeTaskResponseImages, which saves the tasks and
        // triggers a second pending-list fetch.
        viewModel.getTask(Constants.parentId)

        observeTaskResponseImages()


        enableEdgeToEdge()
        setContent {
            MbdbfgTheme {

                Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .navigationBarsPadding(),
                    content = {innerPadding->
                        PendingApproval(
                            navigateToHome = {
                                Log.e("comingFrom",comingFrom)
                                val intent = Intent(
                                    this@PendingForApproval,
                                    MainActivity::class.java
                                )
                                if (comingFrom == "viewDetail"){
                                    intent.putExtra("route", "ParentDashboard")
                                }
                                else{
                                    intent.putExtra("route", "ChildListScreenForPA")
                                }

                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                finish()
                            },
                            pAViewModel = viewModel,
                            onTaskClick = {
                                Log.e("workflowID",taskID)
                                val intent = Intent(this@PendingForApproval, Taskdetails::class.java).apply {
                                    putExtra("taskID", taskID) // Pass workflowID
                                    putExtra("status", statusfrom)
                                    putExtra("recordName", recordName)
                                    putExtra("cardNumber", cardNumber)
                                    putExtra("childBalance", childBalance)
                                    putExtra("userName", userName)
                                }
                                startActivity(intent)
                            },
                            userId = childUID,
                            statusfrom = statusfrom
                        )

                    })
            }
        }

    }

    private fun observeTaskResponseImages() {
        viewModel.apiResponse.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    // Each success overwrites filesDir/taskList.json with the full task response.
                    // The pending list is then reloaded with the same status, page "1" and size
                    // "500".
                    val jsonString = Gson().toJson(result.data)
                    try {
                        val file = File(applicationContext.filesDir, "taskList.json")
                        file.writeText(jsonString)
                        // Inside the try, so a failed write also skips this reload.
                        viewModel.getPendingList(statusfrom,Constants.childUID,Constants.parentUuid,"1","500","")



                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                is ApiResult.Error -> {

                }

                ApiResult.Loading -> {

                }

                null -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the screen becomes visible. The flag is not cleared here, so it keeps
        // closing this screen, without a transition animation, while the flag stays "true".
        if (SharedPreferenceManager.get("SHOULDFINISH") == "true") {
            overridePendingTransition(0, 0)
            finish()
        }
    }
}
