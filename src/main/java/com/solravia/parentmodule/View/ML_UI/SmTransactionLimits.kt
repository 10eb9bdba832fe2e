/*
 * Shows a Send Money screen with the user's daily and per-transaction limits, and copies those
 * limits into ML_SessionKeys. SmTransactionLimits asks MlLimitsViewModel for the limits once when
 * its content enters composition, using product and user IDs read from ML_SessionKeys, and then
 * watches the view model's smTransLimits LiveData. On a success result it keeps each limit as a
 * string in remembered state, copies the same values and the currency code into ML_SessionKeys,
 * and posts null to clear the result. Two cards show the stored strings through sMformatValue, and
 * the Update button moves to the SmNewLimits route. A separate dialogMessage LiveData drives an
 * alert dialog shown over the screen.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel

@Preview
@Composable
fun MLTLPreview(){
}

/**
 * controller may be null, as its default allows; every navigation call below goes through a safe
 * call, so back and Update taps then do nothing. mlViewModel must be the instance that owns
 * smTransLimits, _SmTransLimits and dialogMessage, because this screen both reads the result and
 * resets it.
 */
@Composable
fun SmTransactionLimits(
    controller: NavHostController? = null,
    mlViewModel: MlLimitsViewModel

    ) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle

    // A mutable state to hold the async result
    var asyncResult by remember { mutableStateOf("") }
    // The six limit strings start empty and only the Success branch below fills them. Because they
    // are remembered, they keep the last values after the result is cleared to null, so the cards
    // do not go blank. Before any success, sMformatValue returns the empty text unchanged, so the
    // value lines show nothing.
    var dailyMaxLimit by remember { mutableStateOf("") }
    var dailyCurrentLimit by remember { mutableStateOf("") }
    var dailyRemainingLimit by remember { mutableStateOf("") }
    var perMaxLimit by remember { mutableStateOf("") }
    var perCurrentLimit by remember { mutableStateOf("") }
    var perRemainingLimit by remember { mutableStateOf("") }


    // observeAsState turns the LiveData into state. The dialog appears whenever dialogMessage
    // holds a non-null text and leaves on the next recomposition after it becomes null. A tap
    // outside and the confirm button both call onDialogShown, so what that call does to
    // dialogMessage decides whether the dialog closes.
    mlViewModel.dialogMessage.observeAsState().value?.let { msg ->
        AlertDialog(
            onDismissRequest = { mlViewModel.onDialogShown() },
            confirmButton = {
                TextButton(onClick = { mlViewModel.onDialogShown() }) {

                }
            },
            title = { Text("ALERT") },
            text = { Text(msg) }
        )
    }
    val customFontFamily = FontFamily(Font(R.font.outfitmedium))

    Scaffold(
        topBar = {
            AppBar(
                title = "sendMoney_transactionLimit_scr_appbar_backClick",
                rightImage = null,
                titleType = TitleType.Text("Send Money"),
                leftImage = painterResource(id = R.drawable.common_back),
                onLeftClick = {
                    controller?.popBackStack()
                }, onRightClick = {
                },
                backgroundColor = Color.White,
                titleFontFamily = customFontFamily,
                titleFontSize = 22.sp, titleWeight = FontWeight.Medium, titleColor = Color.Black // Custom Text Color
            )
        }
    ){padding->
        val SmTransactionLimits = ML_SessionKeys
        // Keyed on Unit, the request runs once each time this content enters composition, not on
        // every recomposition, so the state writes below do not cause repeat fetches. When the
        // screen is shown again from the back stack, it is composed again and fetches fresh
        // limits. The product codes and both UUIDs must already be in ML_SessionKeys, because they
        // are read at this point.
        LaunchedEffect(Unit) {
            mlViewModel.getTransacationLimits(SmTransactionLimits.productCode,SmTransactionLimits.productSubCode,
                SmTransactionLimits.parentUUID,SmTransactionLimits.childUUID)
        }
        // The when handles Success, Error, Loading and null. Only Success touches the six limit
        // fields; the other branches only set asyncResult.
        val smtransactionLimits = mlViewModel.smTransLimits.observeAsState()
        when (val result = smtransactionLimits.value) {
            is ApiResult.Success -> {
                // Handle success response
                dailyMaxLimit = result.data.dailyTxnlimits.maxLimit.toString()
                dailyCurrentLimit = result.data.dailyTxnlimits.currentLimit.toString()
                dailyRemainingLimit = result.data.dailyTxnlimits.remainingLimit.toString()
                perMaxLimit = result.data.perTxnLimits.maxLimit.toString()
                perCurrentLimit = result.data.perTxnLimits.currentLimit.toString()
                perRemainingLimit = result.data.perTxnLimits.remainingLimit.toString()
                // These writes run during composition, before the cards below are built, so
                // ML_SessionKeys holds the new values by the time the cards read currencyCode in
                // the same pass.
                SmTransactionLimits.smDailyMaxLimits = dailyMaxLimit
                SmTransactionLimits.existingdailylmt = dailyRemainingLimit
                SmTransactionLimits.smDailyCurrentLimits = dailyCurrentLimit
                SmTransactionLimits.smDailyRemainingLimits = dailyRemainingLimit
                SmTransactionLimits.smPerMaxLimits = perMaxLimit
                SmTransactionLimits.smPerCurrentLimits = perCurrentLimit

                // existingtransactionLmt, like existingdailylmt above, takes the remaining limit
                // rather than the maximum. Both existing fields therefore match
                // smPerRemainingLimits and smDailyRemainingLimits.
                SmTransactionLimits.existingtransactionLmt = perRemainingLimit

                SmTransactionLimits.smPerRemainingLimits = perRemainingLimit
                // The currency code comes only from the per-transaction block, yet every label in
                // both cards shows it, the daily labels included.
                SmTransactionLimits.currencyCode = result.data.perTxnLimits.limitCcy
                // maxLimit is passed to convertToInt, which cuts off the fraction, so a maximum of
                // 2500.99 is stored here as 2500, while smDailyMaxLimits keeps the text "2500.99".
                SmTransactionLimits.dailyLimitSet = convertToInt(result.data.dailyTxnlimits.maxLimit)
                // postValue then sets the LiveData to null on the main thread at a later point.
                // That recomposes the screen into the null branch, so this block runs once for
                // each response while the remembered strings keep their values.
                SmTransactionLimits.transacationLimitSet = convertToInt(result.data.perTxnLimits.maxLimit)
                // Clear the result so it is handled only once
                mlViewModel._SmTransLimits.postValue(null)

            }
            is ApiResult.Error -> {
                // Handle error response
                asyncResult =
                    "Async Error: ${result.exception.message}"
            }
            // Loading only changes asyncResult; the cards keep showing whatever the remembered
            // strings already hold.
            ApiResult.Loading -> {
                // Show loading state (optional)
                asyncResult = "Loading..."
            }
            // null is both the state before the first response and the state right after a Success
            // is cleared, so reaching this branch does not mean the request failed.
            null -> {
                // Handle the case where no result is available
                asyncResult = "No Data Available"
            }
        }
        // The Scaffold's padding is applied here so that the content starts below the app bar
        // rather than under it.
        Box (modifier = Modifier
            .fillMaxSize()
            .background(LocalCustomColors.current.whiteBg)
            .padding(padding), contentAlignment = Alignment.TopStart ){

            // All of the content sits in a single item, so the list scrolls it as one block and
            // recycles nothing.
            LazyColumn (modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 15.dp, vertical = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally){
                item{
                    Text(text = dynamicStringResource(
                        "TRANSACTION_LIMIT",
                        stringResource(id = R.string.TRANSACTION_LIMIT)
                    ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 10.dp)
                        ,
                        color = LocalCustomColors.current.primaryBlack,
                        textAlign = TextAlign.Center,
                        style = AppFonts.h6

                    )

                    // Fixed 20 dp boxes serve as vertical spacers between the title, the cards and
                    // the button.
                    Box(modifier = Modifier.size(20.dp))

                    // The first card holds the daily limits: a blue header row, then three label
                    // and value pairs for the maximum, current and remaining amounts.
                    Card(modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                        colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.cardColor),
                        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)) {
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .background(LocalCustomColors.current.secondaryBlue)
                            .padding(start = 18.dp, top = 10.dp)){
                            Text(text = dynamicStringResource(
                                "DAILY_TRANSACTION_LIMIT",
                                stringResource(R.string.DAILY_TRANSACTION_LIMIT)
                            ), modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth(), color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h13 )

                        }
                        Column(modifier = Modifier
                            .fillMaxSize()
                            .wrapContentHeight()
                            .padding(horizontal = 20.dp, vertical = 20.dp)){
                        // Each label adds the currency code in parentheses after the translated
                        // text, so a label of Maximum Limit with code USD reads "Maximum Limit
                        // (USD)". The code is read from ML_SessionKeys directly, not from Compose
                        // state.
                        Text(text = dynamicStringResource(
                            "MAXIMUM_LIMIT",
                            stringResource(R.string.MAXIMUM_LIMIT)
                        ) +" (" + ML_SessionKeys.currencyCode + ")" , modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth(), color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h18)
                            // The raw numeric text is shown with two decimals, so "5000" becomes
                            // "5000.00".
                            Text(text = sMformatValue(dailyMaxLimit), modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth(), color = LocalCustomColors.current.primaryBlack, style = AppFonts.h18)
                            Box(modifier = Modifier.size(20.dp))
                            Text(text = dynamicStringResource(
                                "CURRENT_MANAGE_LIMIT",
                                stringResource(R.string.CURRENT_MANAGE_LIMIT)
                            ) + " (" + ML_SessionKeys.currencyCode + ")" , modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth(), color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h18)
                            Text(text = sMformatValue(dailyCurrentLimit), modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth(), color = LocalCustomColors.current.primaryBlack, style = AppFonts.h18)
                            Box(modifier = Modifier.size(20.dp))
                            Text(text = dynamicStringResource(
                                "REMAINAING_LIMIT",
                                stringResource(R.string.REMAINAING_LIMIT)
                            ) + " (" + ML_SessionKeys.currencyCode + ")" , modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth(), color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h18 )
                            Text(text = sMformatValue(dailyRemainingLimit), modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth(),
                                color = LocalCustomColors.current.primaryBlack, style = AppFonts.h18)
                        }
                    }

                    Box(modifier = Modifier.size(20.dp))

                    // The second card repeats the layout of the first for the per-transaction
                    // limits. It uses the whiteBg container colour and a 50 dp header instead of
                    // 40 dp.
                    Card(modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                        colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.whiteBg),
                        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)

                        ) {
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(LocalCustomColors.current.secondaryBlue)
                            .padding(start = 18.dp, top = 10.dp)){
                            Text(text = dynamicStringResource(
                                "PER_TRANSACTION_LIMIT",
                                stringResource(R.string.PER_TRANSACTION_LIMIT)
                            ), modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth(), color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h13)
                        }

                        Column(modifier = Modifier
                            .fillMaxSize()
                            .wrapContentHeight()
                            .padding(horizontal = 20.dp, vertical = 20.dp)){
                            Text(text = dynamicStringResource(
                                "MAXIMUM_LIMIT",
                                stringResource(R.string.MAXIMUM_LIMIT)
                            ) + " (" + ML_SessionKeys.currencyCode + ")" , modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth(), color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h18)
                            // Shows the per-transaction values, formatted the same way as the
                            // daily values above.
                            Text(text = sMformatValue(perMaxLimit), modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth(), color = LocalCustomColors.current.primaryBlack, style = AppFonts.h18)
                            Box(modifier = Modifier.size(20.dp))
                            Text(text = dynamicStringResource(
                                "CURRENT_MANAGE_LIMIT",
                                stringResource(R.string.CURRENT_MANAGE_LIMIT)
                            ) + " (" + ML_SessionKeys.currencyCode + ")" , modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth(), color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h18)
                            Text(text = sMformatValue(perCurrentLimit), modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth(), color = LocalCustomColors.current.primaryBlack, style = AppFonts.h18)
                            Box(modifier = Modifier.size(20.dp))
                            Text(text = dynamicStringResource(
                                "REMAINAING_LIMIT",
                                stringResource(R.string.REMAINAING_LIMIT)
                            ) + " ("+ ML_SessionKeys.currencyCode + ")" , modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth(), color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h18)
                            Text(text = sMformatValue(perRemainingLimit), modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth(),
                                color = LocalCustomColors.current.primaryBlack, style = AppFonts.h18)
                        }
                    }
                    Box(modifier = Modifier.size(40.dp))

                    // Update goes to the SmNewLimits route. The values that route needs are
                    // already in ML_SessionKeys, written by the Success branch, so tapping before
                    // a success passes nothing new.
                    CustomButton(tag = "sendMoney_transactionLimits_update_btn",  onClick = { controller?.navigate("SmNewLimits") }, text = dynamicStringResource(
                        "UPDATE",
                        stringResource(R.string.UPDATE)
                    ), contentColor = LocalCustomColors.current.ctextcolor, textSize = 16.sp, containerColor =
                        colorResource(
                            id = R.color.ButtonBgColor), family = customFontFamily,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .align(Alignment.Center), shape = RoundedCornerShape(20.dp)
                    )

                }
            }
        }
    }
}

/**
 * Parses the text as a Double and formats it with two decimals, so "1500" becomes "1500.00" and
 * "12.5" becomes "12.50". Text that does not parse comes back unchanged. String.format uses the
 * default locale, so the decimal separator follows the device; a German locale gives "1500,00".
 */
fun sMformatValue(value: String): String {
    return value.toDoubleOrNull()?.let { "%.2f".format(it) } ?: value
}

/**
 * Cuts off the fraction toward zero rather than rounding, so 999.9 becomes 999 and -1.7 becomes
 * -1. Following Kotlin's Double.toInt, values beyond the Int range clamp to Int.MAX_VALUE or
 * Int.MIN_VALUE, and NaN becomes 0.
 */
fun convertToInt(value: Double): Int {
    return value.toInt()
}
