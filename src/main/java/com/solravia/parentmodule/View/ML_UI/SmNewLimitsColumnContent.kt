/*
 * Renders the per-transaction part of a limits screen. It shows a header band, the maximum and
 * current limits read from ML_SessionKeys, and a slider paired with a numeric text field for
 * choosing the new limit. The class keeps no state of its own: every MutableState comes from its
 * creator and is written back as the user drags or types, so the slider and field stay in step and
 * the caller sees the outcome through btnEnable and errorMessage2. Both input paths check the new
 * per-transaction amount against the daily limit and store it in
 * ML_SessionKeys.updatedRemaningLimit. Content must be called inside a Column because it is a
 * ColumnScope extension.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Constants
import androidx.compose.ui.res.stringResource
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys

/**
 * Holds only references to state created elsewhere, so every write here is visible to the caller
 * and to any other composable sharing the same MutableState. errorMessage2 is this section's
 * validation text, and sliderValueForDailyLimits and textFieldValueDailyLimits are read as the
 * upper bound for the per-transaction amount.
 */
class SmNewLimitsColumnContent(
    private val sliderValueForPerLimits: MutableState<Float>,
    private val textFieldValuePerLimits: MutableState<String>,
    private val btnEnable: MutableState<Boolean>,
    private val sliderValueForDailyLimits: MutableState<Float>,
    private val errorMessage2: MutableState<String>,
    private val textFieldValueDailyLimits: MutableState<String>,
    private val errorMessage: MutableState<String>,

    ) {

    /**
     * Emits two siblings into the caller's column. The first is a fixed 50dp coloured header band.
     * The second is a padded body holding the limit labels, the slider with its range labels, and
     * the amount field with its error text.
     */
    @Composable
    fun ColumnScope.Content() {

        // The fixed height keeps the header band the same size whatever the translated title
        // length, with the text pinned to the top-left by the start and top padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(LocalCustomColors.current.secondaryBlue)
                .padding(start = 18.dp, top = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                dynamicStringResource(
                    "PER_TRANSACTION_LIMIT",
                    stringResource(R.string.PER_TRANSACTION_LIMIT)
                ),
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue,
                style = AppFonts.h13
            )

        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight()
                .padding(20.dp, 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each label is resolved through dynamicStringResource with a key and the matching
            // bundled string, then the session currency code is appended in parentheses.
            Text(
                dynamicStringResource(
                    "MAXIMUM_LIMIT",
                    stringResource(R.string.MAXIMUM_LIMIT)
                ) + " (${ML_SessionKeys.currencyCode})",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue,
                style = AppFonts.h18
            )

            // The maximum and current per-transaction limits come straight from ML_SessionKeys and
            // are formatted by sMformatValue. They are display-only and are not changed in this
            // composable.
            Text(
                sMformatValue(ML_SessionKeys.smPerMaxLimits),
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),

                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h18
            )
            Spacer(modifier = Modifier.size(size = 20.dp))

            Text(
                dynamicStringResource(
                    "CURRENT_MANAGE_LIMIT",
                    stringResource(R.string.CURRENT_MANAGE_LIMIT)
                ) + " (${ML_SessionKeys.currencyCode})",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue,
                style = AppFonts.h18
            )
            Text(
                sMformatValue(ML_SessionKeys.smPerCurrentLimits),
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h18
            )

            Spacer(modifier = Modifier.size(size = 20.dp))

            Text(
                dynamicStringResource("NEW_LIMIT", stringResource(R.string.NEW_LIMIT)) + " (${ML_SessionKeys.currencyCode})",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue,
                style = AppFonts.h18
            )

            Spacer(modifier = Modifier.size(size = 20.dp))


            // Fraction of the slider track to fill, passed to the custom track. For example, a
            // slider value of 2500 with transacationLimitSet at 10000 gives 0.25. A zero limit
            // short-circuits to 0f, and negative values are clamped to 0f, but there is no upper
            // clamp.
            val progress =
                if (ML_SessionKeys.transacationLimitSet == 0) 0f else (sliderValueForPerLimits.value - 0f)
                    .let { if (it < 0f) 0f else it / maxOf(ML_SessionKeys.transacationLimitSet, 1) }

            // No thumb is drawn and the track is delegated to SmNewLimitsFractionSliderA with the
            // fraction above. The value range runs from 0 to transacationLimitSet. steps excludes
            // both ends: with a limit of 10000 and a step of 500, it is 19, giving 21 stops.
            Slider(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) {
                        // Fixed description string that identifies this slider node in the
                        // semantics tree.
                        contentDescription = "sendMoney_perTransLimit_slider"
                    }.height(1.dp),
                value = sliderValueForPerLimits.value,
                onValueChange = { progress ->
                    sliderValueForPerLimits.value = progress
                    val value =
                        (progress.toInt() / Constants.sliderValue) * Constants.sliderValue
                    textFieldValuePerLimits.value = value.toString()
                    btnEnable.value = true
                    ML_SessionKeys.updatedRemaningLimit =
                        sliderValueForPerLimits.value.toString()
                    ML_SessionKeys.sMvalueUpdate = true
                    if (sliderValueForPerLimits.value == 0f) {
                        // A zero amount always disables the button, overriding the true set just
                        // above.
                        errorMessage2.value = "Amount cannot be 0"
                        btnEnable.value = false
                    }
                    if (sliderValueForPerLimits.value != 0f) {
                        // When the per-transaction value equals the daily value, neither branch
                        // runs, so the earlier error text is kept while the button stays enabled.
                        if (sliderValueForPerLimits.value > sliderValueForDailyLimits.value) {
                            errorMessage2.value =
                                "Per trasnsaction limit should be less than daily limit"
                            btnEnable.value = false
                        } else if (sliderValueForPerLimits.value < sliderValueForDailyLimits.value) {
                            errorMessage2.value = ""
                        }
                    }

                },
                valueRange = 0f..ML_SessionKeys.transacationLimitSet.toFloat(),
                steps = maxOf(ML_SessionKeys.transacationLimitSet / Constants.sliderValue - 1, 0),
                colors = SliderDefaults.colors(
                    thumbColor = Color.Blue,
                    activeTrackColor = Color.Blue,
                    inactiveTrackColor = Color.LightGray
                ),
                thumb = {},
                track = { sliderState ->
                    SmNewLimitsFractionSliderA(progress)(sliderState)
                }
            )

            Spacer(modifier = Modifier.size(size = 20.dp))

            // Labels the two ends of the slider's valueRange, 0 and transacationLimitSet, spread
            // to opposite edges.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = "0", style = MaterialTheme.typography.bodyLarge)
                Text(
                    text = ML_SessionKeys.transacationLimitSet.toString(),
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            Spacer(modifier = Modifier.size(size = 10.dp))

            Text(
                dynamicStringResource(
                    "MFB_AMOUNT",
                    stringResource(R.string.MFB_AMOUNT)
                ) + " (${ML_SessionKeys.currencyCode})",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue,
                style = AppFonts.h18
            )

            Spacer(modifier = Modifier.size(size = 10.dp))

            Column(modifier = Modifier.fillMaxWidth()) {
                // Typed amounts pass through the same limits as the slider. Each accepted edit
                // also moves the slider, and the field text is mirrored into
                // ML_SessionKeys.updatedRemaningLimit.
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White) // Set background color to white
                        .border(1.dp, Color.Gray, RoundedCornerShape(12.dp))
                        .semantics(mergeDescendants = false) {
                            contentDescription = "sendMoney_perTransLimit_txtFld"
                        },
                    textStyle = TextStyle(color = Color.Black),
                    value = textFieldValuePerLimits.value,
                    onValueChange = { newValue ->
                        run {
                            // Non-digits are dropped, so pasted text such as "1,200" becomes
                            // "1200". Leading zeros are kept in the text while the parsed Int
                            // ignores them, so "0500" displays as typed but is checked as 500.
                            val numericValue = newValue.filter { it.isDigit() }
                            var filteredValue = numericValue
                            val intValue = filteredValue.toIntOrNull()
                            // An empty result means the field was cleared or only non-digits were
                            // entered. The field is blanked and the button disabled without moving
                            // the slider.
                            if (filteredValue.isEmpty() || filteredValue == "") {
                                errorMessage2.value = "Amount mandatory"
                                textFieldValuePerLimits.value = ""
                                btnEnable.value = false

                            } else if (intValue == null) {
                                // Reached only when the digits overflow Int, such as eleven nines.
                                // The slider resets to 0, but the field keeps its previous text
                                // because the write-back below skips a null parse, and btnEnable
                                // is left as it was.
                                sliderValueForPerLimits.value = 0f
                                errorMessage2.value = "Amount cannot be empty"
                            } else if (intValue == 0) {
                                // Covers "0" and strings of zeros. The slider goes to 0 and the
                                // button is disabled.
                                sliderValueForPerLimits.value = filteredValue.toFloat()
                                errorMessage2.value = "Amount cannot be 0"
                                btnEnable.value = false
                            } else if (intValue != 0) {
                                // The multiple check runs before the upper bound. With a step of
                                // 100 and a limit of 10000, 10050 reports the multiple error and
                                // is left unclamped, while 10100 is clamped to 10000. The slider
                                // is not moved on this branch.
                                if (intValue % Constants.sliderValue != 0) {
                                    errorMessage2.value =
                                        "Amount should be multiple of " + Constants.sliderValue
                                    btnEnable.value = false
                                } else if (intValue > ML_SessionKeys.transacationLimitSet) {
                                    // Over-limit input is clamped. filteredValue is replaced too,
                                    // so the write-back below also shows the limit, yet the button
                                    // stays disabled until the user edits again.
                                    sliderValueForPerLimits.value =
                                        ML_SessionKeys.transacationLimitSet.toFloat()
                                    val ml_transcationlimt =
                                        ML_SessionKeys.transacationLimitSet
                                    // written to the field once the checks are done
                                    filteredValue = ml_transcationlimt.toString()
                                    errorMessage2.value =
                                        "Amount should not be greater than  " + ML_SessionKeys.transacationLimitSet + "."
                                    textFieldValuePerLimits.value =
                                        ML_SessionKeys.transacationLimitSet.toString()
                                    btnEnable.value = false
                                } else if (intValue > sliderValueForDailyLimits.value || (textFieldValueDailyLimits.value != "" && intValue > textFieldValueDailyLimits.value.toInt())
                                ) {
                                    // Compares against both the daily slider and the daily text,
                                    // the text only when non-empty. The slider still follows the
                                    // typed amount so the user sees where it lands.
                                    sliderValueForPerLimits.value = filteredValue.toFloat()
                                    errorMessage2.value =
                                        "Per limit transaction should not be greater than Daily transaction limit"
                                    btnEnable.value = false
                                } else {
                                    // Only this branch enables the button and sets sMvalueUpdate
                                    // for typed input. The slider gets the parsed Int value, so
                                    // "0500" moves it to 500.
                                    btnEnable.value = true
                                    sliderValueForPerLimits.value = filteredValue.toFloat()
                                    errorMessage2.value = ""
                                    sliderValueForPerLimits.value = intValue.toFloat()
                                    ML_SessionKeys.updatedRemaningLimit =
                                        sliderValueForPerLimits.value.toString()
                                    ML_SessionKeys.sMvalueUpdate = true
                                }
                            } else {
                                errorMessage2.value = ""
                                btnEnable.value = errorMessage.value != null && errorMessage2.value != null &&
                                        errorMessage.value!!.isEmpty() && errorMessage2.value!!.isEmpty()
                                sliderValueForPerLimits.value = intValue.toFloat()
                                ML_SessionKeys.updatedRemaningLimit =
                                    sliderValueForPerLimits.value.toString()
                            }

                            // Writes back the digit-only text, or the clamped limit, for every
                            // parseable entry, so rejected but numeric input stays visible
                            // alongside its error.
                            if (intValue != null) {
                                textFieldValuePerLimits.value = filteredValue
                            }
                            // Runs after every edit, so the session value can become "" or a value
                            // that failed validation, unlike the slider path, which stores the raw
                            // float string.
                            ML_SessionKeys.updatedRemaningLimit =
                                textFieldValuePerLimits.value
                        }
                    },
                    colors = TextFieldDefaults.colors(
                        unfocusedContainerColor = colorResource(id = R.color.white),
                        focusedContainerColor = colorResource(id = R.color.white),
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent
                    ),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                // Error text appears under the field only when errorMessage2 is non-empty.
                // Clearing the message removes the line instead of leaving blank space.
                if (errorMessage2.value != null && errorMessage2.value!!.length > 0) {
                    Text(
                        text = errorMessage2.value!!,
                        modifier = Modifier.padding(start = 8.dp, top = 4.dp),
                        color = Color.Red,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

    }
}
