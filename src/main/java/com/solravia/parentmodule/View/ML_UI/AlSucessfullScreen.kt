/*
 * Shows the confirmation screen for a change of approval limits, and also sends that change to the
 * server. On entering composition it asks MlLimitsViewModel to submit the per-day and
 * per-transaction limits held in ALSuccessDetails, along with the product code, limit ID, MFA
 * token and stored cookie from shared session objects. The view model's alResponseMFA LiveData
 * then drives the screen: a Success fills the reference number and date shown in the card, and a
 * non-null dialogMessage raises an error dialog. The Ok button clears the MFA token from memory
 * and preferences, then returns to the limits screen.
 */
package com.solravia.parentmodule.View.ML_UI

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
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.parentmodule.Model.ML_Model.RequestModel.UpdateApprovalLimitsRequest
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.LimitModel
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel
import java.util.Locale

/**
 * navController may be null, and every navigation call goes through a safe call, so with null the
 * home icon does nothing and Ok only clears the token.
 */
@Composable()
fun AlSuccessFullScreen(navController: NavHostController?= null,mlViewModel: MlLimitsViewModel) {

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Status text set by the result branches below; plain remember keeps it across recompositions
    // but not across recreation of the activity.
    var errorMsg by remember { mutableStateOf("") }


    // rememberSaveable keeps the reference ID and date through configuration changes; both stay
    // empty, so the card shows blank values, until a Success result arrives.
    var refId by rememberSaveable { mutableStateOf("") }
    var date by rememberSaveable { mutableStateOf("") }

    // Error handling
// Observe dialog message
    val dialogMessage by mlViewModel.dialogMessage.observeAsState()
    // observeAsState starts from the LiveData's current value, so a result still held from an
    // earlier update could appear before the new call returns.
    val apiResultAlMFA by mlViewModel.alResponseMFA.observeAsState()

    // Show dialog if there's a message
    dialogMessage?.let {
        // Dismissing and OK both call onDialogShown; OK also posts null to _alResponseMFA, which
        // sends the when below to its null branch once the posted value is applied on the main
        // thread.
        AlertDialog(
            onDismissRequest = { mlViewModel.onDialogShown() },
            confirmButton = {
                TextButton(onClick = {
                    mlViewModel.onDialogShown()
                    mlViewModel._alResponseMFA.postValue(null)
                }) {
                    Text("OK")
                }
            },
            title = { Text("Error") },
            text = { Text(it) }
        )
    }

    val InterFontFamily = FontFamily(Font(R.font.outfitmedium))
    val InterSemiBoldFontFamily = FontFamily(Font(R.font.outfitsemibold))


    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition,
    // so leaving and re-entering the screen submits the limits again.
    LaunchedEffect(Unit) {
        mlViewModel.updateApprovalLimitMFA(
            UpdateApprovalLimitsRequest(
                ML_SessionKeys.productCode,
                String.format(Locale.ROOT, "%.2f", ALSuccessDetails.perdaytrans.toDouble()).toDouble(),
                String.format(Locale.ROOT, "%.2f", ALSuccessDetails.pertranstrans.toDouble()).toDouble(),
                ),
            ML_SessionKeys.limitId,
            CommonStore.mfa_token,
            OTPSessionValues.storedCookie,
        )
    }

    // Evaluated on every recomposition, not once; binding the value to result lets each branch
    // smart-cast it.
    when (val result = apiResultAlMFA) {
        is ApiResult.Success -> {
            // Prints the raw payload to standard output before the fields are read.
            val tokenMsg = "${result.data}value confirm"
            println(tokenMsg)

            // This assumes a successful MFA update always carries a LimitModel. Any other
            // payload type throws ClassCastException here.
            val response = result.data
            // Writing these states during composition schedules another pass; on that pass the
            // same Success is seen and equal strings are written, so no further recomposition
            // follows.
            date = alFormatDatewithTime(response.date)
            refId = response.refNo
            // This clears _alResponse, a LiveData separate from the alResponseMFA observed here,
            // so the Success stays in place and the card keeps its values.
            mlViewModel._alResponse.postValue(null)
        }
        is ApiResult.Error -> {
            errorMsg = "Async Error: " + result.exception.message
        }
        // Loading is a single object, so it is matched by equality rather than by type.
        ApiResult.Loading -> {
            errorMsg = "Loading..."
        }
        null -> {
            errorMsg = "No Data Available"
        }
    }


    // The right-hand home icon leaves this flow for ParentDashboard without running the token
    // clearing that the Ok button does.
    Scaffold(
        topBar = {
            AppBar(
                title = "approvalLimit_success_appbar_backClick",
                titleType = TitleType.Text("Approval Limits"),
                leftImage = null,
                rightImage = painterResource(id = R.drawable.p_footer_home_sel),
                onRightClick = {
                    navController?.navigate("ParentDashboard")
                },
                isRightAction = true,
                onBackClick = {
                },
                titleColor = Color.Black,
                backgroundColor = Color.White,
                titleFontFamily = InterSemiBoldFontFamily,
                titleFontSize = 22.sp,
                titleWeight = FontWeight.Medium,

                )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // The 60.dp bottom padding leaves room for the 50.dp Ok button drawn over the bottom
            // of the same Box, so the last content is not hidden under it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 60.dp),
                horizontalAlignment =  Alignment.CenterHorizontally

            ) {
                // All content sits in a single item, so the LazyColumn adds scrolling only when
                // the card does not fit the screen height.
                item {
                    Spacer(modifier = Modifier.height(20.dp))

                    // The composition loads asynchronously; until it is ready the animation draws
                    // nothing while still taking its 60.dp space.
                    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.success_tick)) // res file success animation lottie
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier.size(60.dp)
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    Text(
                        text = "Limits has been updated successfully!",
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 10.dp),
                        color = colorResource(R.color.SucessGreenColor),
                        fontSize = 20.sp,
                        fontFamily = InterFontFamily,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // The card shows the labels paired with the values returned by the update, in
                    // the order reference ID then date.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        colors =   CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
                        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .wrapContentHeight()
                                .padding(horizontal = 20.dp, vertical = 20.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = "Reference ID",
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .wrapContentWidth(),
                                color = colorResource(R.color.CreateNewTaskHeadLineTC),
                                fontSize = 14.sp,
                                fontFamily = InterFontFamily
                            )

                            // Empty until a Success arrives, which gives an empty label line here.
                            Text(
                                text = refId,
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .wrapContentWidth(),
                                color = colorResource(R.color.TextColor),
                                fontSize = 14.sp,
                                fontFamily = InterFontFamily
                            )

                            Spacer(modifier = Modifier.height(20.dp))

                            Text(
                                text = "Date",
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .wrapContentWidth(),
                                color = colorResource(R.color.CreateNewTaskHeadLineTC),
                                fontSize = 14.sp,
                                fontFamily = InterFontFamily
                            )

                            // Shows the server date after alFormatDatewithTime has formatted it.
                            Text(
                                text = date,
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .wrapContentWidth(),
                                color = colorResource(R.color.TextColor),
                                fontSize = 14.sp,
                                fontFamily = InterFontFamily
                            )
                        }
                    }
                }
            }

            // The token is cleared in three places, StateManagement, CommonStore and the
            // "MFA-TOKEN" preference, before navigating, so the used token is not carried into
            // manageLimits.
            CustomButton(
                tag = "approvalLimit_success_ok_btn",
                onClick = {
                    StateManagement.mfa_response = ""
                    CommonStore.mfa_token = ""
                    SharedPreferenceManager.set("MFA-TOKEN", "")
                    navController?.navigate("manageLimits")
                },
                enabled = true,
                text = "Ok",
                contentColor = colorResource(R.color.white),
                textSize = 16.sp,
                containerColor = colorResource(R.color.ButtonBgColor),
                family = InterFontFamily,
                modifier = Modifier
                    .width(150.dp)
                    .height(50.dp)
                    .align(Alignment.BottomCenter),
                shape = RoundedCornerShape(20.dp)
            )
        }
    }
}
