/*
 * Renders the task details screen for a parent, driven entirely by state objects the caller hoists
 * and passes in. It shows the task card, a reward amount card and a date card whose labels depend
 * on the status code, then the image proofs or a placeholder. The same state flags run two flows.
 * Remove-task is a confirm dialog, then a request, then a success dialog. Decline-task is a reason
 * bottom sheet that calls the view model, then a success sheet. The caller's flags (showPreview,
 * showPreview2, showBottomSheet, successBottomSheet) decide which overlays are emitted on each
 * recomposition.
 */
package com.solravia.mfbearnings.View.parent_earnings

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.customComponents.CardWithIconAndText
import com.solravia.mdbcommon.customComponents.CardWithIconAndTextNew
import com.solravia.mdbcommon.customComponents.DeclineSuccessBT
import com.solravia.mdbcommon.customComponents.ImageTiles
import com.solravia.mdbcommon.customComponents.InputBottomSheetEarning
import com.solravia.mdbcommon.customComponents.DialogWithImage
import com.solravia.mdbcommon.customComponents.ImageWithText
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.PopUpComp
import com.solravia.mdbcommon.customComponents.PopUpCompAdd
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.R
import com.solravia.mfbearnings.Utils.neitherNullNorEmpty
import com.solravia.mfbearnings.ViewModel.TransactionViewModel
import com.solravia.otpmodule.viewModel.OTPViewModel

/**
 * Holds no state of its own: every MutableState is owned by the caller, and this class both reads
 * it and writes it back, for example the image URL, the dialog flags and the decline reason text.
 */
