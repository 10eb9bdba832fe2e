/*
 * Shows the approval limits about to be saved, sends them when Confirm is tapped, and reacts to
 * the save result. Both amounts are read from ML_SessionKeys on each recomposition. The edited
 * value is used when it is set, otherwise the stored limit. Confirm builds an
 * UpdateApprovalLimitsRequest and calls mlViewModel.updateApprovalLimit; the reply arrives through
 * the alResponse LiveData, which a LaunchedEffect watches. On success it writes a local-time date
 * and reference number back into ML_SessionKeys and navigates to AlSuccessfulScreen. On error it
 * reads the JSON in StateManagement.mfa_response, registers and stores any mfa_token, and launches
 * OtpLogin.
 */
package com.solravia.parentmodule.View.ML_UI

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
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
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.solravia.corenetwork.AppCookieStore
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.otpmodule.View.OtpLogin
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Model.ML_Model.RequestModel.UpdateApprovalLimitsRequest
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.LimitModel
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Composable for the confirm screen; every navigation call goes through navController?, so a null
 * controller turns back, cancel and success navigation into no-ops while the rest of the screen
 * still works.
 */
@Composable
fun AlConfirmLimits(
    navController: NavHostController? = null,
    mlViewModel: MlLimitsViewModel,
    otpViewModel: OTPViewModel
) {

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    var asyncResult by remember { mutableStateOf("") }
    // perTrans and perDay are reassigned from ML_SessionKeys during every composition, so remember
    // only carries the latest displayed values into the Confirm click handler.
    var perTrans by remember { mutableStateOf("") }
    var perDay by remember { mutableStateOf("") }
    // Reset to false in the success branch below.
    var isConfirmed by remember { mutableStateOf(false) }

    var verificationCode by remember { mutableStateOf("") }
    var message by remember { mutableStateOf("") }
    // Set true by the Confirm click and back to false only in the error branch; the success branch
    // navigates away without clearing it.
    var isLoading by remember { mutableStateOf(false) }
    // Raised only when a save fails and StateManagement.mfa_response is null or blank; it drives
    // the generic "Error" dialog further down.
    var internalError by remember { mutableStateOf(false) }
    var showDialog by remember { mutableStateOf(false) }
    var isMfaSuccess by remember { mutableStateOf(false) }

    // The as? cast yields null when the hosting context is not a MainActivity; the error branch
    // needs this activity to launch OtpLogin.
    val context = LocalContext.current as? MainActivity
    // Observe LiveData for dialog messages
    val dialogMessage by mlViewModel.dialogMessage.observeAsState()
    // Each new value emitted here restarts the LaunchedEffect keyed on it, so one save attempt
    // leads to one pass through the result handling.
    val alResponse by mlViewModel.alResponse.observeAsState()
    val alResponseMFA by mlViewModel.alResponseMFA.observeAsState()
    val authTokenResponse by otpViewModel.authTokenResponse.observeAsState()


    // Runs whenever alResponse changes and does nothing while it is null, which is the value the
    // handlers post to clear a consumed result.
    LaunchedEffect(alResponse) {
        alResponse?.let { result ->
            when (result) {
                is ApiResult.Success -> {
                    val response = result.data
                    ML_SessionKeys.apply {
                        // An empty or unparseable response.date becomes "", because
                        // alFormatDatewithTime returns "" in those cases.
                        limitDate = alFormatDatewithTime(response.date)
                        limitRefId = response.refNo
                    }
                    navController?.navigate("AlSuccessfulScreen")
                    // Clears the LiveData after navigating so a later observer does not receive
                    // this Success again; postValue applies asynchronously, after this effect run.
                    mlViewModel._alResponse.postValue(null)
                    isConfirmed = false
                }
                is ApiResult.Error -> {
                    // Hides the progress overlay so the screen can be used again after a failed
                    // save.
                    isLoading = false
                    asyncResult = "Async Error: ${result.exception.message}"

                    // First pass over the MFA JSON: a non-blank mfa_token is registered with
                    // AppCookieStore as a bearer token; a missing or blank token is only logged,
                    // and a parse failure is caught and logged without stopping the steps below.
                    try {
                        val mfaResponse = StateManagement.mfa_response
                        if (!mfaResponse.isNullOrBlank()) {
                            val jsonObject = JSONObject(mfaResponse)

                            // The has check separates an absent key from a present but blank one;
                            // optString alone would return "" for both.
                            if (jsonObject.has("mfa_token")) {
                                val mfaToken = jsonObject.optString("mfa_token")
                                if (mfaToken.isNotBlank()) {
                                    AppCookieStore.addBearerToken(mfaToken)
                                    AppCookieStore.fetchBearerToken()
                                } else {
                                    Log.e("AlConfirmLimits", "mfa_token is empty")
                                }
                            } else {
                                Log.e("AlConfirmLimits", "mfa_token not found in response")
                            }
                        } else {
                            // Only a null or blank mfa_response raises the error dialog; malformed
                            // JSON or a missing token does not.
                            internalError = true
                            Log.e("AlConfirmLimits", "mfa_response is null or empty")
                        }
                    } catch (e: JSONException) {
                        Log.e("AlConfirmLimits", "Invalid MFA JSON response: ${e.message}", e)
                    } catch (e: Exception) {
                        Log.e("AlConfirmLimits", "Unexpected error while parsing MFA response", e)
                    }
                    asyncResult = "Async Error: ${result.exception.message}"
                    // This step is separate from the JSON parse above and runs even if that parse
                    // failed. The mfa_token field is read from the JSON and stored when it is not
                    // blank. Invalid JSON or a missing token stores nothing.
                    if (StateManagement.mfa_response.isNotEmpty()) {
                        // optString gives "" when the key is absent, and a JSONException is mapped
                        // to "", so both cases skip the OTP launch below.
                        val mfaTokenValue = try { JSONObject(StateManagement.mfa_response).optString("mfa_token") } catch (e: JSONException) { "" }
                        if (mfaTokenValue.isNotBlank()) {
                            // The token is saved under "MFA-TOKEN" before OtpLogin starts.
                            SharedPreferenceManager.set("MFA-TOKEN", mfaTokenValue)
                            val nextscreen = Intent(context, OtpLogin::class.java).apply {
                                // Passes the route name AlSuccessfulScreen to OtpLogin as the
                                // "route" extra.
                                putExtra("route", "AlSuccessfulScreen")
                            }
                            context!!.launchChildActivity(nextscreen)
                            isMfaSuccess = true
                        }
                    }
                }
                // Loading carries no data, so this screen does nothing for it.
                ApiResult.Loading -> {}
            }
        }
    }

    // Show dialog if there's a message
    dialogMessage?.let { message ->
        AlertDialog(
            onDismissRequest = { mlViewModel.onDialogShown() },
            confirmButton = {
                TextButton(onClick = { mlViewModel.onDialogShown() }) {
                    // Both the OK button and dismissing from outside call onDialogShown; this
                    // dialog stays composed for as long as dialogMessage is non-null.
                    Text("OK")
                }
            },
            title = { Text("Alert") },
            text = { Text(text = message) }
        )
    }

    // Show the error dialog if it is displayed
    val InterFontFamily = FontFamily(Font(R.font.outfitmedium))
    // Both font families are rebuilt on each recomposition; they are only passed to the app bar
    // and the two buttons.
    val interSemiBold = FontFamily(Font(R.font.outfitsemibold))

    // Closing this dialog either way also posts null to alResponse, so the failed result is
    // cleared together with the flag.
    if (internalError) {

        AlertDialog(
            onDismissRequest = {
                mlViewModel._alResponse.postValue(null)
                internalError = false
            },
            confirmButton = {
                TextButton(onClick = {
                    internalError = false
                    mlViewModel._alResponse.postValue(null)

                }) {
                    Text("OK")
                }
            },
            title = { Text("Alert") },
            text = { Text("Error") }
        )
    }


    // The back arrow pops the navigation stack instead of navigating to a named route.
    Scaffold(topBar = {
        AppBar(
            "approvalLimit_confirmScr_appbar_backClick",
            titleType = TitleType.Text("Approval Limits"),
            leftImage = painterResource(R.drawable.common_back),
            rightImage = null,
            onLeftClick = { navController?.popBackStack() },
            onRightClick = {},
            isRightAction = false,
            backgroundColor = Color.White,
            titleFontFamily = interSemiBold,
            titleFontSize = 22.sp,
            titleWeight = FontWeight.Medium,
            titleColor = Color.Black
        )
    }, content = { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalCustomColors.current.whiteBg)
                .padding(paddingValues)
        ){
            // Everything sits in one item of this LazyColumn, so the screen scrolls as a single
            // block when its fixed spacers exceed the screen height.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Text(
                        text = dynamicStringResource(key = "CONFIRM_LIMITS", defaultString = stringResource(id = R.string.CONFIRM_LIMITS)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 10.dp),
                        color = LocalCustomColors.current.primaryBlack,
                        textAlign = TextAlign.Center,
                        style = AppFonts.h6
                    )
                    Spacer(Modifier.size(20.dp))
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        colors = CardDefaults.cardColors(
                            containerColor = LocalCustomColors.current.cardColor
                        ),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 5.dp
                        )
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .background(LocalCustomColors.current.secondaryBlue)
                                .padding(start = 18.dp, top = 10.dp),
                            verticalArrangement = Arrangement.Top
                        ) {
                            Text(
                                text = dynamicStringResource(key = "SEND_MONEY", defaultString = stringResource(id = R.string.SEND_MONEY)),
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .wrapContentWidth(),
                                color = LocalCustomColors.current.primaryDarkBlue,
                                style = AppFonts.h13
                            )
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .wrapContentHeight()
                                .padding(horizontal = 20.dp, vertical = 20.dp),
                            verticalArrangement = Arrangement.Top
                        ) {
                            // The label is the localized text followed by the currency code in
                            // brackets; for example, a currency code of USD adds " (USD)" to the
                            // label.
                            var perTransactionText = dynamicStringResource(key = "PER_TRANSACTION", defaultString = stringResource(id = R.string.PER_TRANSACTION))
                            perTransactionText = "$perTransactionText (${ML_SessionKeys.currencyCode})"
                             Text(
                                text = perTransactionText,
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .wrapContentWidth(),
                                color = LocalCustomColors.current.primaryDarkBlue,
                                style = AppFonts.h18
                            )
                            // The edited amount wins only when it is non-empty and
                            // apPerTransUpdate is true. For example, an updated value of "500"
                            // with the flag false falls back to alTransLimits.toString().
                            perTrans =
                                if (ML_SessionKeys.updatedApprovalPerTrans != "" && ML_SessionKeys.apPerTransUpdate)
                                    ML_SessionKeys.updatedApprovalPerTrans
                                else
                                    ML_SessionKeys.alTransLimits.toString()

                            // formatValue shows numeric strings with two decimals and anything
                            // else unchanged.
                            Text(
                                text = formatValue(perTrans),
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .wrapContentWidth(),
                                color = LocalCustomColors.current.primaryBlack,
                                style = AppFonts.h18
                            )
                            Spacer(Modifier.size(20.dp))
                            var perDayText = dynamicStringResource(key = "PER_DAY", defaultString = stringResource(id = R.string.PER_DAY))
                            perDayText = "$perDayText (${ML_SessionKeys.currencyCode})"
                            Text(
                                text = perDayText,
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .wrapContentWidth(),
                                color = LocalCustomColors.current.primaryDarkBlue,
                                style = AppFonts.h18
                            )
                            // Same rule as the per-transaction amount: the edited per-day value is
                            // used only when it is non-empty and apPerDayUpdate is true, otherwise
                            // alPerLimits.toString().
                            perDay =
                                if (ML_SessionKeys.updatedApprovalPerDay != "" && ML_SessionKeys.apPerDayUpdate)
                                    ML_SessionKeys.updatedApprovalPerDay
                                else
                                    ML_SessionKeys.alPerLimits.toString()
                            Text(
                                text = formatValue(perDay),
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .wrapContentWidth(),
                                color = LocalCustomColors.current.primaryBlack,
                                style = AppFonts.h18
                            )

                            Spacer(Modifier.size(10.dp))
                        }
                    }

                    // The fixed 330dp gap pushes the two buttons toward the bottom of the
                    // scrolling column.
                    Spacer(Modifier.size(330.dp))
                    val buttonText = dynamicStringResource(key = "MFB_CHILD_CONFIRM", defaultString = stringResource(id = R.string.MFB_CHILD_CONFIRM))
                    CustomButton(
                        "approvalLimit_confirm_btn",
                        onClick = {
                            isLoading = true
                            ALSuccessDetails.apply {
                                // ALSuccessDetails receives the raw strings, not the rounded
                                // doubles sent in the request.
                                perdaytrans = perDay
                                pertranstrans = perTrans
                            }
                            val updateModel = UpdateApprovalLimitsRequest(
                                productCode = ML_SessionKeys.productCode,
                                perDayLimit = String.format(Locale.ROOT, "%.2f", perDay.toDouble()).toDouble(),
                                perTxnLimit = String.format(Locale.ROOT, "%.2f", perTrans.toDouble()).toDouble(),
                            )
                            mlViewModel.updateApprovalLimit(
                                updateModel,
                                ML_SessionKeys.limitId,
                                OTPSessionValues.firstAuthToken,
                                OTPSessionValues.storedCookie
                            )
                        },
                        enabled = true,
                        text = buttonText,
                        contentColor = LocalCustomColors.current.ctextcolor,
                        textSize = 16.sp,
                        containerColor = LocalCustomColors.current.primaryBlue,
                        modifier = Modifier
                            .width(180.dp)
                            .height(50.dp)
                            .align(Alignment.Center),
                        shape = RoundedCornerShape(20.dp),
                        family = InterFontFamily
                    )
                    Spacer(Modifier.size(10.dp))

                    val cancelText = dynamicStringResource(key = "MFB_PARENT_CANCEL", defaultString = stringResource(id = R.string.MFB_PARENT_CANCEL))
                    // Cancel navigates forward to the manageLimits route instead of popping this
                    // screen off the stack.
                    CustomButton(
                        "approvalLimit_cancel_btn",
                        onClick = { navController?.navigate("manageLimits") },
                        enabled = true,
                        text = cancelText,
                        contentColor = LocalCustomColors.current.primaryBlue,
                        textSize = 16.sp,
                        containerColor = LocalCustomColors.current.whiteBg,
                        modifier = Modifier
                            .width(180.dp)
                            .height(50.dp)
                            .align(Alignment.Center),
                        shape = RoundedCornerShape(20.dp),
                        family = InterFontFamily
                    )
                    Spacer(Modifier.size(10.dp))
                }
            }
        }
        if (isLoading) {
            // Declared after the content Box, so the spinner is drawn on top of the list while a
            // save is pending.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = colorResource(R.color.dropdown))
            }
        }
    })
}

