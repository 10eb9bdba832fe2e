/*
 * Renders one row of a card's manage-options list and, for the "Block Card" row, runs the
 * block/unblock flow. Flipping the switch goes through onBlockToggle, which stores the new state
 * in isToggled and isselectedBlock, asks the view model for the matching reason list and opens the
 * bottom sheet. The sheet's callbacks write the chosen category and typed text into selectedOption
 * and reason. Its next action copies them into reasonBlock and reasonBlockOther, sends a BlockCard
 * request and sets isLoading. The success dialog shows only once showPreview is set from outside;
 * its confirm clears the stored MFA token, reloads cards and opens the card's details.
 */
package com.solravia.parentmodule.View.pCard

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.customComponents.DialogWithImage
import com.solravia.mdbcommon.customComponents.InputBottomSheet
import com.solravia.mdbcommon.customComponents.InputType
import com.solravia.mdbcommon.customComponents.PopUpComp
import com.solravia.mdbcommon.customComponents.PopUpCompAdd
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Pcard.BlockCard
import com.solravia.parentmodule.Model.Pcard.Card
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.ViewModel.ParentDashboardVM

/**
 * Keeps no state of its own: every flag and text it changes lives in MutableState objects the
 * caller owns, so the caller's composition sees each write.
 */
class ManageCardOptionItemContent(
    private val cardDetails: Card,
    private val option: String,
    private val isToggled: MutableState<Boolean>,
    private val viewModel: ParentDashboardVM,
    private val showBottomSheet: MutableState<Boolean>,
    private val dependentUuid: String,
    private val blockItems: MutableState<List<String>>,
    private val navController: NavHostController,
    private val index: Int,
    private val reason: MutableState<String>,
    private val selectedOption: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val showPreview: MutableState<Boolean>
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @SuppressLint("ComposableNaming")
    @Composable
    fun ColumnScope.Content() {

        // The row turns gray in two cases: a card with cardStatus "I" that is not blocked, or a
        // row other than "Block Card" while isToggled is true. For example, a "Block Card" row for
        // an active card with isToggled true stays white.
        Row(
            modifier = Modifier
                .semantics { optionsButtonSemantics(this) }
                .fillMaxSize()
                .padding(horizontal = 18.dp, vertical = 0.dp)
                .background(
                    if ((cardDetails.cardStatus == "I" && !cardDetails.blocked) || (option != "Block Card" && isToggled.value)) Color(0xFFCCCCCC) else Color.White
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = option, color = LocalCustomColors.current.primaryBlack, style = AppFonts.h13
            )

            // Only the exact label "Block Card" gets a switch; any other label gets an arrow, and
            // this row attaches no click handler to it.
            if (option == "Block Card") {
                // checked reads isToggled, so when onBlockToggle rejects a change the switch stays
                // where it was. While off, the switch is drawn at 60% opacity.
                Switch(
                    checked = isToggled.value, onCheckedChange = { isToggle ->
                        onBlockToggle(cardDetails, isToggled, viewModel, showBottomSheet, isToggle)
                    },
                    modifier = Modifier
                        .semantics { blockSwitchSemantics(this) }
                        .then(if (!isToggled.value) Modifier.alpha(0.60f) else Modifier),
                    colors = SwitchDefaults
                        .colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = Color(0XFF04A02D),

                            uncheckedThumbColor = Color(0XFFE5E5EA),
                            uncheckedTrackColor = Color(0XFFE5E5EA).copy(alpha = 0.3f)
                        )

                )
            } else {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = "Arrow Icon",
                    tint = LocalCustomColors.current.primaryBlue
                )
            }

            // The sheet is composed inside the Row whenever showBottomSheet is true. Its title and
            // reason label use the block strings when isToggled is true and the unblock strings
            // otherwise.
            if (showBottomSheet.value) {
                InputBottomSheet(
                    "blockCard_next_btn",
                    InputType.WITH_BLOCK_CARD,
                    {
                        // This callback only hides the sheet and leaves isToggled at its new
                        // value, whereas the cancel callback below also flips it back.
                        hideBottomSheet(showBottomSheet)
                    },
                    "",
                    Color.White,
                    if (isToggled.value) dynamicStringResource(
                        "BLOCK_CARD", stringResource(
                            R.string.BLOCK_CARD
                        )
                    ) else dynamicStringResource(
                        "UNBLOCK_CARD", stringResource(
                            R.string.UNBLOCK_CARD
                        )
                    ),
                    "",
                    if (isToggled.value) dynamicStringResource(
                        "REASON_FOR_BLOCK", stringResource(
                            R.string.REASON_FOR_BLOCK
                        )
                    ) else dynamicStringResource(
                        "REASON_FOR_UNBLOCK", stringResource(
                            R.string.REASON_FOR_UNBLOCK
                        )
                    ),
                    dynamicStringResource("NXT", stringResource(R.string.NXT)),
                    { ignoreString(it) },
                    { enteredReason ->
                        updateReason(reason, enteredReason)
                    },
                    { selectedReasonCategory ->
                        updateSelectedReason(selectedOption, selectedReasonCategory)
                    },
                    {
                        // selectedOption feeds reasonBlock and reason feeds reasonBlockOther, so
                        // both shared values hold the latest entries before the request is built.
                        readReasonBlock(selectedOption)
                        readReasonBlockOther(reason)

                        // value and blockType come from isselectedBlock, not isToggled. Turning
                        // the switch on sets it true, giving value "1" and blockType "BLOCKED";
                        // turning it off gives "0" and "UNBLOCKED".
                        val blockCard = BlockCard(
                            dependentUuid = dependentUuid,
                            guardianUuid = Constants.parentUuid,
                            cardId = cardDetails.cardId,
                            value = if (isselectedBlock) "1" else "0",
                            reason = selectedOption.value,
                            otherReason = reason.value,
                            blockType = if (isselectedBlock) "BLOCKED" else "UNBLOCKED"
                        )

                        // The card id goes both inside the request body and as its own argument,
                        // and the auth token and cookie are read from OTPSessionValues at the
                        // moment of the call.
                        viewModel.blockCard(
                            blockCard,
                            OTPSessionValues.firstAuthToken,
                            OTPSessionValues.storedCookie,
                            cardDetails.cardId
                        )

                        // The sheet is closed without touching isToggled, so the success dialog's
                        // title later matches the direction the user chose.
                        isLoading.value = true
                        showBottomSheet.value = false
                    },
                    {
                        // Reset the toggle and close the sheet
                        resetToggleState(showBottomSheet, isToggled)
                    },
                    blockItems
                )
            }

            //CONFIRMATION
            if (showPreview.value) {
                // The title follows isToggled, which at this point still holds the value set in
                // onBlockToggle.
                DialogWithImage(
                    contentDescription = "blockCompletion_lbl",
                    onDismiss = {
                        clearFlag(showPreview)
                    },
                    onConfirm = {
                        // Clear the stored MFA token
                        CommonStore.mfa_token = ""

                        SharedPreferenceManager.set("MFA-TOKEN", "")

                        viewModel.fetchCardList()
                        navController.navigate("cardDetails/${index}/")

                        showPreview.value = false
                    },
                    animationContent = {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = null
                        )
                    },
                    title = if(isToggled.value) dynamicStringResource("CARD_BLOCKED_SUCCESSFULLY", stringResource(
                        R.string.CARD_BLOCKED_SUCCESSFULLY)) else dynamicStringResource("CARD_UNBLOCKED_SUCCESSFULLY", stringResource(
                        R.string.CARD_UNBLOCKED_SUCCESSFULLY)),
                    borderColor = Color(0XFF04A02D),
                    buttonText = dynamicStringResource("OK", stringResource(R.string.OK)),
                    popUpComp = PopUpComp.WithImageaftertheText,
                    popUpCompAdd = PopUpCompAdd.OneButton
                )
            }
        }
    }


    /**
     * Stores whatever value it is given; Content passes selectedOption, so reasonBlock ends up
     * holding the chosen category.
     */
    fun readReasonBlock(reasonValue: MutableState<String>) {
        reasonBlock = reasonValue.value
    }

    /**
     * Copies the typed free-text reason into reasonBlockOther.
     */
    fun readReasonBlockOther(reason: MutableState<String>) {
        reasonBlockOther = reason.value
    }

    /**
     * These helpers take every piece of state as a parameter, so they need no instance and can be
     * passed as callbacks.
     */
    companion object {

        /**
         * Passed as a callback whose string argument is dropped.
         */
        fun ignoreString(it: String) {
            // Intentionally does nothing
        }

        fun onBlockToggle(
            cardDetails: Card,
            isToggled: MutableState<Boolean>,
            viewModel: ParentDashboardVM,
            showBottomSheet: MutableState<Boolean>,
            isToggle: Boolean
        ) {
            // && binds tighter than ||, so a change is accepted only for an "A" card that is not
            // blocked or a blocked "I" card. Any other card, such as an "A" card that is already
            // blocked, leaves both the state and the sheet untouched.
            if (cardDetails.cardStatus == "A" && !cardDetails.blocked || (cardDetails.blocked && cardDetails.cardStatus == "I")) {

                // isToggled drives the UI and isselectedBlock is read later when the request is
                // built; both get the same value here.
                isToggled.value = isToggle
                isselectedBlock = isToggle

                // Both branches open the sheet; they differ only in the key passed to
                // fetchBlockType.
                if (isToggle) {
                    viewModel.fetchBlockType("MFB_CHILD_CARD_BLOCK_TYPE")
                    showBottomSheet.value = true
                } else {
                    viewModel.fetchBlockType("MFB_CHILD_UNBLOCK_TYPE")
                    showBottomSheet.value = true
                }
            }
        }

        /**
         * Sets a fixed accessibility description so the row can be found by that id.
         */
        fun optionsButtonSemantics(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
            semanticsPropertyReceiver.contentDescription = "manageDetailView_options_btn"
        }

        /**
         * Holds the free text typed in the sheet; later copied into the request's otherReason.
         */
        fun updateReason(reason: MutableState<String>, description: String) {
            reason.value = description
        }

        /**
         * This restores isToggled to the value it had before the sheet was opened.
         * isselectedBlock is left as it was.
         */
        fun resetToggleState(
            showBottomSheet: MutableState<Boolean>,
            isToggled: MutableState<Boolean>
        ) {
            // Closing first means the sheet leaves the composition on the next recomposition.
            showBottomSheet.value = false
            // A Switch reports the opposite of its current checked value, and onBlockToggle stored
            // that value, so one flip returns isToggled to its earlier state.
            isToggled.value = !isToggled.value
        }

        /**
         * Used to dismiss the success dialog without the refresh and navigation that confirm
         * performs.
         */
        fun clearFlag(isFlag: MutableState<Boolean>) {
            isFlag.value = false
        }

        /**
         * Closing the sheet this way keeps the toggle's new value.
         */
        fun hideBottomSheet(showBottomSheet: MutableState<Boolean>) {
            showBottomSheet.value = false
        }

        /**
         * Holds the selected reason category, which becomes the request's reason field.
         */
        fun updateSelectedReason(reason: MutableState<String>, selectedReason: String) {
            reason.value = selectedReason
        }

        /**
         * Gives the switch a fixed accessibility description separate from the row's own.
         */
        fun blockSwitchSemantics(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
            semanticsPropertyReceiver.contentDescription = "manageDetailView_blockCard_switch"
        }

    }

}
