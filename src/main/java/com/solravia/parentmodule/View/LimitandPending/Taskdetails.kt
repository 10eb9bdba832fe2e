/*
 * Shows one earnings record or pending task for a child and passes the parent's decision onward.
 * onCreate reads the task identity from the launching intent, starts the matching
 * TransactionViewModel loads, and then hands the three view models and the navigation callbacks to
 * the composable screen. The approve and top-up callbacks forward whatever message, workflow ID
 * and remarks the companion holds at the moment of the click. onRestart checks two preference
 * flags to close this screen or return to the dashboard.
 */
package com.solravia.parentmodule.View.LimitandPending

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mfbearnings.ui.theme.MbdbfgTheme
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Utils.LimitandPending.EarningCommonKeys
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel

class Taskdetails : ComponentActivity() {
    lateinit var transViewModel: TransactionViewModel
    lateinit var dashboardViewModel: DashboardViewModel
    lateinit var otpViewModel: OTPViewModel
    /**
     * These default to empty strings and keep those values if the activity is launched without any
     * extras.
     */
    var taskID = ""
    var from = ""
    var recordName =""
    var cardNumber =""
    var childBalance =""
    var userName =""
    companion object{
        /**
         * Companion values belong to the class, not to one instance, so they outlive this screen
         * and keep old values until something overwrites them.
         */
        var showDialog: Boolean=false
        var taskIDs: String=""
        var message = ""
        var mainworkflowID = ""
        var actionStatus = ""
        var remarks = ""
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view models are created and before the loads below are started.
        NetworkManager.getInstance().initializeRetrofit(Constants.BASE_URL)
        transViewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)
        dashboardViewModel = ViewModelProvider(this)[DashboardViewModel::class.java]
        otpViewModel = ViewModelProvider(this)[OTPViewModel::class.java]
        intent.extras?.let {
            // The "!!" throws if extras exist but taskID, status or recordName is missing, while
            // cardNumber, childBalance and userName fall back to empty.
            taskID = it.getString("taskID")!!
            from = it.getString("status")!!
            recordName = it.getString("recordName")!!
            cardNumber = it.getString("cardNumber").orEmpty()
            childBalance = it.getString("childBalance").orEmpty()
            userName = it.getString("userName").orEmpty()
        }

        // Copies the ID into the companion so other code can read the current task without holding
        // this activity.
        taskIDs = taskID

        // "R" and "A" load earnings and the task itself; anything else is a pending task
        if(from == "R" || from == "A"){
            // A missing "childID" preference throws here; for example, status "R" fetches earnings
            // with "R" for that child.
            transViewModel.fetchEarnings(from, SharedPreferenceManager.get("childID")!!)
            transViewModel.getRetriveTask(taskID)
        }
        else{
            // Also taken when there were no extras, because from then stays empty.
            transViewModel.getRetrivePendingTask(EarningCommonKeys.guardianUuid,taskID,recordName)
        }

        // The flag is reset every time this screen is created.
        SharedPreferenceManager.set("FROM_NOTIFICATION","false")

        enableEdgeToEdge()
        setContent{
            MbdbfgTheme {
                Scaffold(
                    modifier = Modifier.fillMaxSize()
                ) { innerPadding ->

                    RenderComponentsTaskdetails(
                        onBack = { onBackPressedDispatcher.onBackPressed() },
                        recordName =recordName,
                        cardNumber = cardNumber,
                        userName = userName,
                        childBalance =childBalance,
                        transViewModel =  transViewModel,
                        dashboardViewModel = dashboardViewModel,
                        from = from,
                        onRecordList = {
                            val intent =  Intent(this@Taskdetails, EarningsandTaskList::class.java)
                            intent.putExtra("status","A")
                            intent.putExtra("childID",SharedPreferenceManager.get("childID")!!)
                            startActivity(intent)
                        },
                        onApprovedComplete = {
                            val intent = Intent(this@Taskdetails, RequestStatusScreen::class.java)
                            intent.run {
                                // Inside run, intent is the same object as this, so these extras
                                // go on the launched intent, and the companion values are read at
                                // click time.
                                intent.putExtra("message",message)
                                intent.putExtra("workflowID",mainworkflowID)
                                intent.putExtra("actionStatus","APPROVED")
                                intent.putExtra("remarks",remarks)
                                intent.putExtra("recordName",recordName)
                                // CLEAR_TOP drops activities above an existing
                                // RequestStatusScreen, and finish removes this screen so Back does
                                // not return to it.
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(this)
                                finish()
                            }
                        },
                        onShowTopUp = {
                            val intent = Intent(this@Taskdetails, RequestStatusScreen::class.java)
                            intent.run {
                                intent.putExtra("message",message)
                                intent.putExtra("workflowID",mainworkflowID)
                                // This is the only difference from the approve path: actionStatus
                                // is "TOPUP" instead of "APPROVED".
                                intent.putExtra("actionStatus","TOPUP")
                                intent.putExtra("remarks",remarks)
                                intent.putExtra("recordName",recordName)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(this)
                                finish()
                            }
                        },
                        otpViewModel =  otpViewModel
                    )
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Needs an exact "true" match; a null preference compares as false, so the screen stays
        // open.
        if (SharedPreferenceManager.get("SHOULDFINISH").equals("true", false)) {
            finish()
        }
        // A cancelled OTP flow sends the user back to the parent dashboard
        if(SharedPreferenceManager.get("ISOTPCANCEL").equals("1", false)){
            // This check still runs after finish(), so if both flags are set the dashboard is
            // launched anyway.
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("route","ParentDashboard")
            startActivity(intent)
        }
    }
}
