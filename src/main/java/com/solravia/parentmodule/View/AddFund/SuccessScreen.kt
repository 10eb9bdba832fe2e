/*
 * Shows the outcome of moving money into a child's account once MFA has finished. SuccessScreen
 * runs three effects. The first sends the funding request when an MFA token and a fund UUID are
 * both present. The second loads dependents and picks the one whose userId matches
 * Constants.childId. The third turns the view model's funding result into a UiState and writes the
 * reference and date back into SuccessDetails. The screen's State objects go to
 * SuccessScreenContent, which draws the body and bottom bar. FundTransferSucc draws the from/to
 * blocks with masked account numbers, and two helpers clean error text and format timestamps.
 */
package com.solravia.parentmodule.View.AddFund

import android.annotation.SuppressLint
import android.util.Log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.ChildDetails
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.FundValidationRequest
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.AddFund.ShowMoreLess
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.ViewModel.AddFund.FundAccountViewModel

import org.json.JSONObject

import unnamed.ApiHelper

/**
 * Draws two stacked blocks, each with a heading, a name line and a masked account number. The
 * "from" block takes the parent's type and number from Constants, and the "to" block takes the
 * child's from childDetails.
 */
@Composable
fun FundTransferSucc(spacing: Dp = 0.dp, childDetails: ChildDetails) {
    val toAccountNum = childDetails.accno
    // Keeps only the last four characters, so "1234567890" becomes "7890". An account number
    // shorter than four characters gives an empty string, and the label then shows asterisks only.
    val toAccountNumLastFour = if (toAccountNum.length >= 4) toAccountNum.substring(toAccountNum.length - 4) else ""

    val parentAccountNum = Constants.parentAccountNum
    // Reads the shared Constants value at composition time, with the same four-character rule as
    // the child's number.
    val parentAccountNumLastFour = if (parentAccountNum.length >= 4) parentAccountNum.substring(parentAccountNum.length - 4) else ""

    Spacer(Modifier)

    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CustomLabel(
            "lbl_from",
            dynamicStringResource("TRANSFER_MONEY_FROM", stringResource(R.string.TRANSFER_MONEY_FROM)),
            color = LocalCustomColors.current.primaryDarkBlue,
            fontSize = 14.sp,
            align = TextAlign.Center,
            family = Constants.interFontFamily,
            textStyle = AppFonts.h18
        )
        CustomLabel(
            "lbl_account_name_from",
            Constants.parentAccountType,
            color = LocalCustomColors.current.primaryBlack,
            fontSize = 14.sp,
            align = TextAlign.Center,
            family = Constants.interFontFamily,
            textStyle = AppFonts.h18,
            paddingStart = 0.dp,
            paddingBottom = 2.dp,
            paddingEnd = 8.dp,
            paddingTop = 2.dp
        )
        // The prefix is always eleven asterisks no matter how long the real number is, so the
        // displayed length says nothing about the account.
        CustomLabel(
            "lbl_account_num_from",
            "***********$parentAccountNumLastFour",
            color = LocalCustomColors.current.primaryBlack,
            fontSize = 14.sp,
            align = TextAlign.Center,
            family = Constants.interFontFamily,
            textStyle = AppFonts.h18,
            paddingStart = 0.dp,
            paddingBottom = 2.dp,
            paddingEnd = 8.dp,
            paddingTop = 2.dp
        )
    }

    Spacer(Modifier)

    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CustomLabel(
            "lbl_to",
            dynamicStringResource("TRANSFER_MONEY_TO", stringResource(R.string.TRANSFER_MONEY_TO)),
            color = LocalCustomColors.current.primaryDarkBlue,
            fontSize = 14.sp,
            align = TextAlign.Center,
            family = Constants.interFontFamily,
            textStyle = AppFonts.h18
        )
        // SuccessScreen fills userId with the dependent's userName, so this line shows a name
        // rather than an id.
        CustomLabel(
            "lbl_account_name_to",
            childDetails.userId,
            color = LocalCustomColors.current.primaryBlack,
            fontSize = 14.sp,
            align = TextAlign.Center,
            family = Constants.interFontFamily,
            textStyle = AppFonts.h18,
            paddingStart = 0.dp,
            paddingBottom = 2.dp,
            paddingEnd = 8.dp,
            paddingTop = 2.dp
        )
        CustomLabel(
            "lbl_account_num_to",
            "***********$toAccountNumLastFour",
            color = LocalCustomColors.current.primaryBlack,
            fontSize = 14.sp,
            align = TextAlign.Center,
            family = Constants.interFontFamily,
            textStyle = AppFonts.h18,
            paddingStart = 0.dp,
            paddingBottom = 2.dp,
            paddingEnd = 8.dp,
            paddingTop = 2.dp
        )
    }
}


