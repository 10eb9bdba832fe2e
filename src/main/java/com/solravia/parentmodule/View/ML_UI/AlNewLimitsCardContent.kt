/*
 * Renders a card for editing two spending limits, one per transaction and one per day, each with a
 * slider, a row with the 0 and maximum labels, a numeric text field and an error line. The class
 * keeps only Compose states that the caller owns. The composable reads those states, and the
 * companion's handlers write them back, so moving a slider rewrites the matching text field and
 * typing in a field moves the matching slider. Each handler also sets an ML_SessionKeys update
 * flag and the updated value, then compares the two slider values to set or clear the two error
 * states. Most errors are stored as keys that the composable turns into localized text, and any
 * other string is shown as it is.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import kotlin.math.floor

/**
 * The states are owned and remembered by the caller, and they are shared between the composable
 * and the companion handlers. errorMessage belongs to the per transaction field and errorMessage2
 * to the per day field. The code here only ever sets btnEnable and btnEnableDaily to true, and
 * btnEnableDaily is set only from the per transaction slider.
 */
class AlNewLimitsCardContent(
    private val sliderValueForPerTransLimits: MutableFloatState,
    private val textFieldValuePerTransLimits: MutableState<String>,
    private val btnEnable: MutableState<Boolean>,
    private val sliderValueForPerDayLimits: MutableFloatState,
    private val textFieldValuePerDayLimits: MutableState<String>,
    private val btnEnableDaily: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val errorMessage2: MutableState<String>
) {

    /**
     * Declared as a ColumnScope extension, so it can only be called inside a Column's content. It
     * reads every state during composition, so any handler write recomposes the card with the new
     * slider positions, texts and errors.
     */
    @Composable
    fun ColumnScope.invoke() {
        // A fixed 40dp header strip with padding only at the start and top, so the title sits near
        // the top left.
        val cardModifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(LocalCustomColors.current.secondaryBlue)
            .padding(start = 18.dp, top = 10.dp, end = 0.dp, bottom = 0.dp)

        Column(modifier = cardModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Each label passes a lookup key together with the bundled string resource of the same
            // name to dynamicStringResource.
            Text(text = dynamicStringResource("SEND_MONEY", stringResource(R.string.SEND_MONEY)),
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 3.dp)
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h13)
        }

        Column(modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight()
            .padding(horizontal = 20.dp, vertical = 15.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // The currency code comes from the session at composition time, so the title follows
            // whatever ML_SessionKeys holds when the card is drawn.
            Text(text = dynamicStringResource("PER_TRANSACTION", stringResource(R.string.PER_TRANSACTION)) + " (${ML_SessionKeys.currencyCode})",
                modifier = Modifier.wrapContentHeight().wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h18)

            Spacer(modifier = Modifier.size(20.dp))

            // Filled fraction of the per transaction track
            val perTransSliderValue = getPerTransSlider(sliderValueForPerTransLimits)
            // Negative slider values count as 0, and a maximum below 1 is replaced by 1 as the
            // divisor. For example, a maximum of 10000 and a slider at 2500 give 0.25, so a
            // quarter of the track is filled.
            val perTransStepsValue = if (ML_SessionKeys.alTransMaxLimits == 0) 0f else {
                ((perTransSliderValue - 0).takeIf { it >= 0 } ?: 0f).toFloat() / (if (ML_SessionKeys.alTransMaxLimits < 1) 1 else ML_SessionKeys.alTransMaxLimits)
            }

            // The step size is Constants.sliderValue, raised to at least 1 so it can be used as a
            // divisor below.
            val steps = Constants.sliderValue
            val stepSize = if (steps < 1) 1 else steps
            // A negative maximum is clamped to 0, which gives totalDivs 0 and a slider with no
            // discrete stops.
            val maxSliderValue = ML_SessionKeys.alTransMaxLimits.toFloat().let { if (it < 0) 0f else it } // Max value
            // totalDivs is the number of whole steps that fit in the range. With a maximum of
            // 10000 and a step of 500 this is 20, and the slider is given 19 inner steps, which
            // makes 21 stops: 0, 500, ..., 10000.
            val totalDivs = if (maxSliderValue > 0) (floor((maxSliderValue - 0f) / stepSize.toFloat()).toInt()) else 0

            val vArray = remember { mutableStateOf(0f.coerceIn(0f, maxSliderValue)) }

            // The slider gets its value from the state and never keeps one of its own. Every drag
            // goes through perTransSliderChanged, which snaps the value, updates the text field
            // and session, and checks it against the per day slider.
            Slider(
                value = getPerTransSlider(sliderValueForPerTransLimits),
                onValueChange = { newValue ->
                    perTransSliderChanged(sliderValueForPerTransLimits, textFieldValuePerTransLimits, btnEnable,
                        btnEnableDaily, errorMessage, sliderValueForPerDayLimits, errorMessage2, newValue)
                },
                modifier = Modifier.fillMaxWidth().height(1.dp),
                colors = SliderDefaults.colors(
                    thumbColor = Color.Blue,
                    activeTrackColor = Color.Blue,
                    inactiveTrackColor = Color.LightGray
                ),
                steps = if (totalDivs > 1) totalDivs - 1 else 0,
                thumb = {
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .background(Color.Blue, CircleShape)
                    )
                },
                track = {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                    ) {

                        // The filled part of the custom track is drawn from perTransStepsValue,
                        // which is worked out during composition, and not from the slider's own
                        // active track colors.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(perTransStepsValue)
                                .fillMaxHeight()
                                .background(MaterialTheme.colorScheme.primary)
                        )
                    }
                },
                valueRange = 0f..ML_SessionKeys.alTransMaxLimits.toFloat()

            )

            Spacer(modifier = Modifier.size(10.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 7.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "0",
                    style = MaterialTheme.typography.bodyLarge
                )
                // The right-hand label shows the raw session maximum, while the slider's
                // valueRange uses the same unclamped value.
                Text(
                    text = "${ML_SessionKeys.alTransMaxLimits}",
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            Spacer(modifier = Modifier.size(10.dp))
            Text(text = dynamicStringResource("MFB_AMOUNT", stringResource(R.string.MFB_AMOUNT)) + " (${ML_SessionKeys.currencyCode})",
                modifier = Modifier.wrapContentHeight().wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue, fontSize = 14.sp, style = AppFonts.h18)
            Spacer(modifier = Modifier.size(10.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The field shows the shared text state. Each edit goes to
                // perTransFieldSemantics2, which removes non-digit characters before storing the
                // text, because a number keyboard can still let pasted text through. The two
                // semantics blocks each set a content description, one readable phrase and one
                // id-style string.
                TextField(
                    value = getPerTransText(textFieldValuePerTransLimits),
                    onValueChange = { newValue ->
                        perTransFieldSemantics2(textFieldValuePerTransLimits, sliderValueForPerTransLimits, errorMessage,
                            sliderValueForPerDayLimits, errorMessage2, btnEnable, newValue)
                    },
                    modifier = Modifier
                        .semantics(mergeDescendants = false) { perTransFieldSemanticsAlt(this) }
                        .fillMaxWidth()
                        .background(Color.White)
                        .semantics(mergeDescendants = false) { perTransFieldSemantics(this) }
                        .border(1.dp, Color.Gray, RoundedCornerShape(12.dp)),
                    textStyle = androidx.compose.ui.text.TextStyle(color = LocalCustomColors.current.primaryBlack),
                    keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = LocalCustomColors.current.ctextcolor,
                        unfocusedContainerColor = LocalCustomColors.current.ctextcolor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent // Set the line below the text field

                    )
                )
                // Error keys are matched exactly, except the multiple-of key. The handler stores
                // that one with the step value and a period appended, so it is matched by prefix
                // and rebuilt here with the current Constants.sliderValue. A string that matches
                // no key, such as "Amount is Mandatory", is shown as it is.
                errorMessage.value.let { message ->
                    if (message != "" && message != null) {
                        val errorText = when {
                            message == "PER_TRANSACTION_GREATER_PER_DAY" ->
                                dynamicStringResource("PER_TRANSACTION_GREATER_PER_DAY", stringResource(id = R.string.PER_TRANSACTION_GREATER_PER_DAY))
                            message.startsWith("AMOUNT_MUST_BE_MULTIPLE_OF") ->
                                dynamicStringResource("AMOUNT_MUST_BE_MULTIPLE_OF", stringResource(id = R.string.AMOUNT_MUST_BE_MULTIPLE_OF)) + " " + Constants.sliderValue
                            message == "AMOUNT_CANNOT_BE_EMPTY" ->
                                dynamicStringResource("AMOUNT_CANNOT_BE_EMPTY", stringResource(id = R.string.AMOUNT_CANNOT_BE_EMPTY))
                            message == "AMOUNT_SHOULD_NOT_BE_GREATER_THAN" ->
                                dynamicStringResource("AMOUNT_SHOULD_NOT_BE_GREATER_THAN", stringResource(id = R.string.AMOUNT_SHOULD_NOT_BE_GREATER_THAN))
                            message == "PER_TRANSACTION_LIMIT_SHOULD_BE_GREATER" ->
                                dynamicStringResource("PER_TRANSACTION_LIMIT_SHOULD_BE_GREATER", stringResource(id = R.string.PER_TRANSACTION_LIMIT_SHOULD_BE_GREATER))
                            message == "DAILY_TRANSACTION_LIMIT_SHOULD_NOT_BE_LESSER" ->
                                dynamicStringResource("DAILY_TRANSACTION_LIMIT_SHOULD_NOT_BE_LESSER", stringResource(id = R.string.DAILY_TRANSACTION_LIMIT_SHOULD_NOT_BE_LESSER))
                            else -> message
                        }
                        // Drawn only when the message is not empty, so a handler that clears the
                        // state to "" removes the line.
                        Text(text = errorText, modifier = Modifier
                            .padding(start = 8.dp, top = 4.dp), color = LocalCustomColors.current.errorRed, style = MaterialTheme.typography.bodySmall)
                    }

                }
            }

            Spacer(modifier = Modifier.size(20.dp))

            // The per day section repeats the per transaction layout, but it uses alPerMaxLimits
            // and the per day states.
            Text(text = dynamicStringResource("PER_DAY", stringResource(R.string.PER_DAY)) + " (${ML_SessionKeys.currencyCode})",
                modifier = Modifier.wrapContentHeight().wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h18)

            Spacer(modifier = Modifier.size(20.dp))

            // Filled fraction of the per day track
            val perDaySliderValue = getPerDaySlider(sliderValueForPerDayLimits)
            // Same fill formula as the per transaction track, using alPerMaxLimits. For example, a
            // maximum of 20000 and a slider at 5000 give 0.25.
            val perDayStepsValue = if (ML_SessionKeys.alPerMaxLimits == 0) 0f else {
                ((perDaySliderValue - 0).takeIf { it >= 0 } ?: 0f).toFloat() / (if (ML_SessionKeys.alPerMaxLimits < 1) 1 else ML_SessionKeys.alPerMaxLimits)
            }
            // Reads the same state as perDaySliderValue, so the thumb and the filled width come
            // from one value.
            val stepsPerDaySliderValue =
                getPerDaySlider(sliderValueForPerDayLimits)

            // Here steps is the maximum divided by the step using integer division, with no
            // clamping. For example, 20000 and 500 give 40 inner stops. perDaySliderChanged then
            // snaps whatever value it receives to a multiple of Constants.sliderValue.
            Slider(
                value = stepsPerDaySliderValue,
                onValueChange = { newValue ->
                    perDaySliderChanged(sliderValueForPerDayLimits, textFieldValuePerDayLimits, btnEnable,
                        errorMessage2, sliderValueForPerTransLimits, errorMessage, newValue)
                },
                modifier = Modifier.fillMaxWidth().height(1.dp),
                colors = SliderDefaults.colors(
                    thumbColor = Color.Blue,
                    activeTrackColor = Color.Blue,
                    inactiveTrackColor = Color.LightGray
                ),
                steps = (ML_SessionKeys.alPerMaxLimits.let{it / Constants.sliderValue}),
                thumb = {
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .background(Color.Blue, CircleShape)
                    )
                },
                track = {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                    ) {

                        Box(
                            modifier = Modifier
                                .fillMaxWidth(perDayStepsValue)
                                .fillMaxHeight()
                                .background(MaterialTheme.colorScheme.primary)
                        )
                    }
                },
                valueRange = 0f..ML_SessionKeys.alPerMaxLimits.toFloat()

            )

            Spacer(modifier = Modifier.size(10.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 2.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "0",
                    style = MaterialTheme.typography.bodyLarge
                )
                // The right-hand label shows the raw per day maximum from the session.
                Text(
                    text = "${ML_SessionKeys.alPerMaxLimits}",
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            Spacer(modifier = Modifier.size(10.dp))

             Text(text = dynamicStringResource("MFB_AMOUNT", stringResource(R.string.MFB_AMOUNT)) + " (${ML_SessionKeys.currencyCode})",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h18)

            Spacer(modifier = Modifier.size(10.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                    // Edits go to perDayFieldSemantics2, which keeps only digits, moves the per
                    // day slider and updates errorMessage2. Only the id-style content description
                    // is set on this field.
                    TextField(
                        value = getPerDayText(textFieldValuePerDayLimits),
                        onValueChange = { newValue ->
                            perDayFieldSemantics2(textFieldValuePerDayLimits, sliderValueForPerDayLimits, errorMessage2,
                                sliderValueForPerTransLimits, errorMessage, btnEnable, newValue)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .semantics(mergeDescendants = false) { perDayFieldSemantics(this) }
                            .border(1.dp, Color.Gray, RoundedCornerShape(12.dp)),
                        textStyle = androidx.compose.ui.text.TextStyle(color = LocalCustomColors.current.primaryBlack),
                        keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = LocalCustomColors.current.ctextcolor,
                            unfocusedContainerColor = LocalCustomColors.current.ctextcolor,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent // Set the line below the text field

                            )
                    )

                    // The per day mapping has two keys that the per transaction block lacks. The
                    // greater-than key is matched by prefix, because perDayFieldSemantics2 appends
                    // the limit, and it is rebuilt with the current alPerMaxLimits.
                    // PER_DAY_GREATER_THAN_PER_TRANSACTION appears only here.
                    errorMessage2.value.let { message ->
                        if (message != "" && message != null) {
                            val errorText = when {
                                message == "PER_TRANSACTION_GREATER_PER_DAY" ->
                                    dynamicStringResource("PER_TRANSACTION_GREATER_PER_DAY", stringResource(id = R.string.PER_TRANSACTION_GREATER_PER_DAY))
                                message.startsWith("AMOUNT_MUST_BE_MULTIPLE_OF") ->
                                    dynamicStringResource("AMOUNT_MUST_BE_MULTIPLE_OF", stringResource(id = R.string.AMOUNT_MUST_BE_MULTIPLE_OF)) + " " + Constants.sliderValue
                                message == "AMOUNT_CANNOT_BE_EMPTY" ->
                                    dynamicStringResource("AMOUNT_CANNOT_BE_EMPTY", stringResource(id = R.string.AMOUNT_CANNOT_BE_EMPTY))
                                message.startsWith("AMOUNT_SHOULD_NOT_BE_GREATER_THAN") ->
                                    dynamicStringResource("AMOUNT_SHOULD_NOT_BE_GREATER_THAN", stringResource(id = R.string.AMOUNT_SHOULD_NOT_BE_GREATER_THAN)) + " " + ML_SessionKeys.alPerMaxLimits
                                message == "PER_TRANSACTION_LIMIT_SHOULD_BE_GREATER" ->
                                    dynamicStringResource("PER_TRANSACTION_LIMIT_SHOULD_BE_GREATER", stringResource(id = R.string.PER_TRANSACTION_LIMIT_SHOULD_BE_GREATER))
                                message == "DAILY_TRANSACTION_LIMIT_SHOULD_NOT_BE_LESSER" ->
                                    dynamicStringResource("DAILY_TRANSACTION_LIMIT_SHOULD_NOT_BE_LESSER", stringResource(id = R.string.DAILY_TRANSACTION_LIMIT_SHOULD_NOT_BE_LESSER))
                                message == "PER_DAY_GREATER_THAN_PER_TRANSACTION" ->
                                    dynamicStringResource("PER_DAY_GREATER_THAN_PER_TRANSACTION", stringResource(id = R.string.PER_DAY_GREATER_THAN_PER_TRANSACTION))
                                else -> message
                            }
                            // Shown only for a non-empty message, in the error color, below the
                            // per day field.
                            Text(text = errorText,
                                modifier = Modifier.padding(start = 8.dp, top = 4.dp), color = LocalCustomColors.current.errorRed,
                                style = MaterialTheme.typography.bodySmall)
                        }

                    }
                }
        }
    }

    /**
     * The handlers are static and take every state as a parameter instead of reading the instance
     * fields. The composable passes its own fields in, and the handlers only touch the states they
     * are given plus ML_SessionKeys.
     */
    companion object {

        /**
         * Sets the id-style content description for the per transaction field. It is called from
         * that field's semantics block.
         */
        fun perTransFieldSemantics(semantics: SemanticsPropertyReceiver) {
            semantics.contentDescription = "approveLimits_perTransaction_txtFld"
        }

        fun perTransFieldSemanticsAlt(semantics: SemanticsPropertyReceiver) {
            semantics.contentDescription = "approve limits per transaction text field"
        }

        fun perDayFieldSemantics(semantics: SemanticsPropertyReceiver) {
            semantics.contentDescription = "approveLimits_perDay_txtFld"
        }

        // Accessors for the slider and text field states
            private fun getPerTransSlider(state: MutableFloatState): Float = state.floatValue
            private fun setPerTransSlider(state: MutableFloatState, value: Float) { state.floatValue = value }
            private fun getPerTransText(state: MutableState<String>): String = state.value
            private fun setPerTransText(state: MutableState<String>, value: String) { state.value = value }
            private fun getPerDaySlider(state: MutableFloatState): Float = state.floatValue
            private fun setPerDaySlider(state: MutableFloatState, value: Float) { state.floatValue = value }
            private fun getPerDayText(state: MutableState<String>): String = state.value
            private fun setPerDayText(state: MutableState<String>, value: String) { state.value = value }

        /**
         * Runs on each per transaction drag. It snaps the value, writes the slider, the text and
         * the session value, sets both enable flags, and then validates against the per day
         * slider. Because it can clear errorMessage2, a per day error is removed once per day is
         * at or above per transaction.
         */
        @JvmStatic
        fun perTransSliderChanged(
            perTransValue: MutableFloatState,
            textFieldValue: MutableState<String>,
            isSliderChange: MutableState<Boolean>,
            isDailySliderChange: MutableState<Boolean>,
            errorMessage: MutableState<String>,
            perDayValue: MutableFloatState,
            errorMessage2: MutableState<String>,
            newValue: Float
        ) {
            // The flag is set on every change, and it is not reset anywhere in this class.
            ML_SessionKeys.apPerTransUpdate = true

            // Round new value to nearest multiple of sliderValue

            val steps = (Math.round(newValue / Constants.sliderValue) * Constants.sliderValue).toFloat()

            // For example, with a step of 500, a drag to 1260 gives 1260 / 500 = 2.52, which
            // rounds to 3, and 3 * 500 = 1500. A drag to 1250 gives 2.5, which Math.round rounds
            // up to 1500. The variable named steps holds this snapped amount, not a step count.
            setPerTransSlider(perTransValue, steps)

            // The text field mirrors the snapped amount as a whole number, so the slider and the
            // field agree after a drag.
            setPerTransText(textFieldValue, steps.toInt().toString())

            // SessionKeys store the update value

            ML_SessionKeys.updatedApprovalPerTrans =
                steps.toInt().toString()

            // Both flags are set to true before validation, so they are true even when an error is
            // set below.
            isSliderChange.value = true
            isDailySliderChange.value = true

            // Zero and non-zero are handled by two separate ifs that exclude each other. When the
            // two sliders are equal, the second when-branch below runs and both messages are
            // cleared.
            if (getPerTransSlider(perTransValue) == 0f) {
                // A zero value sets only the per transaction error, and errorMessage2 keeps
                // whatever it held.
                errorMessage.value = "AMOUNT_CANNOT_BE_EMPTY"
            }

            if (getPerTransSlider(perTransValue) != 0f) {
                when {
                    // If per transaction is strictly above per day, only errorMessage is set, and
                    // the per day message is left unchanged.
                    getPerTransSlider(perTransValue) > getPerDaySlider(perDayValue) -> {

                        // if our value is greater than per day slider limit

                        errorMessage.value = "PER_TRANSACTION_GREATER_PER_DAY"
                    }
                    getPerTransSlider(perTransValue) <= getPerDaySlider(perDayValue) -> {

                        // if the value is less than or equal to per day slider value

                        errorMessage.value = ""
                        // The per-day message is cleared too, because per day now being at or above
                        // per transaction settles the per-day check as well.
                        errorMessage2.value = ""
                    }
                }
            }
        }

        /**
         * Mirrors perTransSliderChanged for the per day slider, with the same rounding. It sets
         * only the one enable flag it is given and validates per day against per transaction.
         */
        @JvmStatic
        fun perDaySliderChanged(
            perDayValue: MutableFloatState,
            textFieldValue: MutableState<String>,
            isSliderChange: MutableState<Boolean>,
            errorMessage2: MutableState<String>,
            perTransValue: MutableFloatState,
            errorMessage: MutableState<String>,
            newValue: Float
        ) {
            // The per day update flag is set on every drag and is not reset here.
            ML_SessionKeys.apPerDayUpdate = true
            val steps = (Math.round(newValue / Constants.sliderValue) * Constants.sliderValue).toFloat()

            // For example, with a step of 500, a drag to 4740 gives 9.48, which rounds to 9, so
            // the slider and text become 4500.
            setPerDaySlider(perDayValue, steps)

            setPerDayText(textFieldValue, steps.toInt().toString())

            ML_SessionKeys.updatedApprovalPerDay =
                steps.toInt().toString()

            // The composable passes btnEnable here, not btnEnableDaily.
            isSliderChange.value = true

            // A zero value sets only the per day error, and errorMessage is left unchanged.
            if (getPerDaySlider(perDayValue) == 0f) {
                errorMessage2.value = "AMOUNT_CANNOT_BE_EMPTY"
            }

            if (getPerDaySlider(perDayValue) != 0f) {
                when {
                    // If per day is below per transaction, the per day error key is set and
                    // errorMessage is left unchanged.
                    getPerDaySlider(perDayValue) < getPerTransSlider(perTransValue) -> {
                        errorMessage2.value = "PER_DAY_GREATER_THAN_PER_TRANSACTION"
                    }
                    // Only a strictly greater per day value clears both messages. When the two
                    // values are equal, neither branch runs and both messages keep their earlier
                    // values.
                    getPerDaySlider(perDayValue) > getPerTransSlider(perTransValue) -> {
                        errorMessage2.value = ""
                        errorMessage.value = ""
                    }
                }
            }
        }

        /**
         * Handles typing in the per transaction field. It keeps only the digits, stores them as
         * the field text, parses them, and picks the first matching when branch, so the order of
         * the checks decides which error wins. With a step of 500, "1,250" becomes 1250, fails the
         * multiple check and leaves the slider where it was. With a maximum of 10000, "12000"
         * moves the slider to 10000 but keeps "12000" in the field.
         */
        @JvmStatic
        fun perTransFieldSemantics2(
            textFieldValue: MutableState<String>,
            perTransValue: MutableFloatState,
            errorMessage: MutableState<String>,
            perDayValue: MutableFloatState,
            errorMessage2: MutableState<String>,
            btnEnable: MutableState<Boolean>,
            newValue: String
        ) {
            ML_SessionKeys.apPerTransUpdate = true

            // For example, "1,5a00" becomes "1500". The filtered text is written back at once, so
            // the field never shows non-digit characters.
            val digits = newValue.filter { ch -> ch.isDigit() }
            setPerTransText(textFieldValue, digits)

            // The result is null when the text is empty or too large for an Int, and both cases go
            // to the else branch at the end.
            val newEnteredValue = digits.toIntOrNull()

            if (newEnteredValue != null) {
                when {
                    // A typed zero moves the slider to 0 and sets the empty-amount key.
                    newEnteredValue == 0 -> {
                        setPerTransSlider(perTransValue, newEnteredValue.toFloat())
                        errorMessage.value = "AMOUNT_CANNOT_BE_EMPTY"
                    }
                    newEnteredValue == 0 -> {
                        errorMessage.value = ""
                        btnEnable.value = true
                        setPerTransSlider(perTransValue, newEnteredValue.toFloat())
                    }
                    // This check comes before the maximum and per day checks, so any amount that
                    // is not a multiple reports only this error, and the slider and btnEnable stay
                    // unchanged. The step and a trailing period are appended, which is why the
                    // composable matches this key by prefix.
                    newEnteredValue % Constants.sliderValue != 0 -> {
                        // entered amount is not a multiple of the slider step
                        errorMessage.value = "AMOUNT_MUST_BE_MULTIPLE_OF ${Constants.sliderValue}."
                    }
                    // The slider is clamped to the maximum while the text keeps the typed number,
                    // and the greater-than-per-day key is used for this case as well.
                    newEnteredValue > ML_SessionKeys.alTransMaxLimits -> {
                        setPerTransSlider(perTransValue, ML_SessionKeys.alTransMaxLimits.toFloat())
                        errorMessage.value = "PER_TRANSACTION_GREATER_PER_DAY"
                    }
                    // The typed Int is compared directly with the per day Float. The slider still
                    // moves to the typed value even though an error is set.
                    newEnteredValue > getPerDaySlider(perDayValue) -> {
                        setPerTransSlider(perTransValue, newEnteredValue.toFloat())
                        errorMessage.value = "PER_TRANSACTION_GREATER_PER_DAY"
                    }
                    // Strictly below per day clears both messages and enables the button, the same
                    // as a slider drag would.
                    newEnteredValue < getPerDaySlider(perDayValue) -> {
                        setPerTransSlider(perTransValue, newEnteredValue.toFloat())
                        errorMessage.value = ""
                        errorMessage2.value = ""
                        btnEnable.value = true
                    }
                    else -> {
                        // This branch is reached only when the value equals per day. It clears
                        // only this field's message and leaves errorMessage2 and btnEnable
                        // unchanged.
                        setPerTransSlider(perTransValue, newEnteredValue.toFloat())
                        errorMessage.value = ""
                    }
                }
            } else {
                // For empty input the slider resets to 0. The message is a literal rather than a
                // key, so the composable shows it unchanged through its else branch.
                setPerTransSlider(perTransValue, 0f)
                errorMessage.value = "Amount is Mandatory"
            }

            // The session gets the filtered text, not the slider value. After a clamp it holds the
            // typed amount, for example "12000" while the slider shows 10000, and after a
            // multiple-of error it holds the rejected amount.
            ML_SessionKeys.updatedApprovalPerTrans = getPerTransText(textFieldValue)
        }

        /**
         * Per day counterpart of perTransFieldSemantics2, with the same digit filtering and branch
         * order. Here the maximum is alPerMaxLimits, the comparison is against the per transaction
         * slider, and a value below per transaction is the error case.
         */
        @JvmStatic
        fun perDayFieldSemantics2(
            textFieldValue: MutableState<String>,
            perDayValue: MutableFloatState,
            errorMessage2: MutableState<String>,
            perTransValue: MutableFloatState,
            errorMessage: MutableState<String>,
            btnEnable: MutableState<Boolean>,
            newValue: String
        ) {
            // Set for every edit, including rejected or empty input.
            ML_SessionKeys.apPerDayUpdate = true

            val digits = newValue.filter { ch -> ch.isDigit() }
            setPerDayText(textFieldValue, digits)

            // Returns null for empty text or a value too large for an Int.
            val newEnteredValue = digits.toIntOrNull()

            if (newEnteredValue != null) {
                when {
                    // Zero moves the per day slider to 0 and sets the empty-amount key on
                    // errorMessage2 only.
                    newEnteredValue == 0 -> {
                        setPerDaySlider(perDayValue, newEnteredValue.toFloat())
                        errorMessage2.value = "AMOUNT_CANNOT_BE_EMPTY"
                    }
                    newEnteredValue == 0 -> {
                        errorMessage2.value = ""
                        btnEnable.value = true
                        setPerDaySlider(perDayValue, newEnteredValue.toFloat())
                    }
                    // Unlike the per transaction message, no trailing period is added. The
                    // composable matches either form by prefix.
                    newEnteredValue % Constants.sliderValue != 0 -> {
                        errorMessage2.value = "AMOUNT_MUST_BE_MULTIPLE_OF ${Constants.sliderValue}"
                    }
                    // The limit is appended to the key, for example
                    // "AMOUNT_SHOULD_NOT_BE_GREATER_THAN 20000". The slider clamps to the limit
                    // while the text keeps the typed value.
                    newEnteredValue > ML_SessionKeys.alPerMaxLimits -> {
                        setPerDaySlider(perDayValue, ML_SessionKeys.alPerMaxLimits.toFloat())
                        errorMessage2.value = "AMOUNT_SHOULD_NOT_BE_GREATER_THAN ${ML_SessionKeys.alPerMaxLimits}"
                    }
                    // Below per transaction, the slider still follows the typed value while the
                    // per day error key is set.
                    newEnteredValue < getPerTransSlider(perTransValue) -> {
                        setPerDaySlider(perDayValue, newEnteredValue.toFloat())
                        errorMessage2.value = "PER_DAY_GREATER_THAN_PER_TRANSACTION"
                    }
                    // Strictly above per transaction clears both messages and sets btnEnable.
                    newEnteredValue > getPerTransSlider(perTransValue) -> {
                        setPerDaySlider(perDayValue, newEnteredValue.toFloat())
                        errorMessage2.value = ""
                        errorMessage.value = ""
                        btnEnable.value = true
                    }
                    else -> {
                        // Reached only when per day equals per transaction. It clears only
                        // errorMessage2.
                        setPerDaySlider(perDayValue, newEnteredValue.toFloat())
                        errorMessage2.value = ""
                    }
                }
            } else {
                // Empty or unparsable input resets the per day slider to 0 and stores a literal
                // message that is shown as it is.
                setPerDaySlider(perDayValue, 0f)
                errorMessage2.value = "Amount is Mandatory"
            }

            // Like the per transaction handler, this stores the filtered text, which can differ
            // from the slider after a clamp or a rejected multiple.
            ML_SessionKeys.updatedApprovalPerDay = getPerDayText(textFieldValue)
        }
    }
}
