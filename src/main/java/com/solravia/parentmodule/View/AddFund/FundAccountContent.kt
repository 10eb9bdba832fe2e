/*
 * Builds the fund-amount entry screen in Compose. It shows a prompt, a currency label beside a
 * numeric amount field, an optional inline error, a FundTransfer summary, a remarks field with a
 * length hint, and an error dialog. All screen state lives in MutableState objects the caller
 * passes in. The composable reads those values, and the companion helpers write them back, so each
 * change triggers recomposition. The focus listener and the value-change handler share
 * rewardsHasInteracted and rewardsIsError. Every dialog action hides errorPopup, clears
 * StateManagement.error_message and navigates to the "thirdPartyApp" route.
 */
package com.solravia.parentmodule.View.AddFund

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.AddMoneyCustomLabel
import com.solravia.mdbcommon.customComponents.ChildDetails
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.DeletedAlertDialog
import com.solravia.mdbcommon.customComponents.RemarksCustomTextField
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.FontSize
import com.solravia.mdbcommon.theme.FontView
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R

import java.util.regex.Pattern

/**
 * Holds no state of its own; every flag and text is a MutableState owned by the caller, so values
 * written here are seen by any other reader of the same objects.
 */
class FundAccountContent(
    private val rewardsValue: MutableState<String>,
    private val childDetails: MutableState<ChildDetails>,
    private val rewardsHasFocus: MutableState<Boolean>,
    private val rewardsHasInteracted: MutableState<Boolean>,
    private val rewardsIsError: MutableState<Boolean>,
    private val btnNext: MutableState<Boolean>,
    private val isInlineError: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val availBalance: MutableState<String>,
    private val balance: MutableState<String>,
    private val navController: NavHostController,
    private val errorPopup: MutableState<Boolean>,
    private val remarks: MutableState<String>,
) {
    /**
     * Must run in a composable context; paddingValues is applied after background, so the
     * background colour also fills the padded inset area.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // The outer column scrolls vertically, so the form can still be reached when its content
        // is taller than the available height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(LocalCustomColors.current.screenBackground)
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalCustomColors.current.screenBackground)
                    .padding(top = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                val configuration = LocalConfiguration.current
                val screenHeight = configuration.screenHeightDp.dp
                val screenWidth = configuration.screenWidthDp.dp
                // Remembered so that the same FocusRequester survives recomposition; a fresh
                // instance each pass would no longer be the one attached through the
                // focusRequester modifier below.
                val focusRequester = remember { FocusRequester() }

                AddMoneyCustomLabel(
                    tag = "lbl_amount",
                    textInp = dynamicStringResource(
                        key = "ENTERAMUNTKEY",
                        defaultString = stringResource(id = R.string.ENTERAMUNTKEY)
                    ),
                    fontSize = 16.sp,
                    align = TextAlign.Center,
                    color = LocalCustomColors.current.primaryDarkBlue,
                    family = Constants.interFontFamily,
                    textStyle = AppFonts.h13
                )
                Spacer(modifier = Modifier.height(10.dp))

                // The 130dp start padding pushes the currency and amount to the right of the
                // centre line. Arrangement.Center then centres them within the space that is left.
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(start = 130.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AddMoneyCustomLabel(
                        tag = "lbl_currency",
                        textInp = childDetails.value.currency,
                        fontSize = 12.sp,
                        align = TextAlign.Center,
                        color = LocalCustomColors.current.primaryBlack,
                        family = Constants.interFontFamily,
                        textStyle = AppFonts.h18
                    )

                    Spacer(modifier = Modifier.size(8.dp))

                    // The field always shows rewardsValue.value, so any input that
                    // handleRewardsValueChange refuses to store is never shown on screen.
                    BasicTextField(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .align(Alignment.Bottom)
                            .onFocusChanged { focusState ->
                                rewardsHasFocus.value = focusState.isFocused
                                // Gaining focus marks the field as touched, which is what lets a
                                // later loss of focus raise the blank-amount error.
                                if (focusState.isFocused) {
                                    rewardsHasInteracted.value = true
                                }
                                // The error is set only when focus is lost, the value is blank and
                                // the field was focused before. For example, tapping in, typing
                                // nothing and tapping out sets rewardsIsError to true. Losing
                                // focus never clears the flag; only handleRewardsValueChange
                                // resets it.
                                if (!focusState.isFocused) {
                                    if ((rewardsValue.value
                                            .isBlank()) && rewardsHasInteracted.value) {
                                        rewardsIsError.value = true
                                    }
                                }
                            }
                            .focusRequester(focusRequester)
                            .focusable()
                            .clickable(
                                onClick = {
                                requestFocus(focusRequester)
                            }),
                        value = rewardsValue.value,
                        onValueChange = {  fundAmount ->
                            handleRewardsValueChange(
                                rewardsValue = rewardsValue,
                                hasInteracted = rewardsHasInteracted,
                                btnNext = btnNext,
                                isError = rewardsIsError,
                                newValue = fundAmount
                            )
                        },
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        singleLine = true,
                        textStyle = TextStyle(
                            color = LocalCustomColors.current.primaryBlack,
                            fontSize = FontSize.size32,
                            fontFamily = FontView.SemiBold,
                            textAlign = TextAlign.Unspecified
                        ),
                        decorationBox = { innerTextField ->
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center,
                                modifier = Modifier
                            ) {
                                // A decorationBox must call innerTextField to draw the editable
                                // text; the Row around it only centres it vertically.
                                innerTextField()
                            }
                        }
                    )
                }

                // isInlineError and errorMessage are both set outside this class; this block only
                // reflects them.
                if (isInlineError.value) {
                    Column(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CustomLabel(
                            tag = "add_fund_inline_error",
                            textInp = errorMessage.value,
                            fontSize = 12.sp,
                            color = Color.Red,
                            family = Constants.interFontFamily
                        )
                    }
                }
            }

            // Reading childDetails.value and balance.value here means a change to either one
            // recomposes this screen and passes fresh values to FundTransfer.
            FundTransfer(
                20.dp, childDetails.value, balance.value
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The negative spacing pulls the children 8dp closer together, so the character-limit
            // hint sits tight under the remarks field.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, end = 12.dp),
                verticalArrangement = Arrangement.spacedBy((-8).dp),
                horizontalAlignment = Alignment.Start
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    AddMoneyCustomLabel(
                        tag = "lbl_remarks",
                        textInp = dynamicStringResource(
                            key = "REMARKS_OPTIONAL",
                            defaultString = stringResource(id = R.string.REMARKS_OPTIONAL)
                        ),
                        fontSize = 14.sp,
                        align = TextAlign.Center,
                        color = LocalCustomColors.current.primaryDarkBlue,
                        family = FontFamily(Font(R.font.outfitmedium)),
                        textStyle = AppFonts.h18,
                        paddingStart = 6.dp
                    )

                    // Every keystroke goes through sanitizeRemarks, and the field shows the stored
                    // remarks.value, so dropped characters never appear even briefly.
                    RemarksCustomTextField(
                        value = remarks.value,
                        onValueChange = { mStr ->
                            sanitizeRemarks(remarks, mStr)
                        },
                        hintText = dynamicStringResource(
                            key = "DESC",
                            defaultString = stringResource(id = R.string.DESC)
                        ),
                        backgroundColor = LocalCustomColors.current.textFieldsColor,
                        textColor = LocalCustomColors.current.primaryBlack,
                        placeholderColor = LocalCustomColors.current.primaryBlack,
                        cursorColor = LocalCustomColors.current.hintcolor,
                        fontSize = 14.sp
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // This is only a hint label; the actual length limit is enforced by the take
                    // call in sanitizeRemarks.
                    AddMoneyCustomLabel(
                        tag = "lbl_maxinput",
                        textInp = dynamicStringResource(
                            key = "A50_CHARACTER_LENGTH",
                            defaultString = stringResource(
                                id = R.string.A50_CHARACTER_LENGTH
                            )
                        ),
                        fontSize = 12.sp,
                        family = FontFamily(Font(R.font.outfitmedium)),
                        align = TextAlign.Center,
                        color = LocalCustomColors.current.hintcolor,
                        textStyle = AppFonts.h24
                    )
                }

                // The dialog shows while errorPopup is true. Each of its three callbacks sets the
                // flag to false, clears StateManagement.error_message and navigates to
                // "thirdPartyApp"; they differ only in the order of those steps.
                if (errorPopup.value) {
                    DeletedAlertDialog(
                        lottieJson = R.raw.error,
                        title = dynamicStringResource(
                            key = "DEFAULT_ERROR",
                            defaultString = stringResource(id = R.string.DEFAULT_ERROR)
                        ),
                        color = colorResource(id = R.color.errorText),
                        confirmText = dynamicStringResource(
                            key = "OK",
                            defaultString = stringResource(id = R.string.OK)
                        ),
                        onConfirm = { clearErrorAndNavigate(navController, errorPopup) },
                        cancelText = "",
                        onDismiss = { resetErrorAndNavigate(navController, errorPopup) },
                        onCancel = { navigateToThirdPartyApp(navController, errorPopup) }
                    )
                }
            }

        }
    }

    /**
     * The helpers take every state they touch as a parameter, so they hold nothing between calls
     * and can stay in the companion.
     */
    companion object {
        private fun requestFocus(focusRequester: FocusRequester) = focusRequester.requestFocus()

        /**
         * Filters amount input. For example, "12.5" matches the pattern, is stored, btnNext
         * becomes true and isError false. "12.345" has three decimals, so the stored value stays
         * unchanged and btnNext becomes false. "" matches because every part of the pattern is
         * optional; it is stored, and isError becomes true.
         */
        private fun handleRewardsValueChange(
            rewardsValue: MutableState<String>,
            hasInteracted: MutableState<Boolean>,
            btnNext: MutableState<Boolean>,
            isError: MutableState<Boolean>,
            newValue: String
        ){
            if (newValue.length > 20){
                btnNext.value = true
            } else {
                // at most two decimal places
                val decimalPattern = "^\\d*\\.?\\d{0,2}$"
                // A rejected keystroke leaves rewardsValue untouched while turning btnNext off.
                if (!Pattern.compile(decimalPattern).matcher(newValue).matches() || newValue == ".") {
                    btnNext.value = false
                } else {
                    rewardsValue.value = newValue

                    // hasInteracted is forced to true before isError is computed. That makes the
                    // expression on the next lines reduce to a blank check on the stored value.
                    hasInteracted.value = true
                    btnNext.value = true
                    // Example: deleting the last digit stores "" and sets isError to true, while
                    // btnNext is still true.
                    isError.value = hasInteracted.value && (rewardsValue.value.isBlank())
                }

            }
        }

        // keeps letters, digits and whitespace, limited to 50 characters
        private fun sanitizeRemarks(
            remarksPropertyAlert: MutableState<String>,
            input: String
        ) {
            // Example: "Hi! 5$" becomes "Hi 5". Letters and digits from any script pass, because
            // the test uses Char.isLetterOrDigit rather than an ASCII range.
            val sanitizedValue = buildString {
                input.forEach { char ->
                    if (char.isLetterOrDigit() || char.isWhitespace()) {
                        append(char)
                    }
                }
            }
            // Truncation runs after filtering, so a pasted 60-letter string keeps its first 50.
            // take counts UTF-16 chars, so a character outside the Basic Multilingual Plane uses
            // two of the 50.
            remarksPropertyAlert.value = sanitizedValue.take(50)
        }

        /**
         * Dialog confirm action: navigates first, then hides the popup and clears the shared
         * message.
         */
        private fun clearErrorAndNavigate(
            navController: NavHostController,
            alertPopup: MutableState<Boolean>
        ) {
            navController.navigate("thirdPartyApp")
            alertPopup.value = false
            // Clearing the shared StateManagement text means it no longer holds this error when
            // the next screen reads it.
            StateManagement.error_message = ""
        }

        /**
         * Dialog dismiss action: hides the popup and clears the message before navigating.
         */
        private fun resetErrorAndNavigate(
            navController: NavHostController,
            alertPopup: MutableState<Boolean>
        ) {
            alertPopup.value = false
            StateManagement.error_message = ""
            navController.navigate("thirdPartyApp")
        }

        /**
         * Dialog cancel action: hides the popup, navigates, then clears the message.
         */
        private fun navigateToThirdPartyApp(
            navController: NavHostController,
            alertPopup: MutableState<Boolean>
        ) {
            alertPopup.value = false
            navController.navigate("thirdPartyApp")
            StateManagement.error_message = ""
        }
    }
}
