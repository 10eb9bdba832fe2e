/*
 * Shows the result of a send-money limit update that is submitted once, when the screen first
 * enters composition, using values held in ML_SessionKeys, SMSuccessDet, CommonStore and
 * OTPSessionValues. The view model's response LiveData decides what is drawn. A success result
 * writes the reference number and formatted date back into ML_SessionKeys and shows a confirmation
 * page. An error result opens a dialog that clears the result and goes back, while loading or no
 * result draws nothing. A separate view-model dialog message can appear over any of these, and the
 * OK button empties the stored MFA state before opening the child list.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.runtime.livedata.observeAsState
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
import com.solravia.parentmodule.Model.ML_Model.RequestModel.UpdateSmRequestModel
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.SmUpdateResponseModel
import androidx.compose.ui.res.stringResource
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel

/**
 * controller may be null, as its default is, and then every navigate and popBackStack call on it
 * is skipped by the safe call, so the screen still renders but its buttons and dialog lead
 * nowhere.
 */
@Composable
fun SmSuccessFullScreen(
    controller: NavHostController? =null,
    mlViewModel: MlLimitsViewModel
)
{
        // region Variable Declaration
        val context= LocalContext.current
        // The safe cast gives null when the context is not a MainActivity; the value is used only
        // inside the OK button's route string, where Kotlin string templates write a null as the
        // text null.
        val activity=context as? MainActivity
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Remembered so it survives recomposition; each branch of the result when below overwrites
        // it, and only the Error branch displays it.
        val errorMessage = remember { mutableStateOf("") }
        // Null until the LiveData first holds a value; while it is non-null the dialog below stays
        // on screen, and both ways of closing it call onDialogShown.
        val dialogMessage by mlViewModel.dialogMessage.observeAsState()
         // Its current value picks which of the four branches of the when below renders; binding
         // it to result there lets the Success branch read result.data and the Error branch read
         // result.exception.
         val smupdation by mlViewModel.smUpdateResponseMFA.observeAsState()
        //  endregion
        // region fcb_dialog_box
        dialogMessage?.let { message ->
            AlertDialog(
                onDismissRequest = { mlViewModel.onDialogShown() },
                title = { Text(text = "Alert") },
                text = { Text(text = message) },
                confirmButton = { TextButton(onClick = { mlViewModel.onDialogShown()}) { Text(text = "OK") } }
            )
        }
        // endregion
    val interFontfamily = FontFamily(
        Font(R.font.intermedium)

    )
        // region API Integration
        LaunchedEffect(Unit) {
            mlViewModel.updateSendMoneyMFA(
                updateSmRequestModel=UpdateSmRequestModel(
                    ML_SessionKeys.productCode,
                    ML_SessionKeys.productSubCode,
                    SMSuccessDet.dailyTxnLimits.toDouble(),
                    SMSuccessDet.perTxnLimits.toDouble()
                ),
                parentUUID=ML_SessionKeys.parentUUID,
                childUUID=ML_SessionKeys.childUUID,
                accessToken=CommonStore.mfa_token ,
                cookie=OTPSessionValues.storedCookie,
            )

        }
        // endregion

        // region UI Implementation
        when (val result = smupdation){
            is ApiResult.Success -> {
                // region Variable Assignment
                val response = result.data
                // These writes run on every recomposition of the Success branch, not just once,
                // storing the server's reference number and the response date after
                // formatDatewithTime.
                ML_SessionKeys.refNo=response.refNo
                ML_SessionKeys.date=formatDatewithTime(response.date)
                // postValue hands the null to the main thread later, so it does not change the
                // result this composition pass is already drawing.
                mlViewModel._SmUpdateResponse.postValue(null)
                // endregion

                 Scaffold(
                    topBar = {
                        AppBar(
                            title = "sendMoney_success_scr_appbar_backClick",
                            titleType = TitleType.Text("Send Money"),
                            leftImage = null,
                            rightImage = painterResource(R.drawable.p_footer_home_sel),
                            onBackClick = { controller?.navigate("ParentDashboard") },
                            onRightClick = {},
                            titleFontSize = 22.sp,
                            titleColor = Color.White,
                            tint = Color.Black,
                            titleWeight = FontWeight.Medium,
                            titleFontFamily = interFontfamily
                        )
                    }
                ) { paddingValues ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = LocalCustomColors.current.whiteBg)
                            .padding(paddingValues)
                    ) {
                        // All content sits in a single item, so the column scrolls as one block,
                        // and the 300 dp spacer places the OK button well below the card.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 15.dp, vertical = 10.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            item {
                                Spacer(modifier = Modifier.height(20.dp))
                                // The composition stays null until the raw resource has loaded, so
                                // the 60 dp animation area is empty until then.
                                val composition by rememberLottieComposition(
                                    LottieCompositionSpec.RawRes(R.raw.success_tick)
                                )
                                LottieAnimation(
                                    composition = composition,
                                    modifier = Modifier.size(60.dp)
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                // The same name serves as the lookup key and as the R.string
                                // resource passed beside it, so the two must be renamed together.
                                Text(
                                    text = dynamicStringResource(
                                        "LIMIT_HAS_BEEN_UPDATED_SUCCESSFULLY",
                                        stringResource(R.string.LIMIT_HAS_BEEN_UPDATED_SUCCESSFULLY)
                                    ),
                                    modifier = Modifier
                                        .semantics {
                                            // The contentDescription gives the label a fixed
                                            // identifier in the same naming scheme as the button
                                            // tag and the app bar title string.
                                            contentDescription = "sendMoney_success_lbl"
                                        }
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(top = 10.dp),
                                    color = LocalCustomColors.current.successGreen,
                                    textAlign = TextAlign.Center,
                                    style = AppFonts.h5
                                )
                                Spacer(modifier = Modifier.height(20.dp))

                                // region Main card
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    colors = CardDefaults.cardColors(
                                        containerColor = LocalCustomColors.current.cardColor
                                    ),
                                    elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
                                ) {

                                }
                                // endregion

                                Spacer(modifier = Modifier.height(300.dp))
                               // The three clears run before navigation, so the MFA response,
                               // token and stored MFA-TOKEN preference are all empty when the
                               // child list opens; the route embeds activity through string
                               // interpolation.
                               CustomButton(
                                    tag = "sendMoney_success_ok_btn",
                                    onClick = {
                                        StateManagement.mfa_response = ""
                                        CommonStore.mfa_token = ""
                                        SharedPreferenceManager.set("MFA-TOKEN", "")
                                        controller?.navigate("ChildListScreen/manageLimits/${activity}")
                                    },
                                    enabled = true,
                                    text = dynamicStringResource("OK", stringResource(R.string.OK)),
                                    contentColor = LocalCustomColors.current.ctextcolor,
                                    textSize = 16.sp,
                                    containerColor = LocalCustomColors.current.primaryBlue,
                                    modifier = Modifier
                                        .width(150.dp)
                                        .height(50.dp)
                                        .align(Alignment.Center),
                                    shape = RoundedCornerShape(25.dp),
                                    family = interFontfamily

                                )
                            }
                        }
                    }
                }
            }

            is ApiResult.Error -> {
                // The Loading and null branches only set errorMessage and render no content apart
                // from any pending dialog. The Error branch also shows errorMessage in a dialog.
                errorMessage.value = "Async Error: ${result.exception.message}"
                // Closing clears the result, so a later update does not open on this error.
                val close: () -> Unit = { mlViewModel._SmUpdateResponseMFA.postValue(null); controller?.popBackStack() }
                // Tapping outside or pressing back runs the same close lambda as OK, so every way
                // out of this dialog clears the result and leaves the screen.
                AlertDialog(
                    onDismissRequest = close,
                    title = { Text(text = "Alert") },
                    text = { Text(text = errorMessage.value) },
                    confirmButton = { TextButton(onClick = close) { Text(text = "OK") } }
                )
            }

            ApiResult.Loading -> {
                errorMessage.value = "Loading..."
            }

            // smupdation is null before the view model has posted any result, which is the state
            // on the first frame, before the request launched above returns.
            null -> {
                errorMessage.value = "No Data Available"
            }
        }

        // endregion


}
