/*
 * Shows the result of changing a card's transaction limits after MFA confirmation. On entry,
 * ManageLimitSuccess sends the pending limits through the view model when an MFA token is held,
 * then watches the view model's LiveData result. Loading or null shows a blank screen; Success or
 * Error shows an animation, a result message, the reference number and date, and an OK button. An
 * effect copies each result into the remembered Success value and the file-level isSuccessStatus
 * flag, which drive the body. The OK button clears the token and the result before returning to
 * the dashboard, and displayFormattedDateTime turns the response timestamp into day/month/year
 * hour:minute text.
 */
package com.solravia.parentmodule.View.pCard

import android.os.Build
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.parentmodule.Model.Pcard.Success
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * File-level Compose state, so it keeps its value between visits until a new response overwrites
 * it. Writing it recomposes the screen, so an error that follows a success shows as an error.
 */
var isSuccessStatus by mutableStateOf(false)

/**
 * Needs API 26 because the date row calls displayFormattedDateTime, which uses java.time.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun ManageLimitSuccess(navController: NavHostController, viewModel : ParentDashboardVM, viewModelDash : DashboardViewModel, onBackClick: () -> Unit) {
    // Keyed on Unit, so the confirm call fires once each time the screen enters composition, not
    // on recomposition. An empty token, as the OK button leaves it, skips the call, and the screen
    // then shows only whatever result the view model already holds.
    LaunchedEffect(Unit) {
        if (CommonStore.mfa_token != "") {
            // cardRequet must be non-null whenever a token is present, because the !! below throws
            // a NullPointerException inside the effect otherwise.
            val cardRequet = SuccessManageLimet.cardRequet
            val cardIdsDetails = SuccessManageLimet.cardIds
            // The domestic or international choice here must match the title and the semantics
            // tags below, which call `isDomestic` separately.
            val statusss = if(isDomestic) "DOM" else "INT"
            // The limits go under the single key "cardLimits", with the MFA token as access token
            // and the cookie kept from the OTP step.
            viewModel.ConfirmLimitMFA(
                requestBody = mapOf("cardLimits" to cardRequet!!),
                cardId = cardIdsDetails,
                type = statusss,
                accessToken = CommonStore.mfa_token,
                cookie = OTPSessionValues.storedCookie
            )
        }
    }
    // Holds the last status code, and only the comparison in the result effect reads it.
    var statusCode by remember { mutableStateOf("") }

    // observeAsState starts from the LiveData's current value, so a result left from an earlier
    // visit shows at once unless it was reset to null.
    val successLimitResponse by viewModel.successLimitResponseMFA.observeAsState()
    // Starts as a default Success and is replaced only by a Success result with non-null data, so
    // after an Error the card shows the default field values.
    var success by remember { mutableStateOf(Success()) }

    // Re-runs each time the observed result changes. It runs after composition, so the first frame
    // of a new result still uses the previous success and isSuccessStatus values. The state writes
    // here then recompose the screen with the new ones.
    LaunchedEffect(successLimitResponse) {
        when (val result = successLimitResponse) {
            is ApiResult.Success -> {
                // A Success whose data is null changes nothing here, so the flag keeps whatever
                // value it held before.
                result.data?.let { secure ->
                    val hostref = secure.hostRefNo
                    val hostrefdate = secure.hostRefDate
                    val status_code = secure.statuscode
                    val status_msg = secure.statusMessage
                    success = Success(
                        hostRefDate = hostrefdate,
                        hostRefNo = hostref,
                        statusMessage = status_msg,
                        statuscode = status_code
                    )

                    statusCode = secure.statuscode
                    // Exact, case-sensitive match. "SUCCESS" sets the flag, while any other code,
                    // for example "FAILED" or "success", marks the update unsuccessful even though
                    // the call returned ApiResult.Success.
                    if (statusCode == "SUCCESS"){
                        isSuccessStatus = true
                    }else{
                        isSuccessStatus = false
                    }
                }
            }
            is ApiResult.Loading -> { }
            is ApiResult.Error -> {
                // Error leaves success untouched, so the reference and date rows keep the values
                // they held before.
                isSuccessStatus = false
            }
            // null is the reset state that the OK button posts.
            null -> { }
        }
    }
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
    topBar = {
        AppBar(
                "apbar_childdash",
                if(isDomestic){
                    // The title follows the same isDomestic choice as the request type sent in the
                    // first effect.
                    TitleType.Text(dynamicStringResource("DOMESTIC_TRANSACTION_LIMITS", stringResource(R.string.DOMESTIC_TRANSACTION_LIMITS)))
                }else{
                    TitleType.Text(dynamicStringResource("INTERNATIONAL_TRANSACTION_LIMITS", stringResource(R.string.INTERNATIONAL_TRANSACTION_LIMITS)))
                },
                painterResource(R.drawable.c_footer_home_sel),
                painterResource(R.drawable.c_dash_menublue),
                { navController.navigate("ParentDashboard") },
                onBackClick,
                backgroundColor = LocalCustomColors.current.whiteBg,
                titleColor = LocalCustomColors.current.primaryBlack,
                tint = LocalCustomColors.current.primaryBlue,
        )
    },
        bottomBar = {
            when (successLimitResponse){
                is ApiResult.Loading -> {

                }
                is ApiResult.Success, is ApiResult.Error -> {

                    // The OK button appears only for a finished result. During Loading or null the
                    // bottom bar is empty, so the app bar is the only way out.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ){

                        // Clears the MFA token from memory and preferences, and this visit's result,
                        // before leaving. A later visit then sees an empty token and skips the
                        // confirm call.
                        CustomButton(
                            onClick = {
                                StateManagement.mfa_response = ""
                                CommonStore.mfa_token = ""
                                SharedPreferenceManager.set("MFA-TOKEN", "")
                                viewModel._successLimitResponseMFA.postValue(null)
                                navController.navigate("ParentDashboard")
                            },
                            enabled = true,
                            text = dynamicStringResource("OK", stringResource(R.string.OK)),
                            contentColor = LocalCustomColors.current.ctextcolor,
                            textSize = 16.sp,
                            containerColor = LocalCustomColors.current.primaryBlue,
                            modifier  =  Modifier.width(160.dp).semantics {
                                contentDescription = if (isDomestic) {
                                    "domesticSuccessView_ok_btn"
                                } else {
                                    "internationalSuccessView_ok_btn"
                                }
                            },
                            shape = RoundedCornerShape(25.dp)
                        )
                    }
                }
                null -> {

                }
            }

        }
    ) { paddingValues ->
        when(val result = successLimitResponse){
            is ApiResult.Loading, null -> {
                // Loading and null both draw an empty themed background with no progress
                // indicator.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = LocalCustomColors.current.screenBackground)
                        .padding(paddingValues),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {

                }
            }
            is ApiResult.Success, is ApiResult.Error -> {
                // The result view scrolls so it stays reachable on short screens. Because padding
                // comes after verticalScroll, the scaffold insets scroll with the content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFFFCFCFC))
                        .verticalScroll(rememberScrollState())
                        .padding(paddingValues),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // The flag picks the animation. When it flips, the spec changes and
                    // rememberLottieComposition loads the other raw file.
                    var rawdesign = if (isSuccessStatus){
                        R.raw.success_tick
                    }else{R.raw.error}
                    // Until loading finishes the composition is null and LottieAnimation draws
                    // nothing. Given only a composition, it plays through once.
                    val compositionSuccess by rememberLottieComposition(LottieCompositionSpec.RawRes(rawdesign))
                    // Lottie Animation
                    LottieAnimation(
                        composition = compositionSuccess,
                        modifier = Modifier.size(60.dp)
                    )

                    // Result text
                    Text(
                        text = if (isSuccessStatus) {dynamicStringResource( "LIMIT_HAS_BEEN_UPDATED_SUCCESSFULLY",
                            stringResource(R.string.LIMIT_HAS_BEEN_UPDATED_SUCCESSFULLY))} else {"Limits Update \nUnsuccessful!"},
                        modifier = Modifier
                            .semantics {
                                contentDescription = if (isDomestic) {
                                    "domesticCompletion_lbl"
                                } else {
                                    "internationalCompletion_lbl"
                                }
                            },
                        color = if (isSuccessStatus) {
                            LocalCustomColors.current.successGreen // Green color for success
                        } else {
                            LocalCustomColors.current.errorRed
                        },
                        fontSize = 34.sp,
                        textAlign = TextAlign.Center,
                        style = AppFonts.h5
                    )

                    // Card Information
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(12.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = LocalCustomColors.current.cardColor
                        ),
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = dynamicStringResource("REFERENCE_ID", stringResource(R.string.REFERENCE_ID)),
                                color = LocalCustomColors.current.primaryBlue,
                                style = AppFonts.h18
                            )
                            // Shows the reference number copied from the last successful response,
                            // or the default when none arrived.
                            Text(
                                success.hostRefNo,
                                color = LocalCustomColors.current.primaryBlack,
                                style = AppFonts.h18
                            )

                            Spacer(modifier = Modifier.height(8.dp))
                            // Date
                            Text(
                                text = dynamicStringResource("MFB_DATE", stringResource(R.string.MFB_DATE)),
                                color = LocalCustomColors.current.primaryBlue,
                                style = AppFonts.h18

                            )

                            // Empty text for a null or empty timestamp, and the literal "Invalid
                            // Date" when parsing fails.
                            Text(
                                displayFormattedDateTime(success.hostRefDate),
                                color = LocalCustomColors.current.primaryBlack,
                                style = AppFonts.h18
                            )
                        }
                    }
                }
            }
        }

    }
}

@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun displayFormattedDateTime(input: String?): String {
    // Null or empty input returns "" at once, leaving the row under the date label blank.
    if (input.isNullOrEmpty()) return ""
    return try {
        // Accepts only ISO-8601 text with an offset or zone, such as a value ending in
        // T09:05:30+05:30. A local time with no offset throws and falls into the catch.
        val zonedDateTime = ZonedDateTime.parse(input)
        // Keeps the clock time of the input's own offset rather than converting to the device
        // zone, and drops the seconds, so T09:05:30+05:30 shows as 09:05.
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm", Locale.ENGLISH)
        // Any exception from parsing or formatting is caught here, so a bad timestamp never
        // crashes the screen.
        zonedDateTime.format(formatter)
    } catch (e: Exception) {
        "Invalid Date"
    }
}