class TaskDetailsContent(
    private val otpViewModel: OTPViewModel,
    private val scrollState: ScrollState,
    private val isOTP: MutableState<Boolean>,
    private val status: String,
    private val transViewModel: TransactionViewModel,
    private val onReturnClick: () -> Unit,
    private val onDashboardClick: () -> Unit,
    private val taskImage: MutableState<String>,
    private val image: MutableState<String>,
    private val taskName: MutableState<String>,
    private val taskDesc: MutableState<String>,
    private val rewardsCurrency: MutableState<String>,
    private val rewardsAmount: MutableFloatState,
    private val dueDate: MutableState<String>,
    private val autorizedDate1: MutableState<String>,
    private val registerDate: MutableState<String>,
    private val images: MutableState<List<Bitmap>>,
    private val showPreview: MutableState<Boolean>,
    private val showPreview2: MutableState<Boolean>,
    private val taskID: MutableState<String>,
    private val showBottomSheet: MutableState<Boolean>,
    private val inputText: MutableState<String>,
    private val workflowID: MutableState<String>,
    private val errorAlert: MutableState<Boolean>,
    private val successBottomSheet: MutableState<Boolean>,
    private val declineReferenceID: MutableState<String>,
    private val declineApprovedDate: MutableState<String>,
) {
    /**
     * Declared as an operator so an instance can be called like a composable function, passing the
     * scaffold's inner padding.
     */
    @Composable
    operator fun invoke(localPadding: PaddingValues) {
        if (isOTP.value) {
            // Emitted ahead of the scrolling column in the same parent whenever isOTP is true, so
            // the OTP content and the details are composed together.
            CommonOTP(otpViewModel = otpViewModel)
        }
        val configuration = LocalConfiguration.current
        val screenHeight = configuration.screenHeightDp.dp
        // Each of the two summary cards below takes half of this width.
        val screenWidth = configuration.screenWidthDp.dp
        val fontFamily = FontFamily(Font(R.font.outfitmedium))
        // Padding is applied after verticalScroll, so the top and bottom insets sit inside the
        // scrolled content rather than around the viewport.
        Column(modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFCFCFC))
            .verticalScroll(state = scrollState)
            .padding(
                top = localPadding.calculateTopPadding(),
                bottom = localPadding.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val context = LocalContext.current
            // Kept as a separate reference for openPendingApprovals, which later casts it to the
            // Taskdetails activity.
            val activity = context
            if (taskImage.value != null) {
                // Re-resolves the image from the task's JSON on every recomposition and writes the
                // result into the shared image state that the card below reads.
                image.value = getTaskImageFromJson(context, taskImage.value)?.toString() + ""
            }
            CardWithIconAndTextNew(
                cardKey = "crd_taskdet",
                labelTxt = taskName.value,
                subTxt = taskDesc.value,
                url = image.value,
                height = 100f.dp,
                width = screenWidth,
                fontWeight = FontWeight.Bold,
                scaleFactor = 0.dp
            )

            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is the currency, a space, and the amount to two decimals. With
                // currency "INR" and 12.5f it reads "INR 12.50". String.format uses the default
                // locale, so the decimal separator follows the device.
                CardWithIconAndText(
                    cardKey = "crd_taskdet",
                    labelTxt = rewardsCurrency.value + " " + String.format(
                        "%.2f",
                        rewardsAmount.floatValue
                    ),

                    subTxt = if (status == "A") {
                        Constants.Companion.TaskDetailsAmountLabel.Incomplete.value
                    } else {
                        Constants.Companion.TaskDetailsAmountLabel.Pending.value
                    },
                    isWeight = false,
                    width = screenWidth / 2,
                    fontWeight = FontWeight.Bold,
                    labelFontSize = 18.sp,
                    subtxtFontSize = 16.sp,
                    scaleFactor = 0.dp
                )

                CardWithIconAndText(
                    cardKey = "crd_taskdet",
                    labelTxt = when (status) {
                        "A" -> dueDate.value
                        "REJ", "REL" -> autorizedDate1.value
                        else -> registerDate.value
                    },

                    subTxt = when (status) {
                        "R" -> Constants.Companion.TaskDetailsDateLabel.Completed.value
                        "PA" -> Constants.Companion.TaskDetailsDateLabel.Pending.value
                        "REJ" -> Constants.Companion.TaskDetailsDateLabel.Declined.value
                        "REL" -> Constants.Companion.TaskDetailsDateLabel.Approved.value
                        else -> Constants.Companion.TaskDetailsDateLabel.Incomplete.value
                    },

                    isWeight = false,
                    width = screenWidth / 2,
                    fontWeight = FontWeight.Bold,
                    labelFontSize = 18.sp,
                    subtxtFontSize = 16.sp,
                    scaleFactor = 0.dp
                )


            }

            if(status == "REJ" || status == "REL"){
                autorizedDate1.value!!
            }
            // Like the other localized texts here, the heading passes a lookup key together with
            // the bundled string resource to dynamicStringResource.
            CustomLabel(
                textInp = dynamicStringResource("IMAGE_PROOFS",stringResource(R.string.IMAGE_PROOFS)),
                color = LocalCustomColors.current.primaryBlack,
                textStyle = AppFonts.h24,
                contentPadding = 20.dp
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Logs at error level on every recomposition, not just when the image list changes.
            Log.e("images", images.value.toString())
            if (images.value.neitherNullNorEmpty()) {
                // Each Bitmap is converted to an ImageBitmap anew on each recomposition.
                ImageTiles(
                    imageUrl = images.value.map {
                        it.asImageBitmap()
                    }
                )
            } else {
                // The drawable's resource id is passed as its decimal string, because
                // ImageWithText takes the image as a String.
                ImageWithText(
                    imageResId = R.drawable.common_noimg.toString(),
                    text = dynamicStringResource("NO_IMAGE_ERROR",stringResource(R.string.NO_IMAGE_ERROR)),
                    iconSize = 80.dp,
                    weight = FontWeight.Bold,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(start = 80.dp, top = 5.dp, end = 80.dp)
                )
            }
            // First step of removal. Confirming hands off to showPreview2 and closes this dialog,
            // and tapping outside does not dismiss it.
            if (showPreview.value) {
                DialogWithImage(
                    contentDescription = "taskdetails_removetask_pop",
                    onDismiss = { showPreview.value = false },
                    onConfirm = {
                        showPreview2.value = true
                        showPreview.value = false
                    },
                    animationContent = {},
                    title =  dynamicStringResource("REMOVE_TASK",stringResource(R.string.REMOVE_TASK)),
                    message = dynamicStringResource("SURE_REMOVE",stringResource(R.string.SURE_REMOVE))  + " \n"+ dynamicStringResource("THIS_TASK",stringResource(R.string.THIS_TASK)),
                    borderColor = LocalCustomColors.current.errorRed ,
                    textColor = LocalCustomColors.current.primaryBlack,
                    buttonText = dynamicStringResource("YES",stringResource(R.string.YES)),
                    buttonColor =  LocalCustomColors.current.primaryBlue,
                    popUpComp =  PopUpComp.WithImageaftertheText ,
                    popUpCompAdd = PopUpCompAdd.TwoButton,
                    dismissOnClickOutside = false

                )
            }
            // removeTask sends its request once each time showPreview2 becomes true. Only the
            // success dialog's button clears that flag.
            if (showPreview2.value) {
                // Keeps the confirm dialog from reappearing while the removal step is active.
                showPreview.value = false
                // The success dialog is emitted only when removeTask returns true. On false
                // nothing is shown, and showPreview2 stays true.
                if (removeTask(taskID.value, transViewModel)) {
                    DialogWithImage(
                        contentDescription = "taskdetails_removetask_pop_success_pop",
                        onConfirm = {
                            showPreview2.value = false
                            onReturnClick()
                        },
                        onDismiss = {},
                        animationContent = {},
                        title = dynamicStringResource("TASK_REMOVED",stringResource(R.string.TASK_REMOVED))  + " \n"+ dynamicStringResource("SUCCESSFULLY",stringResource(R.string.SUCCESSFULLY)),
                        borderColor = LocalCustomColors.current.successGreen,
                        buttonText = dynamicStringResource("OK",stringResource(R.string.OK)),
                        popUpComp = PopUpComp.WithImageaftertheText,
                        popUpCompAdd = PopUpCompAdd.OneButton,
                        dismissOnClickOutside = false

                    )
                }
            }
            // Reason entry for declining. Its onDismiss does nothing, so within this code the
            // sheet closes only through the back or submit callbacks.
            if (showBottomSheet.value) {
                InputBottomSheetEarning(
                    tag = "taskdetails_declinetask_btmsheet",
                    textFieldTag = "taskdetails_declinetask_btmsheet_reason_input",
                    buttonTag = "taskdetails_declinetask_btmsheet_reason_submit_btn",
                    onDismiss = {
                    },
                    image = "goal_icon",
                    containerColor = Color(0xFF1658AD),
                    title = "Decline Request",
                    reasonString = "",
                    onCreateClick = {
                        showBottomSheet.value = false
                        Taskdetails.remarks = inputText.value
                        Taskdetails.actionStatus = EarningCommonKeys.actionKey
                        transViewModel.declineTask(
                            uUid = EarningCommonKeys.guardianUuid,
                            taskId = workflowID.value,
                            actionStatus= Taskdetails.actionStatus,
                            taskType= EarningCommonKeys.status,
                            remarks = Taskdetails.remarks,
                            accessToken = Constants.auth_token,
                            cookie = CommonStore.cookie
                        )
                        errorAlert.value = false
                    },
                    onBackClick = {
                        showBottomSheet.value = false
                    },
                    onValueChange = {
                        inputText.value = it
                    },
                    isEnabled = false
                )
            }

            // Shown after a decline. The main button goes to the dashboard, the image opens the
            // pending approvals list, and the reference id and formatted approval date are passed
            // through.
            if (successBottomSheet.value) {
                DeclineSuccessBT(
                    onReturnClick = {

                    },
                    icon = "active_tick",
                    topIconColour = Color(0xFF1658AD),
                    title = "Decline Request",
                    Subtitle = "Request Decline Successfully!",
                    onBTClick = onDashboardClick,
                    onImgClick = {
                        openPendingApprovals(activity)
                    },
                    refVisiblity = true,
                    declineReferenceID = declineReferenceID.value,
                    formatDatewithTime(declineApprovedDate.value)
                )
            }
        }
    }

    companion object {
        /**
         * No FLAG_ACTIVITY_NEW_TASK is set, so the context passed in needs to be an Activity. The
         * list is opened filtered to status "PA" for the child whose request this screen shows.
         */
        private fun openPendingApprovals(activity: Context) {
            // Targets the PendingForApproval activity with the status and child extras below.
            val intent = Intent(activity, PendingForApproval::class.java)
            intent.putExtra("status", "PA")
            // The cast throws ClassCastException unless the context is the Taskdetails activity,
            // whose childId selects the child.
            intent.putExtra("childID", (activity as Taskdetails).childId)
            activity.startActivity(intent)
        }
    }
}
