/*
 * Shows the result of a prepaid top-up request held in the view model's LiveData. A loader shows
 * while no usable value has arrived, then a result screen with a success or error animation, the
 * reference ID and the formatted approval date. The observed value starts a LaunchedEffect that
 * copies it into three remembered states. Only those states decide what is drawn, so the layout
 * never reads the API result directly. The top bar goes back to MainActivity with a child-list
 * route, while Approve More and the system back key both open PendingForApproval.
 */
package com.solravia.parentmodule.View.LimitandPending

import android.content.Intent
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButtonSimple
import com.solravia.mdbcommon.customComponents.CustomButtonWhiteBG
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Model.LimitsandPending.PrepaidTopupResponse
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.GlobalLoaderOverlay
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel

/**
 * Callers must run on API 26 or higher, or guard the call with a version check, because the
 * annotation makes lint flag any unguarded use.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun TopUpSuccess(viewModel: TransactionViewModel) {
    // Store reference ID response
    val referenceId = remember { mutableStateOf("") }
    // These states use remember, not rememberSaveable, so they reset when the activity is
    // recreated. observeAsState starts from the LiveData's current value, so the effect below
    // fills them in again from the last stored response.
    val approvedDate = remember { mutableStateOf("") }
    // Chooses between the result layout and the loader overlay. Only the effect below changes it.
    val apiSuccess = remember { mutableStateOf(false) }
    val context=LocalContext.current

    // Observe the top-up response inside the Composable
    val loginResponse = viewModel.prepaidTopLiveDataResponse.observeAsState()

    // Handle API response
    val response = loginResponse.value
    // The effect is keyed on the observed value, so it restarts only when the LiveData emits a
    // value that is not equal to the previous one. An equal value posted again runs nothing.
    LaunchedEffect(response) {
        // This reads the same snapshot value as the effect's key, so the branch taken always
        // matches the response that started the effect.
        when (val latest = loginResponse.value) {
            is ApiResult.Success -> {
                apiSuccess.value = true
                // The cast requires the Success payload to be a PrepaidTopupResponse. Any other
                // type throws ClassCastException inside the effect.
                val result = latest.data as PrepaidTopupResponse

                // Store Reference ID
                referenceId.value = result.referencedId?:""
                // A missing approval date becomes an empty string, which is then passed to
                // formatApiDate unchanged.
                approvedDate.value = result.approvedDate ?: ""
            }
            is ApiResult.Error -> {
                // An error shows the result layout with an empty reference ID, so the error
                // animation is shown.
                referenceId.value = ""
                approvedDate.value = ""
                apiSuccess.value = true // Error case
            }
            is ApiResult.Loading -> {

                // Loading state is left as is
            }
            // Null means the LiveData has not received a value yet, for example before any top-up
            // call has posted a result.
            null->{
                apiSuccess.value = false
            }
        }
    }



    // The result layout is shown after a Success or an Error. Null and a first Loading fall
    // through to the loader overlay below.
    if (apiSuccess.value) {
        // The whole Scaffold, including its back handler, exists only while apiSuccess is true.
        // While the loader shows, the back key keeps its default behaviour.
        Scaffold(topBar = {
            AppBar(
                "pendingsuccess_home_btn",
                title = TitleType.Text("Pending Request"),
                painterResource(R.drawable.p_footer_home_sel),
                onNavClick = {
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("route", "ChildListScreenForPA")
                            // Clear the activities above MainActivity
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            context.startActivity(intent)

                },
                headerBackGroundColor = colorResource(R.color.black),
            )

        }, bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalCustomColors.current.screenBackground)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Center
            , horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CustomButtonSimple(
                    "pendingsuccess_ok_btn",
                    {},
                    text = "Ok",
                )
                // Fails when the notification flag has not been stored
                SharedPreferenceManager.get("FROM_NOTIFICATION")!!
                CustomButtonWhiteBG(
                    "pendingsuccess_approve_btn",
                    {
                        SharedPreferenceManager.get("FROM_NOTIFICATION")!!
                        if (SharedPreferenceManager.get("FROM_NOTIFICATION")!! != "true") {
                            val intent = Intent(context, PendingForApproval::class.java)
                            intent.putExtra("MESSAGE", "Child Registration")
                            context.startActivity(intent)
                        } else {
                            val intent = Intent(context, PendingForApproval::class.java)
                            intent.putExtra("MESSAGE", "Child Registration")
                            context.startActivity(intent)
                        }
                    },
                    text = "Approve More",
                    buttonTextColor = LocalCustomColors.current.primaryBlue,
                    primaryBgColor = Color.White,
                    containerColor = LocalCustomColors.current.primaryBlue,
                    radius = 30.dp,
                    buttonHeight = 50.dp,
                    buttonWidth = 220.dp,
                    borderWidth = 1.dp
                )
            }
        }) { innerPadding ->
            val dynamicPadding = innerPadding.calculateTopPadding() + 20.dp
            // The outer column aligns to the start. The icon's own column below centres the
            // animation, while the reference and date text stay left-aligned.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalCustomColors.current.screenBackground)
                    .padding(start = 20.dp, top = dynamicPadding, end = 20.dp),
                horizontalAlignment = Alignment.Start, //Horizontal alignment
                verticalArrangement = Arrangement.Center //Vertical alignment
            ) {

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                ) {
                    // This checks only for an empty reference ID, not the ApiResult type. A
                    // Success whose referencedId is null also shows the error animation. For
                    // example, a result with referencedId = null and approvedDate set shows the
                    // error icon above a date.
                    if (referenceId.value == "") {

                        // rememberLottieComposition loads the raw resource asynchronously and
                        // yields null until it is ready. Until then LottieAnimation draws nothing
                        // in the 60.dp box.
                        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.error))
                        LottieAnimation(
                            composition,
                            modifier = Modifier.size(60.dp)
                        )
                    } else {
                        // With only a composition passed, this LottieAnimation overload plays once
                        // and stays on its last frame, so the tick does not loop.
                        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.success_tick))
                        LottieAnimation(
                            composition,
                            modifier = Modifier.size(60.dp)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
                val hintfont = FontFamily(Font(R.font.outfitmedium))
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top, // Align children at the top
                    horizontalAlignment = Alignment.Start // Align children to the start
                ) {
                    Text(
                        text = "Reference ID:",
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth(),
                        color = colorResource(R.color.CreateNewTaskHeadLineTC),
                        fontSize = 14.sp,
                        fontFamily = hintfont
                    )

                    // After an error this Text is empty, so only the "Reference ID:" label shows.
                    Text(
                        text = referenceId.value, // Dynamically update the reference ID
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth(),
                        color = colorResource(R.color.black),
                        fontSize = 14.sp,
                        fontFamily = hintfont
                    )

                    // The extra padding below separates the reference block from the date block.
                    // It is twice the 10.dp gap left under the animation.
                    Spacer(modifier = Modifier.height(20.dp)) // Add space between sections

                    Text(
                        text = "Date:",
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth(),
                        color = colorResource(R.color.CreateNewTaskHeadLineTC),
                        fontSize = 14.sp,
                        fontFamily = hintfont
                    )
                    // The raw date string is reformatted on every recomposition. After an error or
                    // a missing date, formatApiDate receives an empty string.
                    val formattedDate = formatApiDate(approvedDate.value)
                    Text(
                        text = formattedDate,
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth(),
                        color = colorResource(R.color.black),
                        fontSize = 14.sp,
                        fontFamily = hintfont
                    )
                }
            }
            // Back does not pop this screen. It starts PendingForApproval with the same MESSAGE
            // extra as the Approve More button, so both paths lead to the same screen.
            BackHandler { // Back press opens the pending approvals screen
                val intent = Intent(context, PendingForApproval::class.java)
                        intent.putExtra("MESSAGE","Child Registration")
                context.startActivity(intent)
            }
        }
    }else {

        // Shown while no result has arrived yet.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalCustomColors.current.whiteBg),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The loader sits in a full-screen column on the white background, centred both ways,
            // and the result layout replaces it once apiSuccess becomes true.
            GlobalLoaderOverlay()
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

}
