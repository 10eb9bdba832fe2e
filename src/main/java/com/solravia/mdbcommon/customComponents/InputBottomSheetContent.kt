/*
 * Builds the content of an input bottom sheet in Jetpack Compose, in one of two layouts chosen by
 * inputType: a goal form with amount and description fields, or a card-blocking form with a reason
 * picker, an optional free-text reason, a submit button and a back link. Most state belongs to the
 * caller, which passes MutableState holders and callbacks into InputBottomSheetContent. The
 * composable reads those holders while drawing, and the companion's input handlers write them as
 * the user types. Text flows from CustomTextField through validateGoalAmount,
 * onFilteredTextChanged or onReasonTextChanged, which update the error flags and the shared
 * isValid flag.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.ui.res.stringResource
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

import java.util.Locale
import java.util.regex.Pattern

/**
 * Holds the sheet's inputs for one draw. The MutableState parameters are shared with the caller,
 * so writes made here to error flags, isValid or the tracked text are visible to it, and the
 * caller's writes show up here. goalDescription is the description field value in the goal layout
 * and the prompt text in the block-card layout.
 */
internal class InputBottomSheetContent(
    private val inputType: InputType,
    private val title: String,
    private val image: String,
    private val goalAmount: String,
    private val onGoalAmountChanged: (String) -> Unit,
    private val goalDescription: String,
    private val onGoalDescriptionChanged: (String) -> Unit,
    private val blockItems: MutableState<List<String>>,
    private val onCreateClick: () -> Unit,
    private val buttonText: String,
    private val id: String,
    private val onBackClick: () -> Unit,
    private val amntChange: MutableState<String>,
    private val showErrorAmnt: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val desChange: MutableState<String>,
    private val showErrorDescription: MutableState<Boolean>,
    private val isValid: MutableState<Boolean>,
    private val onReasonSelected: (String) -> Unit,
    private val showTextField: MutableState<Boolean>,
    private val otherReason: MutableState<String>
) {
    /**
     * Needs a ColumnScope receiver, but all drawing happens inside the new Column below, and that
     * Column's own scope serves the align(Alignment.Start) calls.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Children are centred horizontally, so labels and error texts opt out one by one with
        // align(Alignment.Start).
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the WITH_BLOCK_CARD branch draws a submit button and a back link; the goal
            // branch ends after computing isValid.
            when (inputType) {
                InputType.WITH_CREATE_GOAL -> {
                    Text(
                        text = title,
                        color = Color.Black,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Check if the R file contains the drawable resource, otherwise use a default
                    val context = LocalContext.current
                    // Looks up a drawable by name: the extension is cut off and the rest
                    // lowercased, so "Wallet.png" looks up drawable "wallet". remember(image)
                    // stops the lookup from rerunning on every recomposition and repeats it only
                    // when image changes.
                    val drawableResId = remember(image) {
                        context.resources.getIdentifier(
                            image.substringBefore(".").lowercase(Locale.ROOT), "drawable",
                            context.packageName
                        )
                    }
                    // getIdentifier returns 0 when the app package has no drawable of that name,
                    // and then the bundled iconswallet image is shown instead.
                    Image(
                        painter = painterResource(
                            id = if (drawableResId != 0) drawableResId else R.drawable.iconswallet
                        ),
                        contentDescription = "Goal Icon",
                        modifier = Modifier.size(80.dp)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "Goal Amount",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color(0xFF1658AD),
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(bottom = 4.dp)
                    )

                    // The field shows goalAmount as passed in, not amntChange. Typed text appears
                    // only after validateGoalAmount forwards it through onGoalAmountChanged and a
                    // new goalAmount comes back in.
                    CustomTextField(
                        value = goalAmount,
                        onValueChange = {
                            validateGoalAmount(
                                onGoalAmountChanged,
                                amntChange, showErrorAmnt, errorMessage, it
                            )
                        },
                        hintText = "Enter",
                        backgroundColor = LocalCustomColors.current.textFieldsColor,
                        textColor = LocalCustomColors.current.primaryBlack,
                        cursorColor = LocalCustomColors.current.primaryBlue,
                        shape = RoundedCornerShape(10.dp),
                        elevation = 2.dp,
                        fontSize = 16.sp,
                        options = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        )
                    )
                    // The message is fixed text; errorMessage, which validateGoalAmount fills with
                    // either the mandatory or the invalid-amount wording, is not read here.
                    if (getBooleanState(showErrorAmnt)) {
                        Text(
                            text = "Goal Amount is Mandatory",
                            color = Color.Red,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Start,
                            modifier = Modifier.align(Alignment.Start)
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = "Goal Description",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = LocalCustomColors.current.primaryDarkBlue,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(bottom = 4.dp)
                    )

                    // Allows ASCII letters, digits, apostrophes and spaces, and also the empty
                    // string, which lets the field be cleared.
                    val alphanumericRegex = Regex("^[a-zA-Z0-9' ]*$")
                    // As with the amount field, the value comes from goalDescription, while
                    // onFilteredTextChanged keeps desChange and showErrorDescription in step with
                    // what the caller receives.
                    CustomTextField(
                        value = goalDescription,
                        onValueChange = {
                            onFilteredTextChanged(
                                alphanumericRegex,
                                onGoalDescriptionChanged, desChange, showErrorDescription, it
                            )
                        },
                        hintText = "Enter",
                        backgroundColor = Color.White,
                        textColor = LocalCustomColors.current.primaryBlack,
                        cursorColor = LocalCustomColors.current.primaryBlack,
                        shape = RoundedCornerShape(10.dp),
                        elevation = 2.dp,
                        fontSize = 16.sp
                    )
                    if (getBooleanState(showErrorDescription)) {
                        Text(
                            text = "Goal Description is Mandatory",
                            color = Color.Red,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Start,
                            modifier = Modifier.align(Alignment.Start)
                        )
                    }
                    // Recomputed on every composition of this branch. The goal form counts as
                    // valid only when both amntChange and desChange hold text, so "250" with ""
                    // gives false. These hold the accepted values, not goalAmount or
                    // goalDescription.
                    if (getStringState(amntChange).length > 0 &&
                        getStringState(desChange).length > 0
                    ) {
                        setBooleanState(isValid, true)
                    } else {
                        setBooleanState(isValid, false)
                    }
                }

                InputType.WITH_BLOCK_CARD -> {
                    // Reading blockItems.value here subscribes the sheet to the list, so replacing
                    // it recomposes the picker.
                    val blockCardList = blockItems.value
                    // Local to this branch rather than passed in. remember keeps it across
                    // recompositions, but it starts empty again if the branch leaves composition.
                    // onReasonTextChanged reads it to require the "Others" reason.
                    val selectedReason: MutableState<String> = remember { mutableStateOf("") }
                    var showReasonsDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
                    Text(
                        text = title,
                        color = LocalCustomColors.current.primaryBlack,
                        style = AppFonts.h8
                    )

                    Spacer(modifier = Modifier.height(30.dp))

                    Text(
                        text = goalDescription,
                        color = LocalCustomColors.current.primaryDarkBlue,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(bottom = 8.dp),
                        style = AppFonts.h18
                    )
                    // Tapping anywhere on the 48 dp card sets showReasonsDialog. The card's
                    // content lambda has a ColumnScope receiver, and ReasonDropdownContent is
                    // invoked on it through (this).
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .padding(horizontal = 0.dp)
                            .clickable { setBooleanState(showReasonsDialog, true) },
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = LocalCustomColors.current.textFieldsColor
                        ),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                    ) {
                        // isValid, showTextField and otherReason also go to ReasonDropdownContent,
                        // so both it and the reason field below may write them.
                        ReasonDropdownContent(
                            selectedReason,
                            showReasonsDialog,
                            blockCardList,
                            onReasonSelected,
                            showTextField,
                            otherReason,
                            isValid
                        )(this)
                    }
                    // The free-text reason is drawn only while the caller-owned showTextField is
                    // true.
                    if (getBooleanState(showTextField)) {

                        Spacer(modifier = Modifier.height(16.dp))
                        // The label is resolved through dynamicStringResource under the key
                        // SPECIFY_REASON, with the packaged SPECIFY_REASON string passed as its
                        // second argument.
                        val specifyReasonLabel = dynamicStringResource(
                            "SPECIFY_REASON",
                            stringResource(R.string.SPECIFY_REASON)
                        )
                        Text(
                            text = specifyReasonLabel,
                            color = LocalCustomColors.current.primaryDarkBlue,
                            textAlign = TextAlign.Start,
                            modifier = Modifier
                                .align(Alignment.Start)
                                .padding(bottom = 4.dp),
                            style = AppFonts.h18
                        )

                        val alphanumericRegex = Regex("^[a-zA-Z0-9' ]*$")
                        // The lambda captures otherReason, showErrorDescription, selectedReason
                        // and isValid, so each keystroke runs onReasonTextChanged against the
                        // current selection.
                        val callback = remember(alphanumericRegex) {
                            { newValue: String ->
                                onReasonTextChanged(
                                    alphanumericRegex,
                                    otherReason,
                                    showErrorDescription,
                                    selectedReason,
                                    isValid,
                                    newValue
                                )
                            }
                        }
                        // Unlike the goal fields, this field reads its value straight from
                        // otherReason. Input that onReasonTextChanged drops, such as text over 50
                        // characters, never appears.
                        CustomTextField(
                            testTag = "blockCard_specifyReason_txtFld",
                            value = getStringState(otherReason),
                            onValueChange = callback,
                            backgroundColor = Color.White,
                            hintText = "Enter",
                            textColor = LocalCustomColors.current.primaryBlack,
                            cursorColor = LocalCustomColors.current.primaryBlack,
                            shape = RoundedCornerShape(10.dp),
                            elevation = 2.dp,
                            fontSize = 16.sp
                        )
                        // This is the same flag the goal description uses; here it rises when the
                        // reason text becomes empty.
                        if (getBooleanState(showErrorDescription)) {
                            Text(
                                text = "Reason is Mandatory",
                                color = Color.Red,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Start,
                                modifier = Modifier.align(Alignment.Start)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                    // The enabled state follows isValid, which ReasonDropdownContent and
                    // onReasonTextChanged may set. id is exposed as the button's content
                    // description, with mergeDescendants turned off.
                    CustomButton(
                        onClick = onCreateClick,
                        enabled = getBooleanState(isValid),
                        text = buttonText,
                        containerColor = LocalCustomColors.current.ctextcolor,
                        textSize = 16.sp,
                        modifier = Modifier
                            .semantics(mergeDescendants = false) { contentDescription = id }
                            .width(173.dp)
                            .padding(horizontal = 0.dp, vertical = 3.dp),
                        shape = RoundedCornerShape(25.dp),)

                    Spacer(modifier = Modifier.height(3.dp))

                    // Back only calls onBackClick and clears none of the local or shared state.
                    TextButton(
                        onClick = onBackClick
                    ) {
                        Text(
                            text = "Back",
                            color = LocalCustomColors.current.hyperLinkColor,
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
    }

    /**
     * Helpers that hold no state. Reading .value through the getters during composition still
     * subscribes the composable to those states, so writes from the handlers trigger
     * recomposition.
     */
    companion object {
        private fun getBooleanState(mutableState: MutableState<Boolean>): Boolean {
            return mutableState.value
        }

        private fun setBooleanState(mutableState: MutableState<Boolean>, newValue: Boolean) {
            mutableState.value = newValue
        }

        private fun getStringState(mutableState: MutableState<String>): String {
            return mutableState.value
        }

        private fun setStringState(mutableState: MutableState<String>, newValue: String) {
            mutableState.value = newValue
        }

        private fun onFilteredTextChanged(
            alphanumericRegex: Regex,
            onTextChanged: (String) -> Unit,
            textState: MutableState<String>,
            showErrorState: MutableState<Boolean>,
            rawInput: String
        ) {
            // Input that matches updates the caller, the local text state and the error flag,
            // which is raised when the text becomes empty. Input that does not match forwards a
            // filtered copy to the caller; textState keeps it only if the regex accepts it.
            if (alphanumericRegex.matches(rawInput)) {
                // The caller is told first; textState and the flag follow, so all three agree on
                // the raw input.
                onTextChanged(rawInput)
                setStringState(textState, rawInput)
                setBooleanState(showErrorState, rawInput.isEmpty())
            } else {
                // The filter keeps any Unicode letter or digit, which is wider than the ASCII
                // regex. "ab-c" becomes "abc" and is stored. "café" is forwarded unchanged but
                // stores "" in textState, and the error flag stays false because the filtered text
                // is not empty.
                val filteredText = buildString {
                    rawInput.forEach { char ->
                        if (char.isLetterOrDigit() || char == '\'' || char == ' ') {
                            append(char)
                        }
                    }
                }
                onTextChanged(filteredText)
                setStringState(textState, if (alphanumericRegex.matches(filteredText)) filteredText else "")
                setBooleanState(showErrorState, filteredText.isEmpty())
            }
        }

        /**
         * Handles the free-text reason. Input longer than 50 characters is dropped without
         * touching any state. For accepted text, the error flag rises when the text is empty, and
         * the form becomes valid only while the selected reason is exactly "Others".
         */
        private fun onReasonTextChanged(
            alphanumericRegex: Regex,
            textState: MutableState<String>,
            showErrorState: MutableState<Boolean>,
            reasonState: MutableState<String>,
            isValid: MutableState<Boolean>,
            rawInput: String
        ) {
            val maxDigitsAndLetters = 50
            if (rawInput.length <= maxDigitsAndLetters) {
                if (alphanumericRegex.matches(rawInput)) {
                    setStringState(textState, rawInput)
                    setBooleanState(showErrorState, rawInput.isEmpty())
                    // With selectedReason "Others", "lost" gives true. Any other selection gives
                    // false even with text, and "" gives false and shows the error.
                    setBooleanState(isValid, getStringState(reasonState) == "Others" && rawInput.isNotEmpty())
                } else {
                    // "lost!" filters to "lost", which is stored and can make the form valid. "ñu"
                    // survives the filter and is stored.
                    val filteredText = buildString {
                        rawInput.forEach { char ->
                            if (char.isLetterOrDigit() || char == '\'' || char == ' ') {
                                append(char)
                            }
                        }
                    }
                    // The text is replaced with its filtered form, and the error flag and isValid
                    // follow it; text the regex still rejects does not count as a reason.
                    setStringState(textState, filteredText)
                    setBooleanState(showErrorState, filteredText.isEmpty())
                    setBooleanState(isValid, getStringState(reasonState) == "Others" &&
                            filteredText.isNotEmpty() && alphanumericRegex.matches(filteredText))
                }
            }
        }

        /**
         * Drives the goal amount field. Empty input is accepted and forwarded but flagged as
         * mandatory. Non-numeric input returns before forwarding, so amntChange and the caller
         * keep the previous value. Numeric input is forwarded and clears the flag.
         */
        private fun validateGoalAmount(
            onGoalAmountChanged: (String) -> Unit,
            amntChange: MutableState<String>,
            showErrorAmnt: MutableState<Boolean>,
            errorMessage: MutableState<String>,
            newValue: String
        ) {
            // Allow empty input for user to clear the field
            if (newValue.isEmpty()) {
                // Clearing amntChange also makes the goal branch compute isValid as false on its
                // next composition.
                onGoalAmountChanged(newValue)
                setStringState(amntChange, newValue)
                setBooleanState(showErrorAmnt, true)
                setStringState(errorMessage, "Goal amount is mandatory")
                return
            }

            // Validate that input contains only numeric characters (digits and optional decimal point)
            val isNumeric = Pattern.compile("^\\d*\\.?\\d*\$").matcher(newValue).matches()

            // If not numeric, show error and return
            if (!isNumeric) {
                // The pattern takes digits with at most one dot anywhere, so "12.", ".5" and a
                // lone "." pass, while "1.2.3" or "12a" land here. Java's \d matches only ASCII
                // digits by default. Nothing is forwarded in this case.
                setBooleanState(showErrorAmnt, true)
                setStringState(errorMessage, "Invalid goal amount")
                return
            }

            // Nothing in the try parses a number. The catch runs only if onGoalAmountChanged
            // itself throws NumberFormatException, and then amntChange keeps its old value.
            try {
                onGoalAmountChanged(newValue)
                setStringState(amntChange, newValue)
                // Success hides the error but leaves errorMessage holding its last wording.
                setBooleanState(showErrorAmnt, false)
            } catch (e: NumberFormatException) {
                // Invalid number format, display error
                setBooleanState(showErrorAmnt, true)
                setStringState(errorMessage, "Invalid goal amount")
            }
        }
    }
}
