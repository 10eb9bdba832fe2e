/*
 * Shows the result of a parent's approve, top-up or decline action on a pending workflow task.
 * onCreate reads the task details from the launching intent, sends one request on
 * TransactionViewModel chosen by the action string, then renders RenderDeviceRegistration with the
 * message, action, record name, workflow ID and three navigation callbacks. Each callback opens
 * another screen with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity. The pending-approval and
 * home callbacks first post null to the view model's prepaid approve-task response.
 */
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
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.mfbearnings.ui.theme.MbdbfgTheme
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Utils.LimitandPending.EarningCommonKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import com.solravia.parentmodule.ViewModel.AddFund.FundAccountViewModel
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel

class RequestStatusScreen : ComponentActivity() {

    lateinit var dashVM : DashboardViewModel
    lateinit var fundVM : FundAccountViewModel
    lateinit var settingsVM : settingsViewModel
    lateinit var otpViewModel: OTPViewModel
    lateinit var addChild: ChildViewModel
    lateinit var transViewModel: TransactionViewModel
    lateinit var transVM: TransactionViewModel
    lateinit var childVM: ParentDashboardVM
    lateinit var manageLimitVM : MlLimitsViewModel
    /**
     * These values come from the intent extras and stay empty strings when the intent carries no
     * extras bundle.
     */
    var message = ""
    var isBackClick = false
    var workflowID=""
    var action=""
    var remarks=""
    var recordName=""
    // MARK: - Properties  END


    // MARK: - onCreate  START
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val extras = intent.extras
        if (extras != null) {
           // Each key is read with !!, so an extras bundle that lacks any one of these five keys
           // throws before the screen renders.
           message = extras.getString("message")!!
            workflowID = extras.getString("workflowID")!!
            action = extras.getString("actionStatus")!!
            remarks = extras.getString("remarks")!!
            recordName = extras.getString("recordName")!!
        }

        transViewModel = ViewModelProvider(this)[TransactionViewModel::class.java]
        // The request is sent only on first creation. When the activity is recreated,
        // savedInstanceState is non-null, so the task is not submitted a second time.
        if (savedInstanceState == null) {
        // "APPROVED" goes through the MFA approval call, using the MFA token and the cookie stored
        // during the OTP session.
        if (action == "APPROVED") {
            transViewModel.approveTaskMFA(EarningCommonKeys.guardianUuid, workflowID, action, EarningCommonKeys.status, CommonStore.mfa_token, cookie = OTPSessionValues.storedCookie)
        } else if (action == "TOPUP") {
            // For a top-up, the action sent is fixed to "APPROVED" and the status is fixed to
            // "Send Money", instead of the received action and EarningCommonKeys.status.
            transViewModel.topUpAproveTask(EarningCommonKeys.guardianUuid, workflowID, "APPROVED", "Send Money", CommonStore.mfa_token, cookie = OTPSessionValues.storedCookie)
        } else {
            // Any other action, including an empty one from a missing extras bundle, is sent as a
            // decline with the remarks. This call passes CommonStore.cookie and no MFA token.
            transViewModel.declineTask(EarningCommonKeys.guardianUuid, workflowID, action, EarningCommonKeys.status, remarks, "", CommonStore.cookie)
        }
        }

        setContent {
            MbdbfgTheme(darkTheme = false, dynamicColor = false) {

                Scaffold(
                    modifier = Modifier.fillMaxSize()
                ) { innerPadding ->
                    val goBackToPendingApproval = remember(this) { { openPendingApprovalScreen() } }
                    val goToChildDetailsPA = remember(this) { { openChildListScreen() } }
                    val goToHome = remember(this) { { openHomeScreen() } }
                    RenderDeviceRegistration(goBackToPendingApproval = goBackToPendingApproval,goToChildDetailsPA = goToChildDetailsPA,goToHome = goToHome,message,transViewModel,action,recordName,workflowID)
                }
            }
        }
    }
    // MARK: - onCreate  END


    private fun openChildListScreen() {
        // Unlike the other two exits, this one leaves the approve-task response as it is.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("route", "ChildListScreenForPA")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    private fun openPendingApprovalScreen()  {

        // The response is cleared before this screen is left.
        transViewModel.get_prepaidApproveTaskResponse().postValue(null)

        Log.e("Register", "RegisterUserPass")
            val intent = Intent(this, com.solravia.parentmodule.View.LimitandPending.PendingForApproval::class.java)
            intent.putExtra("status", "PA")
            // If no child ID is saved, an empty string is sent instead.
            val childUUID = SharedPreferenceManager.get("childID")
            intent.putExtra("childID", childUUID?:"")
            // The refresh flag is passed to PendingForApproval along with status "PA".
            intent.putExtra("refresh",true)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }


    private fun openHomeScreen() {
        // This clears the same response as the pending-approval exit, then returns to MainActivity
        // with a navigateTo value of "Home".
        transViewModel.get_prepaidApproveTaskResponse().postValue(null)
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("navigateTo", "Home")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
}