/**
 * Converts an ISO-8601 timestamp with an offset into the device's time zone and formats it as "dd
 * MMM yyyy, hh:mm a" with English month names. For example, a time of 14:30 at offset +00:00
 * becomes 04:30 PM on a device in a +02:00 zone.
 */
@SuppressLint("NewApi")
fun alFormatDatewithTime(timestamp: String): String {
    // An empty timestamp skips parsing and goes straight to the empty-string return.
    if (timestamp.isNotEmpty()) {
        try {
            // Parse timestamp with ISO offset date-time format
            val formatterInput = DateTimeFormatter.ISO_OFFSET_DATE_TIME

            // Format the parsed date to the desired format
            val formatterOutput = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH)

            // Convert input to desired output
            return OffsetDateTime.parse(timestamp, formatterInput)
                .atZoneSameInstant(ZoneId.systemDefault()) // Adjust to system time zone
                .format(formatterOutput)
        } catch (ex: Exception) {
            // Any parse or format failure is logged and falls through, so callers get "" rather
            // than an exception.
            Log.e("Exception",ex.toString())
        }
    }
    return ""
}



/**
 * Turns a numeric string into two decimals, so "1500" becomes "1500.00". Non-numeric input such as
 * "" or "abc" is returned unchanged. String.format without a locale uses the device default, so
 * the decimal separator follows the device locale.
 */
fun formatValue(value: String): String = value.toDoubleOrNull()?.let {
    String.format("%.2f", it) // Formats to 2 decimal places
} ?: value // Returns the original value if it's not a valid number
