/*
 * Shows the outcome of approving a pending request, using two results from TransactionViewModel:
 * the approval made with MFA and the prepaid top-up. Two LaunchedEffects copy whichever result
 * changed into shared local state (apiSuccess, statusPending, referenceID, approvedDate).
 * Recomposition then shows either a loader or a result Scaffold. statusPending decides the
 * animation, colour and most of the title. recordName and message feed the title, and referenceID
 * and approvedDate fill the detail rows. The Ok button and the app bar's right click call
 * onHomeClick. "Approve More" and the system back button call onSaveClick.
 */
package com.solravia.parentmodule.View.LimitandPending

import android.annotation.SuppressLint
import android.util.Log
import androidx.activity.compose.BackHandler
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
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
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
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButtonSimple
import com.solravia.mdbcommon.customComponents.CustomButtonWhiteBG
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.parentmodule.Model.LimitsandPending.DeclineTaskResponse
import com.solravia.parentmodule.Model.LimitsandPending.PrepaidTopupResponse
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.GlobalLoaderOverlay
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel

/**
 * message is the title only when no bank-payee rule or failure code takes over. recordName is
 * checked for "Other Bank" or "Same Bank".
 */
@SuppressLint("NewApi")
@Composable
fun RenderDeviceRegistration(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onHomeClick: () -> Unit,
    message: String,
    viewModel: TransactionViewModel,
    status: String,
    recordName: String,
    workflowID: String
) {


    // observeAsState() with no argument starts from the LiveData's current value. If the ViewModel
    // already holds a result from an earlier request, both effects see it on first composition and
    // the result screen can appear at once.
    val retriveTaskResponse by viewModel.approveTaskResponseMFA.observeAsState()
    val prepaidTopDataResponse by viewModel.prepaidTopLiveDataResponse.observeAsState()

    // remember keeps these values across recompositions. They are reset only when this composable
    // leaves the composition.
    var referenceID by remember {
        mutableStateOf("")
    }

    var approvedDate by remember {
        mutableStateOf("")
    }
    var asyncResult by remember {
        mutableStateOf("")
    }
    var apiSuccess by remember {
        mutableStateOf(false)
    }
    val isLoading by remember { mutableStateOf(false) }
    // An empty statusPending is not one of the failure codes, so it gives the tick animation,
    // green colour and the success title.
    var statusPending by remember { mutableStateOf("") }
    // These two calls sit in the composable body, not in an effect, so they run on every
    // recomposition. Any MFA token stored while this screen is showing is wiped again the next
    // time it recomposes.
    CommonStore.mfa_token = ""
    SharedPreferenceManager.set("MFA-TOKEN", "")

    // Top-up outcome. Both Success and Error reveal the result screen. Only null falls back to the
    // loader, and Loading leaves the current state as it is. Null reference and date fields become
    // "". On Success statusPending is not set, so the styling follows whatever the approve response
    // last set, or "" (success styling) if it never arrived. On Error it is set to a failure code.
    LaunchedEffect(prepaidTopDataResponse) {
        // LaunchedEffect restarts when its key changes, so this when runs once for each new value
        // of the top-up result.
        when (val state = prepaidTopDataResponse) {
            is ApiResult.Success -> {
                apiSuccess = true
                // referencedId and approvedDate may be null on this response. Using "" keeps the
                // Reference ID row empty instead of crashing on a null String.
                referenceID = state.data.referencedId ?: ""
                approvedDate = state.data.approvedDate ?: ""
                Log.d("topupSuccess", "" + state.data)
            }

            is ApiResult.Error -> {
                apiSuccess = true
                // referenceID and approvedDate are not touched here. Values left by an earlier
                // approve response stay on screen under the "Request Failed" title.
                statusPending = "WF_ERROR_INVALID_RELEASE"
            }

            ApiResult.Loading -> {

            }

            // A null top-up result hides the result screen even if an approve response had set
            // apiSuccess before.
            null -> {
                apiSuccess = false
            }
        }
    }

    // Approve outcome. As on the top-up path, an Error shows the result screen as failed; null
    // hides it and brings back the loader. This effect and the one above write the same state, so
    // whichever response changed last decides what is shown.
    LaunchedEffect(retriveTaskResponse) {
        when (val state = retriveTaskResponse) {
            is ApiResult.Success -> {
                // apiSuccess means "a response arrived", not "the request succeeded". The Error
                // branch sets it to true as well.
                apiSuccess = true
                Log.e("approved", state.data.toString())

                // The server's status string goes straight into statusPending. Any code other than
                // the three failure codes checked below is therefore styled as success.
                referenceID = state.data.referencedId
                statusPending = state.data.status
                approvedDate = state.data.approvedDate
                Log.e("refID", referenceID)
                Log.e("approved", approvedDate)


            }
            is ApiResult.Error -> {
                apiSuccess = true
                statusPending = "WF_ERROR_INVALID_RELEASE"
                Log.e("approved", state.toString())
                asyncResult = "Async Error: ${state.exception.message}"
            }
            // Loading on the approve path leaves apiSuccess as it was, so the current screen,
            // loader or result, stays up.
            ApiResult.Loading -> {
                asyncResult = "Loading..."
            }
            null -> {
                apiSuccess = false
                asyncResult = "No Data Available"
            }
        }
    }

    // The whole screen switches on this one flag. Every result detail is read from the state
    // above, never directly from the LiveData values.
    if (apiSuccess) {
        Scaffold(
            topBar = {
                AppBar(
                    title = "pendingsuccess_home_btn",
                    titleType = TitleType.Text("Pending Request"),
                    leftImage = painterResource(id = R.drawable.p_footer_home_sel),
                    onRightClick = onHomeClick,
                    titleColor = colorResource(R.color.black)
                )

            },

            bottomBar = {

                if (!isLoading) { // Hide button when loading

                    // navigationBarsPadding keeps both buttons clear of the system navigation bar.
                    // The screen background is repeated here so the bottom bar blends with the
                    // content.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(LocalCustomColors.current.screenBackground)
                            .navigationBarsPadding(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    )
                    {
                        CustomButtonSimple(
                            tag = "pendingsuccess_ok_btn",
                            onClick = {
                               onHomeClick()
                            },
                            text = "Ok"
                        )

                        // Fails when the notification flag has not been stored
                        SharedPreferenceManager.get("FROM_NOTIFICATION")!!

                        // Either value of the stored flag leads to onSaveClick. The non-null
                        // assertions inside the click throw if "FROM_NOTIFICATION" has no stored
                        // value when the button is tapped.
                        CustomButtonWhiteBG(
                            tag = "pendingsuccess_approve_btn",
                            onClick = {
                                SharedPreferenceManager.get("FROM_NOTIFICATION")!!
                                if (SharedPreferenceManager.get("FROM_NOTIFICATION")!!.equals("true")) {
                                    onSaveClick()
                                }else{
                                    onSaveClick()
                                }
                            },
                            text = "Approve More",
                            containerColor = Color.White,
                            contentColor = LocalCustomColors.current.primaryBlue,
                            borderColor = LocalCustomColors.current.primaryBlue,
                            borderWidth = 1.dp,
                            cornerRadius = 30.dp,
                            width = 220.dp,
                            height = 50.dp
                        )
                    }
                }

            },

            ) { paddingValues ->


            val topPadding = 20.dp + paddingValues.calculateTopPadding()

            // topPadding adds the Scaffold's top inset to 20.dp, so the content starts below the
            // AppBar rather than under it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalCustomColors.current.screenBackground)
                    .padding(start = 20.dp, end = 20.dp, top = topPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The success branch runs for every status outside the three listed codes. For
                    // example, statusPending = "" gives the tick, while
                    // "MFB_DEPENDENT_ACCOUNT_BALANCE_INSUFFICIENT" gives the error animation.
                    if (statusPending != "FINTXN_DAILY_LIMIT_EXCEEDED" &&
                        statusPending != "FINTXN_DAILY_LIMIT_EXCEEDED" &&
                        statusPending != "MFB_DEPENDENT_ACCOUNT_BALANCE_INSUFFICIENT" &&
                        statusPending != "WF_ERROR_INVALID_RELEASE"
                    ) {

                        // Lottie Success Animation
                        val compositionSuccess = rememberLottieComposition(
                            spec = LottieCompositionSpec.RawRes(R.raw.success_tick)
                        )
                        // The composition loads asynchronously, so compositionSuccess.value is
                        // null at first. The 60.dp box stays empty until the raw resource has been
                        // parsed.
                        LottieAnimation(
                            composition = compositionSuccess.value,
                            modifier = Modifier.size(60.dp)

                        )

                    } else {

                        // Lottie Unsuccess Animation
                        val compositionUnsuccess = rememberLottieComposition(
                            spec = LottieCompositionSpec.RawRes(R.raw.error)
                        )
                        LottieAnimation(
                            composition = compositionUnsuccess.value,
                            modifier = Modifier.size(60.dp)
                        )


                    }
                }



                // One font family is shared by the four detail Text rows below.
                val journalFont = FontFamily(Font(R.font.outfitmedium))

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Title precedence is as follows. A recordName containing "Other Bank" or
                    // "Same Bank" wins over every status but a failed request's
                    // "WF_ERROR_INVALID_RELEASE". So with statusPending =
                    // "FINTXN_DAILY_LIMIT_EXCEEDED" and recordName "Same Bank transfer", the title
                    // reads "Request Approved and Payee Added Successfully!" while the animation
                    // and colour still show the error styling.
                    val title =
                        if ((recordName.contains("Other Bank") ||
                            recordName.contains("Same Bank")) &&
                            statusPending != "WF_ERROR_INVALID_RELEASE"
                        ) {
                            "Request Approved and Payee Added Successfully!"
                        } else {
                            // For a daily-limit code the text is fixed here, and the
                            // server-provided message is ignored.
                            if (statusPending == "FINTXN_DAILY_LIMIT_EXCEEDED" || statusPending == "FINTXN_DAILY_LIMIT_EXCEEDED") {
                                "Your daily limit has been exceeded"
                            } else {
                                // Checked only after the bank-payee and daily-limit cases. The raw
                                // code appears as a spaced, upper-case sentence rather than a
                                // separate string resource.
                                if (statusPending == "MFB_DEPENDENT_ACCOUNT_BALANCE_INSUFFICIENT") {
                                    "MFB DEPENDENT ACCOUNT BALANCE INSUFFICIENT"

                                } else if (statusPending == "WF_ERROR_INVALID_RELEASE") {
                                    "Request Failed"
                                } else {
                                    // Example: recordName "Mobile top-up" with statusPending ""
                                    // falls through every check, so the caller's message becomes
                                    // the title.
                                    message
                                }
                            }
                        }

                    // This uses the same failure set as the animation check, so the colour and the
                    // animation always agree. Only the title can differ from them.
                    val colours = if (statusPending == "FINTXN_DAILY_LIMIT_EXCEEDED"
                        || statusPending == "FINTXN_DAILY_LIMIT_EXCEEDED"
                        || statusPending == "MFB_DEPENDENT_ACCOUNT_BALANCE_INSUFFICIENT"
                        || statusPending == "WF_ERROR_INVALID_RELEASE"
                    ) {
                        LocalCustomColors.current.errorRed
                    } else {
                        LocalCustomColors.current.approvedGreen
                    }
                    // Bold 20.sp, centred, in the colour chosen above. This is the only styled
                    // heading in the result body.
                    CustomLabel(
                        textInp = title,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        color = colours,
                        align = TextAlign.Center
                    )
                }

                // 10.dp separates the heading from the detail rows; 20.dp separates the two detail
                // pairs below.
                Spacer(modifier = Modifier.height(10.dp))


                // fillMaxSize lets this block take the remaining height, so the details sit at the
                // top and the space below stays empty.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text = "Reference ID:",
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth(),
                        color = colorResource(R.color.CreateNewTaskHeadLineTC),
                        fontSize = 14.sp,
                        fontFamily = journalFont
                    )

                    // Empty when neither response supplied a reference, which leaves a blank line
                    // under the label.
                    Text(
                        text = referenceID,
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth(),
                        color = colorResource(R.color.black),
                        fontSize = 14.sp,
                        fontFamily = journalFont
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = "Date:",
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth(),
                        color = colorResource(R.color.CreateNewTaskHeadLineTC),
                        fontSize = 14.sp,
                        fontFamily = journalFont
                    )

                    // approvedDate is passed as stored. It may still be "" when the top-up
                    // response had no date or no approve response arrived.
                    Text(
                        text = formatApiDate(approvedDate),
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth(),
                        color = colorResource(R.color.black),
                        fontSize = 14.sp,
                        fontFamily = journalFont
                    )




                }
            }
            // BackHandler is composed only inside the result branch. While the loader is showing,
            // system back is not handled by this screen.
            BackHandler {
               onSaveClick()

            }
        }


    } else {
        // Show Loader
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalCustomColors.current.screenBackground)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Shown while apiSuccess is false. That covers before any response and when both
            // observed values are null.
            GlobalLoaderOverlay()
            // Adds 12.dp of space under the loader inside the centred column.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
