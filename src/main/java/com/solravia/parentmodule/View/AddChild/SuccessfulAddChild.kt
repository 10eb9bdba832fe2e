/*
 * Shows the result of adding a child, turning the add-child response from ChildViewModel into
 * either a QR-code success screen or an error dialog. A LaunchedEffect watches the observed
 * LiveData; on a successful response with a non-empty QR code it copies the code into saveable
 * local state, stores the dependent's UUID in the shared Constants object, then clears the
 * LiveData. Rendering reads only that local state, so the success content stays visible after the
 * response is reset. The buttons share the decoded QR image, open card loading, or return to the
 * dashboard after asking DashboardViewModel to reload its data.
 */
package com.solravia.parentmodule.View.AddChild

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight1
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleOutline
import com.solravia.mdbcommon.customComponents.CustomDialog
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.QrCode
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import com.solravia.parentmodule.View.settingsView.saveBitmapToFileCache
import com.solravia.parentmodule.View.settingsView.shareImageViaWCache
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

@Composable
fun SuccessfulAddChild(
    navController: NavHostController,
    onBackClick: () -> Unit,
    viewModel: ChildViewModel,
    dashboardViewModel: DashboardViewModel
) {
    // observeAsState turns the LiveData into Compose state, so each posted value, including the
    // null posted after success, recomposes this screen and re-keys the effect below.
    val addChildResponse by viewModel.successAddChildResponse.observeAsState()
    val prePaidCardListResponse by viewModel.prePaidCardListResponse.observeAsState()
    val context = LocalContext.current
    // The bundled string resource is passed as the second argument to dynamicStringResource; the
    // resulting text goes along with the QR image when it is shared.
    val registerQRText = dynamicStringResource("QRCODE_LOGIN_REGISTER_LINK", stringResource(R.string.QRCODE_LOGIN_REGISTER_LINK))
     // Saveable, so the code survives configuration changes and returning from another screen
     // after the response has been cleared.
     var qrcode by rememberSaveable { mutableStateOf("") }
    // Shared with verticalScroll on the outer Column, so the QR code, steps and buttons can scroll
    // on short screens.
    val scrollState = rememberScrollState()
    // Drives the error dialog; plain remember means it resets to false on a configuration change,
    // unlike qrcode.
    var isError  = remember { mutableStateOf(false) }
    // Chooses both the dialog message and where its Ok button navigates.
    var isALreadyAdded  = remember { mutableStateOf(false) }
    // Keyed on the response, so the block reruns each time the observed value changes; the rerun
    // after it is cleared to null hits the empty null branch and leaves qrcode alone.
    LaunchedEffect(addChildResponse) {
        when (val result = addChildResponse) {
            is ApiResult.Success -> {
                try {
                    // A success whose qrCode is null or an empty string takes the else branch, so
                    // nothing on screen changes and no dialog appears.
                    if (result.data?.qrCode != null && result.data!!.qrCode !=""){
                        val responseData = result.data

                        // Writing the saveable state triggers recomposition that reveals the
                        // success column below.
                        qrcode = result.data!!.qrCode

                        // The UUID is kept in the process-wide Constants object rather than in
                        // this composable, so it is still there after the screen is left.
                        Constants.dependentUuid = result.data!!.dependentUserUuid

                        Log.e("TriggerCount", responseData.toString())
                        // Clearing the LiveData stops the same success from being handled again
                        // when this screen is composed later; postValue delivers on the main
                        // thread, so the reset lands after this pass.
                        viewModel._successAddChildResponse.postValue(null)
                    }else{
                        println("Result Failed")

                    }



                } catch (e: Exception) {
                    // Any exception while reading the response is only logged, which leaves qrcode
                    // at its earlier value and shows no error dialog.
                    e.printStackTrace()
                    Log.d("Exception", Unit.toString())
                }
            }

            is ApiResult.Error -> {
                // With isALreadyAdded forced to false, the dialog shows the generic retry message
                // and Ok leads to the dashboard.
                isError.value = true
                isALreadyAdded.value = false
                Log.e("TriggerCount", "Async Error: ${result.exception.message}")
            }

            // Loading changes nothing on screen: no indicator is shown and earlier content stays.
            ApiResult.Loading -> {
            }

            null -> {}
        }
    }

    LaunchedEffect(prePaidCardListResponse) {
        when (val result = prePaidCardListResponse) {
            is ApiResult.Success -> {
            }

            is ApiResult.Error -> {
            }

            ApiResult.Loading -> {
            }

            null -> {}
        }
    }
    // The top bar's right action navigates to ParentDashboard, asks DashboardViewModel to reload
    // its data for Constants.parentUuid, and clears the add-child response so it is not handled
    // again.
    Scaffold(
        topBar = {
            AppBar(
                titleType = TitleType.Text(  "Add Child"),
                rightImage =  painterResource(R.drawable.p_footer_home_sel),
                onRightClick =  { navController.navigate("ParentDashboard")
                    dashboardViewModel.fetchChildList(Constants.parentUuid)
                    dashboardViewModel.fetchProfile(Constants.parentUuid)
                    dashboardViewModel.fetchAcctDet(Constants.parentUuid)
                    dashboardViewModel.fetchChildList(Constants.parentUuid)
                    dashboardViewModel.fetchAddress(Constants.parentUuid)
                    dashboardViewModel.fetchPromotionalBanners()
                    dashboardViewModel.fetchSideMenu()
                    viewModel._successAddChildResponse.postValue(null)
                    Modifier.semantics { contentDescription = "addchild_success_home" }

                },
                backgroundColor = Color(ContextCompat.getColor(context, R.color.primaryBlue)), isRightAction = true, leftImage = null
)
        },
        bottomBar = { }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(Color(0xFFFCFCFC))
                .navigationBarsPadding()
                .padding(
                    start = 20.dp,
                    top = 20.dp + paddingValues.calculateTopPadding(),
                    end = 20.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // qrcode is a non-null String, so this test comes down to the empty check; until the
            // effect stores a code, only the error dialog below can appear.
            if (qrcode != null && qrcode != "") {
                Column(
                    modifier= Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The Lottie composition loads from the raw resource asynchronously and stays
                    // null until it is ready, so the tick may appear a moment after the rest of
                    // the content.
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(R.raw.success_tick)
                    )

                    LottieAnimation(
                        composition = composition,
                    modifier = Modifier.size(60.dp)
                    )


                    Spacer(modifier = Modifier.height(5.dp))

                    CustomLabel(
                        tag = "add_child_success_lbl",
                        textInp = "Child added successfully!",
                        fontSize = 20.sp,
                        align = TextAlign.Center,
                        family = FontFamily(Font(R.font.outfitsemibold)),
                        color = Color(ContextCompat.getColor(context, R.color.successGreen))

                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    CustomLabel(
                        textInp = "Follow the below steps for Child Login",
                        fontSize = 16.sp,
                        family = FontFamily(Font(R.font.outfitmedium)),
                        color = Color.Black,
                        contentPadding = 0.dp)

                    // Decodes the stored Base64 text into a bitmap each time this block
                    // recomposes; the share handler below allows for a null result.
                    val qrCodeBmp =  base64ToBitmap(qrcode)

                    // Shows the decoded bitmap in the shared QR component.
                    QrCode(padding = 1.dp, imageSrc = qrCodeBmp)
                    Column(
                        modifier= Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .fillMaxWidth()

                            .padding(start= 5.dp, end = 5.dp)

                            .background(Color(0xFFF3F3F3))
                        ,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Lists the steps that connect the Child app, and the QR code is the link
                        // between the two apps; each \n starts a new numbered step.
                        CustomLabel(textInp ="1. Share the QR Code \n" + "2. Download the Child app in your Child's device \n" + "3. Click on 'Register' in Child app and Scan the QR", color = Color.Black, contentPadding = 10.dp, lineHeight = 15.sp, textStyle = AppFonts.h24)

                    }

                    Column(
                        modifier= Modifier.padding(top= 15.dp).fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Sharing writes the bitmap to the cache as childQRCode.png and passes the
                        // returned URI to the share helper.
                        CustomButtonSimpleOutline(
                            text = "Share QR Code",
                            tag = "addchild_success_shareqr_btn",
                            leadingId =  R.drawable.common_share,
                            width = 200.dp,
                            containerColor = Color.Transparent,
                            borderColor = LocalCustomColors.current.primaryBlue,
                            contentColor = LocalCustomColors.current.primaryBlue,
                            onClick = {
                                // Save bitmap to file
                                val uri = if (qrCodeBmp != null) saveBitmapToFileCache(context,qrCodeBmp,"childQRCode.png") else null

                                if (uri != null) {
                                    // The URI goes out with registerQRText, so the person
                                    // receiving the image also gets the register-link text.
                                    shareImageViaWCache(context, uri, registerQRText)
                                } else {
                                    // Reached when decoding gave no bitmap or the cache write
                                    // returned no URI.
                                    Toast.makeText(context, "Failed to share image", Toast.LENGTH_SHORT).show()
                                }
                            })
                        Spacer(modifier = Modifier.height(7.dp))
                        // Opens the card loading route.
                        CustomButtonSimpleCustomHeight1(
                            tag =  "addchild_success_addcard_btn",
                            onClick = { navController.navigate("CardLoadingScreen") },
                            text = "Add Card",
                            height = 45.dp,
                            width = 200.dp
                        )

                        Image(
                            painter = painterResource(id = R.drawable.google_playstore),
                            contentDescription = null,
                            modifier = Modifier
                                .height(100.dp).width(300.dp)
                                .padding(top = 1.dp)
                                .clickable {
                                }
                        )
                    }

                }
            }

            // Only isError controls the dialog; the Success path never sets it, so a successful
            // add shows no dialog.
            if (isError.value == true ){
                CustomDialog(
                    { },
                    Color.White,
                    RoundedCornerShape(8.dp),
                    null,
                    Color.Black,
                    if (isALreadyAdded.value == true) "Child Already exist" else "Sorry currently unable to proceed.\n" +
                            "Please try again later.",
                    "Ok",
                    colorResource(id = R.color.primaryBlue),
                    null,
                    {
                        // Cleared before navigating so the dialog is gone if this screen is
                        // composed again.
                        isError.value = false
                        // The already-added case returns to the AddChild form; any other error
                        // goes back to the dashboard.
                        if (isALreadyAdded.value == true){
                            navController.navigate("AddChild")
                        }else {
                            navController.navigate("ParentDashboard")
                        }
                    },
                    { },
                    { }
                )
            }
        }

    }
}
