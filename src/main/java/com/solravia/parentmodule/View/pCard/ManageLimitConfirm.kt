/*
 * Shows a confirmation screen for edited card usage limits and submits them. ManageLimitConfirm
 * copies the limits already loaded in ParentDashboardVM and merges in the edited amounts and
 * statuses to build a request payload. It then shows one ConfirmLimit card per limit, plus the ATM
 * withdrawal count. Confirm sends the payload through viewModel.ConfirmLimit. A second effect
 * watches successLimitResponse: success navigates to "manageLimitSuccess", and an error that
 * carries an MFA token stores the token and opens the OtpLogin activity.
 */
package com.solravia.parentmodule.View.pCard

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.otpmodule.View.OtpLogin
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Model.Pcard.Success
import com.solravia.parentmodule.Model.Pcard.UsageLimit
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import org.json.JSONException
import org.json.JSONObject

/**
 * Draws one read-only limit row. The left side shows the title with its currency in brackets and
 * the limit as a plain integer; for example, title "POS", currency "AED" and limit 500 give "POS
 * (AED)" over "500". The right side is a badge that is green with the enabled text when isEnabled
 * is true, and red with the disabled text otherwise. Both badge texts are resolved through
 * dynamicStringResource with a string resource as fallback.
 */
@SuppressLint("DefaultLocale")
@Composable
fun ConfirmLimit(
    title: String,
    isEnabled: Boolean,
    limit: Int,
    currency: String
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left side: Title and limit text
            Column {
                Text(
                    text = "$title ($currency)",
                    style = AppFonts.h18,
                    color = LocalCustomColors.current.primaryDarkBlue
                )
                Text(
                    text = limit.toString(),
                    style = AppFonts.h18,
                    color = LocalCustomColors.current.primaryBlack
                )
            }

            // Right side: Status badge
            val statusColor = if (isEnabled) LocalCustomColors.current.successGreen else LocalCustomColors.current.errorRed
            Box(
                modifier = Modifier
                    .background(statusColor, shape = RoundedCornerShape(16.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                Text(
                    text =  if (isEnabled) dynamicStringResource("ENABLED", stringResource(R.string.ENABLED)) else
                        dynamicStringResource("DISABLED", stringResource(R.string.DISABLED)),
                    style = AppFonts.h23,
                    color = Color.White
                )
            }
        }
    }
}

/**
 * updatedLimits and updatedStatuses are read by position against the limits in
 * viewModel.manageLimitResponse. Each list needs at least as many entries as that response has
 * non-null limits, or indexing throws IndexOutOfBoundsException. cardNum becomes the card id in
 * the request only when the stored response is a success.
 */
