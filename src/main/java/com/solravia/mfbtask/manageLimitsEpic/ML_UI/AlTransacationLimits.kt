/*
 * Shows the approval limits for the child account selected in ML_SessionKeys, with one amount per
 * transaction and one per day. On entry the screen asks MlLimitsViewModel for the limits. A
 * successful response is copied into remembered Compose state for display and into ML_SessionKeys,
 * which is state shared with other screens. The LiveData is then reset to null. A view-model
 * dialog message, when present, is shown over the screen, and the update button navigates to the
 * "AlNewLimits" route.
 */
package com.solravia.mfbtask.manageLimitsEpic.ML_UI

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.GetApprovalLimitsResponse
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.View.ML_UI.formatValue
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel

/**
 * controller is nullable, so the back arrow and the update button do nothing when no
 * NavHostController is passed in.
 */
@Composable
fun AlTransactionLimits(controller: NavHostController? = null, mlViewModel: MlLimitsViewModel){
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Holds a status text for the four result states. It is shadowed by the dialog lambda's own
    // message parameter further down.
    var message by remember { mutableStateOf("") }
    // Both limits start at 0, so the card shows 0 until a Success arrives. Because they are
    // remembered, they keep the last fetched values after the LiveData is reset to null.
    var perTransLimits by remember { mutableStateOf(0) }
    var perDayLimits by remember { mutableStateOf(0) }
    // observeAsState starts from the LiveData's current value, which may be null before the first
    // post.
    val TransactionLimitsList by mlViewModel.getApprovalLimitsResponse.observeAsState()
    // Keyed on Unit, so the fetch runs once each time this composable enters the composition, not
    // on every recomposition.
    LaunchedEffect(key1 = Unit){
        mlViewModel.getApprovalLimits(ML_SessionKeys.parentUUID, ML_SessionKeys.childUUID)
    }
    // This branch runs during composition, so its writes to state and session keys happen whenever
    // this screen recomposes with a non-null result.
    when (val result = TransactionLimitsList) {
        is ApiResult.Success -> {
            val data=result.data
            // For example, perTransaction of 5000 gives perTransLimits = 5000, which is later
            // passed to formatValue as "5000".
            perTransLimits=data.perTransaction.toInt()
            perDayLimits=data.perDay.toInt()
            // The max limits and current limits stored here are what remain in the shared session
            // object for other screens that read ML_SessionKeys.
            ML_SessionKeys.alTransMaxLimits=data.perTxnMaxLimit
            ML_SessionKeys.alPerMaxLimits=data.perDayMaxLimit
            ML_SessionKeys.alTransLimits=data.perTransaction.toInt()
            ML_SessionKeys.alPerLimits=data.perDay.toInt()
            // The per-transaction and per-day labels below append this value in parentheses, so
            // after a Success they read "(KES)".
            ML_SessionKeys.currencyCode="KES"
            // limitId is saved alongside the limits so that code reading the session later has the
            // record's identifier as well as its amounts.
            ML_SessionKeys.limitId=data.limitId
            // Posting null makes the next recomposition take the null branch. The Success writes
            // then run once per response instead of on every recomposition, and the displayed
            // numbers survive because they live in remembered state.
            mlViewModel._getApprovalLimitsResponse.postValue(null)
        }
        is ApiResult.Error -> message= "Async Error: ${result.exception.message}"
        ApiResult.Loading -> message = "Loading..."
        // Reached both before the first response and right after a Success resets the LiveData, so
        // it does not by itself mean the fetch failed.
        null -> message = "No Data Available"
    }
    // A dialog is composed only while this value is non-null. Both dismissing and confirming call
    // onDialogShown, so the dialog stays up until the view model changes dialogMessage.
    val dialogMessage by mlViewModel.dialogMessage.observeAsState()
    dialogMessage?.let { message ->
        AlertDialog(
            onDismissRequest = { mlViewModel.onDialogShown() },
            confirmButton = {
                TextButton(onClick = {
                   mlViewModel.onDialogShown()
                }) {
                    Text(stringResource(com.solravia.mdbcommon.R.string.ml_confirm))
                }
            },
            title = { Text(stringResource(com.solravia.mdbcommon.R.string.ml_confirmation)) },
            text = { Text(message) }
        )
    }
    // The medium weight is used for the update button and the semibold weight for the app bar
    // title.
    val InterFontFamily = FontFamily(Font(R.font.outfitmedium))
    val InterSemiBoldFontFamily = FontFamily(Font(R.font.outfitsemibold))

    // The title argument carries an identifier-style string, while the text the user sees is given
    // through titleType.
    Scaffold(
        topBar = {
        AppBar(
            title = "approvalLimit_transaction_appbar_back_click",
            titleType = TitleType.Text("Approval Limits"),
            leftImage = painterResource(R.drawable.common_back),
            rightImage = null,
            onLeftClick = {controller?.popBackStack()},
            onRightClick = {},
            isRightAction = false,
            backgroundColor = Color.White,
            titleFontFamily=InterSemiBoldFontFamily,
            titleFontSize = 22.sp,
            titleWeight = FontWeight.ExtraBold,
            titleColor = Color.Black,
        )},
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalCustomColors.current.whiteBg)
                    .padding(paddingValues),contentAlignment = Alignment.TopStart
            ) {
                // Everything is placed in one LazyColumn item, so the note, card, spacer and
                // button scroll together as a single block.
                LazyColumn (modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 15.dp, vertical = 10.dp), horizontalAlignment = Alignment.CenterHorizontally){
                    item {
                        // Each label passes a lookup key together with a bundled string resource,
                        // and the same pattern is repeated for the headers, the amounts and the
                        // button.
                        Text(dynamicStringResource("APPROVAL_LIMIT_NOTE", stringResource(R.string.PARENT_APPROVAL_LIMITS)),
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top=10.dp),
                            color = LocalCustomColors.current.primaryBlack,
                            style = AppFonts.h13,
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.cardColor),
                            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
                        ) {
                            // The header strip has a fixed height of 40 dp with 10 dp of top
                            // padding, leaving about 30 dp for the "send money" title.
                            Column (modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .background(LocalCustomColors.current.secondaryBlue)
                                .padding(start = 18.dp,
                                    top= 10.dp),verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start){
                                Text(dynamicStringResource("SEND_MONEY", stringResource(R.string.SEND_MONEY)),
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .wrapContentWidth(),
                                    color = LocalCustomColors.current.primaryDarkBlue,
                                    style =AppFonts.h13)
                            }
                            Column (modifier = Modifier
                                .fillMaxSize()
                                .wrapContentHeight()
                                .padding(horizontal = 20.dp, vertical = 20.dp),verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start){
                                // The currency label reads ML_SessionKeys.currencyCode at
                                // composition time. Before any Success on this screen it shows
                                // whatever value the session already holds.
                                Text(dynamicStringResource("PER_TRANSACTION", stringResource(R.string.PER_TRANSACTION))+" (${ML_SessionKeys.currencyCode})",
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .wrapContentWidth(),
                                    color = LocalCustomColors.current.primaryDarkBlue,
                                    style = AppFonts.h18)
                                // Only the whole-number Int is formatted, so any fraction dropped
                                // by toInt above is not shown.
                                Text(
                                    formatValue(perTransLimits.toString()),
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .wrapContentWidth(),
                                    color = LocalCustomColors.current.primaryBlack,
                                    style = AppFonts.h18)
                                Spacer(modifier = Modifier.height(20.dp))
                                Text(dynamicStringResource("PER_DAY", stringResource(R.string.PER_DAY))+" (${ML_SessionKeys.currencyCode})",
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .wrapContentWidth(),
                                    color = LocalCustomColors.current.primaryDarkBlue,
                                    style = AppFonts.h18)
                                Text(
                                    formatValue(perDayLimits.toString()),
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .wrapContentWidth(),
                                    color = LocalCustomColors.current.primaryBlack,
                                    style = AppFonts.h18)
                                Spacer(modifier = Modifier.size(10.dp))
                            }
                        }
                        // The fixed 350 dp gap pushes the update button toward the bottom of the
                        // scrolling item. On short screens the button may only come into view
                        // after scrolling.
                        Spacer(modifier = Modifier.height(350.dp))
                        // The button is always enabled, even while limits are loading or after an
                        // error, so the "AlNewLimits" route can be opened before this screen has
                        // stored any limits in the session.
                        CustomButton(tag="approvalLimit_transaction_update_btn",
                            onClick = { controller?.navigate("AlNewLimits") },
                            enabled = true,
                            text = dynamicStringResource("UPDATE", stringResource(R.string.UPDATE)),
                            contentColor = LocalCustomColors.current.ctextcolor,
                            textSize = 16.sp,
                            containerColor = LocalCustomColors.current.primaryBlue,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                                .align(Alignment.Center),
                            shape = RoundedCornerShape(20.dp),
                            family = InterFontFamily)
                    }
                }
            }
        })
}
