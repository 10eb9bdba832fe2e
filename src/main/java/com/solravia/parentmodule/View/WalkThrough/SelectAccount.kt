/*
 * Lists the guardian's accounts as radio rows and sends a registration request for the chosen one.
 * The account list is fetched only if no reply is cached yet. A LaunchedEffect keyed on
 * registerSuccessResponse handles the reply. On success it copies the guardian's ids into
 * Constants and ProfileSessionKeys and moves to the dashboard; on an error it either hands off to
 * the OTP activity or shows a toast. Each branch posts null back into the response so the same
 * result is not handled again when the effect restarts.
 */
package com.solravia.parentmodule.View.WalkThrough

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButtonSimple
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.otpmodule.View.OtpLogin
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.WalkThrough.RegisterBody
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import org.json.JSONException
import org.json.JSONObject

/**
 * The last registration step: the guardian picks the account the family banking runs on and
 * registers with it. When the bank asks for a second factor the OTP screen opens, and
 * OTPLayoutLoad finishes the registration after it.
 */
@Composable
fun SelectAccount(
    navController: NavHostController,
    onPinSetSuccess: () -> Unit,
    addChild: ChildViewModel,
    dashboardVM: DashboardViewModel,
    otpViewModel: OTPViewModel
) {
    // The cast to MainActivity in the MFA branch throws ClassCastException if this screen is
    // hosted by any other context.
    val context = LocalContext.current
    val accounts by addChild.accountlistResponse.observeAsState()
    val registerResponse by dashboardVM.registerSuccessResponse.observeAsState()
    // -1 means no account is chosen; the Register button stays disabled until the index falls
    // inside the current list.
    val selected = remember { mutableStateOf(-1) }

    // Runs once when the screen enters composition; a list that addChild already holds from an
    // earlier visit is reused instead of being fetched again.
    LaunchedEffect(Unit) {
        if (accounts == null) addChild.fetchAccountList()
    }

    // Restarts on every new value, including the null posted below, which falls through to the
    // empty else branch.
    LaunchedEffect(registerResponse) {
        when (val result = registerResponse) {
            is ApiResult.Success -> {
                val data = result.data
                // The guardian's user uuid is written to Constants and to two ProfileSessionKeys
                // fields, so readers of either store see the same value.
                Constants.setParentUuid(data.guardianUserUuid)
                Constants.setParentId(data.guardianUserId)
                Constants.parentAccNo = data.guardianAccountNo
                Constants.parentAccUuid = data.guardianAccountUuid
                ProfileSessionKeys.parentUUID = data.guardianUserUuid
                ProfileSessionKeys.guardianUserUuid = data.guardianUserUuid
                ProfileSessionKeys.parentUserID = data.guardianUserId
                onPinSetSuccess()
                navController.navigate("ParentDashboard")
                // Without this reset, coming back to the screen would observe the old Success and
                // navigate again.
                dashboardVM._registerSuccessResponse.postValue(null)
            }

            is ApiResult.Error -> {
                // The bank's "MFA_REQUIRED" reply holds the MFA token in its mfa_token field.
                val mfa = StateManagement.mfa_response.replace("\"", "")
                // A body that is not JSON, lacks mfa_token, or holds it empty gives null here,
                // which sends the flow to the toast branch.
                val token = try { JSONObject(StateManagement.mfa_response).optString("mfa_token").ifEmpty { null } } catch (e: JSONException) { null }
                // The MFA_REQUIRED check runs on the reply with every double quote stripped, so
                // the marker matches whether or not it was quoted.
                if (mfa.contains("MFA_REQUIRED") && token != null) {
                    SharedPreferenceManager["MFA-TOKEN"] = token
                    // Cleared so a later error does not find this stale MFA reply.
                    StateManagement.mfa_response = ""
                    // OtpLogin receives "OTPLayoutLoad" under "route", and the launch goes through
                    // MainActivity rather than a plain startActivity.
                    val intent = Intent(context, OtpLogin::class.java).putExtra("route", "OTPLayoutLoad")
                    (context as MainActivity).launchChildActivity(intent)
                } else {
                    Toast.makeText(context, result.exception.message, Toast.LENGTH_SHORT).show()
                }
                // Resetting to null makes the next reply, even one equal to this one, a change
                // that restarts the effect.
                dashboardVM._registerSuccessResponse.postValue(null)
            }

            else -> {}
        }
    }

    Scaffold(
        topBar = { AppBar(title = "select_account_navbar", titleType = TitleType.Text("Select account")) }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(text = "Choose the account for family banking", style = AppFonts.h18)
            // While the list is loading or has failed it is empty, so no rows are drawn and the
            // button stays disabled.
            val list = (accounts as? ApiResult.Success)?.data.orEmpty()
            list.forEachIndexed { index, account ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { selected.value = index }
                        .testTag("account_$index"),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tapping the row or the radio button sets the same index.
                    RadioButton(selected = selected.value == index, onClick = { selected.value = index })
                    Column {
                        Text(text = account.accountName, style = AppFonts.h14)
                        Text(text = "${account.accountTypeDesc} ${account.accountNo}", style = AppFonts.h21)
                    }
                }
            }
            // The registration pairs Constants.parentId with the chosen account number, and stores
            // both in Constants before the call; the enabled check guarantees list[selected.value]
            // is in range when onClick runs.
            CustomButtonSimple(
                tag = "btn_register",
                enabled = selected.value in list.indices,
                onClick = {
                    val account = list[selected.value]
                    Constants.accountguardianUserid = Constants.parentId
                    Constants.accountguardianAccno = account.accountNo
                    dashboardVM.Register(
                        RegisterBody(Constants.accountguardianUserid, Constants.accountguardianAccno),
                        OTPSessionValues.firstAuthToken,
                        CommonStore.cookie
                    )
                },
                text = "Register"
            )
        }
    }
}