@Composable
fun ManageLimitConfirm(
    navController: NavHostController,
    viewModel: ParentDashboardVM,
    onBackClick: () -> Unit,
    updatedLimits: List<Int>,
    updatedStatuses: List<Boolean>,
    atmWithdrawalsLimit: String,
    otpViewModel: OTPViewModel,
    cardNum: String
) {
    var cardId by remember { mutableStateOf("") }
    var manageLimit by remember { mutableStateOf<List<UsageLimit>>(emptyList()) }
    var cardLimits by remember { mutableStateOf<MutableList<MutableMap<String,Any>>>(mutableListOf())}
    var isLoading by remember { mutableStateOf(false) }

    var isPopup by remember { mutableStateOf(false) }
    var asyncResult by remember { mutableStateOf<String>("") }
    var showOTPLogin by remember { mutableStateOf<String>("") }

    // The safe cast yields null when the hosting context is not a MainActivity. The OTP launch
    // further down uses this with !!, so that path requires a MainActivity host.
    val context = LocalContext.current as? MainActivity

    val lifecycleOwner = LocalLifecycleOwner.current

    // The observed state stays null until the LiveData holds a value; the null branch of the
    // result effect ignores that case.
    val successLimitResponse by viewModel.successLimitResponse.observeAsState()

    // Runs once when the screen enters composition. It reads a snapshot of
    // manageLimitResponse.value rather than observing it. If that value is not a success,
    // manageLimit stays empty, so cardLimits also ends up empty and cardId stays "". Null entries
    // in usageLimitSDO are dropped before indexing, so index i of the edited lists pairs with the
    // i-th non-null limit. The payload sets isDomesticLimit and isInternationalLimit to opposite
    // values taken from isDomestic.
    LaunchedEffect(Unit) {
        val response = viewModel.manageLimitResponse.value
        if (response is ApiResult.Success) {
            cardId = cardNum
            manageLimit = response.data.usageLimitSDO.filterNotNull()
        }
        // Request payload: current limit data merged with the edited limit and status
        cardLimits = manageLimit.mapIndexed { index, limit ->
            mutableMapOf<String, Any>(
                "label" to limit.label,
                "id" to limit.id,
                "info" to limit.info,
                "maxLimit" to limit.maxLimit,
                "minLimit" to limit.minLimit,
                "curLimit" to limit.curLimit,
                "ccyCode" to limit.ccyCode,
                "remainingLimit" to limit.remainingLimit,
                "newLimit" to updatedLimits[index],
                "status" to updatedStatuses[index],
                "isDomesticLimit" to isDomestic,
                "isInternationalLimit" to !isDomestic
            )
        }.toMutableList()
    }

    // Re-runs each time successLimitResponse changes, so each new API result triggers exactly one
    // branch.
    LaunchedEffect(successLimitResponse) {
        when (val result = successLimitResponse) {
            is ApiResult.Success<Success> -> {
                // A success leaves this screen for the success route and logs the returned data.
                navController.navigate("manageLimitSuccess")
                Log.e("Success", result.data.toString())
            }

            is ApiResult.Error -> {
                successStatus = false
                // Keeps the exception message, prefixed with "Async Error: ", in local state.
                asyncResult = "Async Error: ${result.exception.message}"
                // Only a non-empty MFA response containing a comma is parsed. A JSONException, or
                // a missing mfa_token key (optString returns ""), leaves token empty, and the OTP
                // step is then skipped.
                if (StateManagement.mfa_response.isNotEmpty() && StateManagement.mfa_response.contains(",")) {
                    // MFA token is the response's mfa_token
                    val token = try { JSONObject(StateManagement.mfa_response).optString("mfa_token") } catch (e: JSONException) { "" }
                    if (token.isNotEmpty()) {
                        // Saves the token under "MFA-TOKEN" before the flags below are set, so the
                        // token is stored by the time the OTP screen opens.
                        SharedPreferenceManager.set("MFA-TOKEN", token)
                        // Setting isOTPBlock makes the Scaffold content launch OtpLogin on the
                        // next recomposition. isLoading shows the spinner; this screen sets it
                        // only here.
                        isOTPBlock = true
                        isLoading = true
                    }
                }
            }

            // Loading and the initial null value need no action.
            ApiResult.Loading -> Unit

            null -> Unit
        }
    }


    // The top bar title and the confirm button's content description both switch on isDomestic.
    // The back arrow pops the back stack, and the right icon runs onBackClick.
    Scaffold(
        topBar = {
            AppBar(
                title = "apbar_childdash",
                titleType = if(isDomestic) {
                    // Domestic title, looked up through dynamicStringResource with the resource as
                    // fallback.
                    TitleType.Text(dynamicStringResource("DOMESTIC_TRANSACTION_LIMITS", stringResource(R.string.DOMESTIC_TRANSACTION_LIMITS)))
                }
                else
                {
                    // International title, used whenever isDomestic is false.
                    TitleType.Text(dynamicStringResource("INTERNATIONAL_TRANSACTION_LIMITS", stringResource(R.string.INTERNATIONAL_TRANSACTION_LIMITS)))
                },
                leftImage = painterResource(R.drawable.common_back),
                rightImage = painterResource(R.drawable.c_dash_menublue),
                onLeftClick = { navController.popBackStack() },
                onRightClick = onBackClick,
                backgroundColor = LocalCustomColors.current.whiteBg,
                titleColor = LocalCustomColors.current.primaryBlack,
                tint = LocalCustomColors.current.primaryBlue
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalCustomColors.current.screenBackground)
                    .padding(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Before the request is sent, the card id and the same cardLimits list are stored
                // on SuccessManageLimet. The request body wraps the list under the key
                // "cardLimits". The type is "DOM" or "INT" depending on isDomestic. The access
                // token and cookie are read from OTPSessionValues at click time. The result
                // arrives through successLimitResponse and is handled by the effect above.
                CustomButton(
                    text = dynamicStringResource("MFB_PARENT_CONFIRM", stringResource(R.string.MFB_PARENT_CONFIRM)),
                    onClick = {
                        SuccessManageLimet.cardIds = cardId
                        SuccessManageLimet.cardRequet = cardLimits

                        viewModel.ConfirmLimit(
                            requestBody = mapOf(
                                "cardLimits" to cardLimits
                            ),
                            cardId = cardId,
                            type = if (isDomestic) "DOM" else "INT",
                            accessToken = OTPSessionValues.firstAuthToken,
                            cookie = OTPSessionValues.storedCookie
                        )
                    },
                    enabled = true,
                    containerColor = LocalCustomColors.current.primaryBlue,
                    textSize = 16.sp,
                    contentColor = LocalCustomColors.current.ctextcolor,
                    shape = RoundedCornerShape(25.dp),
                    modifier = Modifier.width(140.dp)
                        .semantics {
                            // The content description differs between domestic and international,
                            // which gives each mode its own identifier for the button.
                            contentDescription =
                                if (isDomestic) "confirmDomesticTransaction_confirm_btn" else "confirmInternationLimitsView_confirm_btn"
                        }
                )
                // Cancel navigates forward to the "ParentDashboard" route instead of popping back,
                // unlike the back arrow.
                TextButton(
                    onClick = {
                        navController.navigate("ParentDashboard")
                    }
                ) {
                    Text(stringResource(com.solravia.mdbcommon.R.string.mdb_cancel), color = Color.Black)
                }
            }
        }
    )
    { paddingValues ->
        // Open OTP verification once the MFA step has been requested
        if (isOTPBlock) {
            // Passes "manageLimitSuccess" as the "route" extra to the OTP activity.
            val intent = Intent(context, OtpLogin::class.java)
            intent.putExtra("route", "manageLimitSuccess")
            context!!.launchChildActivity(intent)
            // Clearing the flag stops later recompositions from launching the OTP activity again,
            // because this check runs in the composition body on every recomposition.
            isOTPBlock = false
        }
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(LocalCustomColors.current.screenBackground),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = dynamicStringResource("CONFIRM_LIMITS", stringResource(R.string.CONFIRM_LIMITS)),
                style = AppFonts.h6,
                color = LocalCustomColors.current.primaryBlack,
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                textAlign = TextAlign.Center
            )
            // Each row pairs a stored limit's label and currency with the edited amount and status
            // at the same index, so the screen shows the new values rather than curLimit.
            manageLimit.forEachIndexed { index, limit ->
                ConfirmLimit(
                    title = limit.label,
                    isEnabled = updatedStatuses[index],
                    limit = updatedLimits[index],
                    currency = limit.ccyCode,
                )
            }

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The ATM label is a fixed English string, not a resource lookup.
                    Text(
                        text = "Max no. of ATM Withdrawals / Day",
                        style = AppFonts.h18,
                        color = LocalCustomColors.current.primaryDarkBlue,
                    )
                    // atmWithdrawalsLimit is shown exactly as passed in and is not part of the
                    // cardLimits payload.
                    Text(
                        text = atmWithdrawalsLimit,
                        style = AppFonts.h18,
                        color = LocalCustomColors.current.primaryBlack,
                    )
                }
            }
            // The spinner box is the last child of the Column, so it appears below the cards
            // inside the content area rather than covering them.
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = colorResource(id = R.color.dropdown))
                }
            }
        }
    }
}