/**
 * Holds its state in remember'd State objects. It passes the State holders themselves, not their
 * values, to SuccessScreenContent, so the effects here and the content share the same state.
 */
@SuppressLint("NewApi")
@Composable
fun SuccessScreen(
    navController: NavHostController,
    onBackClick:() -> Unit,
    viewModel: FundAccountViewModel
) {

    // Observe ViewModel data
    val dependentResponse by viewModel.dependentResponse.observeAsState()
    // Stays null until the view model posts a result, and the result effect ignores null.
    val fundresponseMFA by viewModel.fundResponseMFA.observeAsState()

    // Async result state
    val referenceIDState = remember { mutableStateOf("") }
    // Both the State object and a delegate are kept: the effects write through the delegate, while
    // SuccessScreenContent receives the object.
    var referenceID by referenceIDState
    val transactionDateState = remember { mutableStateOf("") }
    var transactionDate by transactionDateState
    var isProgressVisible by remember { mutableStateOf(true) }
    val showOkBtnState = remember { mutableStateOf(false) }
    var showOkBtn by showOkBtnState
    var title by remember { mutableStateOf("") }
    var message by remember { mutableStateOf("") }
    val showMoreLess = remember { mutableStateOf(ShowMoreLess.showless) }
    // Starts as a default ChildDetails and stays that way if no dependent matches
    // Constants.childId.
    val childDetails = remember { mutableStateOf<ChildDetails?>(ChildDetails()) }
    val uiStateState = remember { mutableStateOf<UiState>(UiState.Loading) }
    var uiState by uiStateState

    // Reading the token during composition makes it the effect key, so the request is re-sent only
    // when a recomposition sees a different token.
    val mfa_token = CommonStore.mfa_token

    // ───────────── MFA validation effect ─────────────
    LaunchedEffect(mfa_token) {
        val token = CommonStore.mfa_token
        val fundUUID = SuccessDetails.fundUUID
        val fundAmount = SuccessDetails.fundamount

        // Both values must be non-empty. Otherwise it only logs, no request is made, and the
        // screen stays in its initial Loading state.
        if (token.isNotEmpty() && fundUUID.isNotEmpty()) {

            // Amount is sent as its string form, the payee is the parent's UUID, and the schedule
            // is fixed to immediate.
            val request = FundValidationRequest(
                accountUuid = SuccessDetails.fundUUID,
                accountName = SuccessDetails.fundacctname,
                amount = fundAmount.toString(),
                remarks = SuccessDetails.fundremarks,
                payeeUuid = Constants.parentUuid,
                debitCurrency = SuccessDetails.funcurr,
                txnSchedule = "NOW"
            )
            // The stored OTP session cookie goes with the token so the backend can tie this call
            // to the verified session.
            viewModel.fundChildafterMFA(request, token, OTPSessionValues.storedCookie)
        } else {
            Log.d("MFA_TOKEN_CHECK", "Fund UUID: '${SuccessDetails.fundUUID}'")
        }
    }

    // ───────────── Dependent data effect ─────────────
    LaunchedEffect(Unit) { viewModel.fetchDependents() }
    // Runs again each time a new dependents result arrives. Error, Loading and null results leave
    // childDetails unchanged.
    LaunchedEffect(dependentResponse) {
        when (val result = dependentResponse) {
            is ApiResult.Success -> {
                // Scans the whole list. If several dependents share the child id, the last one
                // wins.
                result.data.forEach { dependent ->
                    if (dependent.userId == Constants.childId) {
                        childDetails.value = ChildDetails(
                            userId = dependent.userName,
                            title = dependent.account.accountName,
                            accno = dependent.account.accountNo,
                            currency = dependent.account.currency ?: "",
                            amount = dependent.account.accountBalance)
                    }
                }
            }
            is ApiResult.Error, ApiResult.Loading, null -> {}
        }
    }

    // ───────────── Success/Error effect ─────────────
    LaunchedEffect(fundresponseMFA) {
        val result = fundresponseMFA
        // Before any result exists, uiState keeps its initial Loading value.
        if (result == null) return@LaunchedEffect

        when (result) {
            is ApiResult.Loading -> {
                // A Loading emission never replaces a finished Success or Error, so a later reload
                // cannot hide the result already shown.
                if (uiState !is UiState.Success && uiState !is UiState.Error) {
                    uiState = UiState.Loading
                }
            }

            is ApiResult.Success -> {
                // The OK button shows on both success and error, so the user can always leave the
                // screen.
                showOkBtn = true
                val dto = result.data.transactionsDto
                if (dto != null) {
                    referenceID = dto.txnId ?: ""
                    transactionDate = dto.txnDate ?: ""
                    // Keeps the earlier currency when the response omits one.
                    SuccessDetails.funcurr = dto.txnCcy ?: SuccessDetails.funcurr
                    // Save into SuccessDetails
                    SuccessDetails.fundrefID = referenceID
                    // Copies the date into the shared SuccessDetails holder, next to the reference
                    // ID, so the values remain after this composition ends.
                    SuccessDetails.funddate = transactionDate
                    uiState = UiState.Success(referenceID, transactionDate)
                } else {
                    // A success response with no transactionsDto is shown as a failure.
                    uiState = UiState.Error("Transaction data missing")
                }
            }

            is ApiResult.Error -> {

                showOkBtn = true
                // The message comes from the shared StateManagement store, not from the
                // ApiResult.Error value.
                val rawError = StateManagement.error_message
                // For example, {"message":"Insufficient funds"} gives "Insufficient funds", while
                // non-JSON text is shown as it is.
                val cleanError = if (rawError.isNotEmpty()) extractErrorMessage(rawError)
                else "Transaction failed. Please try again."
                uiState = UiState.Error(cleanError)
            }
        }
    }
    // ───────────── UI Scaffold ─────────────
    val content = SuccessScreenContent(uiStateState, referenceIDState, transactionDateState, showMoreLess, childDetails, showOkBtnState, navController)
    // SuccessScreenContent supplies both the bottom bar and the body, and the Scaffold's inner
    // padding is passed into its invoke.
    Scaffold(
        topBar = {},
        bottomBar = { content.BottomBar() },
        content = {
            content(it)
        }
    )
}
/**
 * Parses raw as a JSON object and returns its "message" field. If that key is absent it returns
 * "Something went wrong", and if the text is not a JSON object it returns raw unchanged.
 */
fun extractErrorMessage(raw: String): String {
    return try {
        JSONObject(raw).optString("message", "Something went wrong")
    } catch (_: Exception) {
        raw
    }
}
/**
 * Turns a server timestamp into display text in the zone and format given by ApiHelper. Empty or
 * unparsable input gives an empty string rather than an exception.
 */
fun formatTransactionDate(timestamp: String): String {
    return try {
        if (timestamp.isNotEmpty()) {
            // OffsetDateTime.parse needs an ISO-8601 value with an offset. A timestamp without one
            // throws here and ends up as an empty string.
            val instant = java.time.OffsetDateTime.parse(timestamp)
            // Keeps the same instant and changes only the wall-clock time to the target zone.
            val zoned = instant.atZoneSameInstant(ApiHelper.nairobiZone())
            zoned.format(ApiHelper.dateTimeFormatter())
        } else ""
    } catch (_: Exception) { "" }
}
