/*
 * Builds the body of a limits screen where the user picks a new daily transaction limit, either
 * with a stepped slider or by typing an amount. SmNewLimitsContent sets up a padded, scrollable
 * container and hands its single list item to SmNewLimitsItemContent, passing along every shared
 * state holder. SmNewLimitsDailyCardContent draws the daily-limit card: a header, the maximum and
 * current limits read from ML_SessionKeys, the slider, and a numeric field. The slider and the
 * field write to the same caller-owned MutableState holders for slider value, field text, button
 * enable flag and error messages, so each control follows the other. They also write results into
 * ML_SessionKeys fields, and the enable flag ends up holding the outcome of the last validation.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
 * Card content for the daily transaction limit section: header, current limits,
 * slider and amount field.
 */
internal class SmNewLimitsDailyCardContent(
    private val sliderValueForDailyLimits: MutableState<Float>,
    private val textFieldValueDailyLimits: MutableState<String>,
    private val btnEnable: MutableState<Boolean>,
    private val sliderValueForPerLimits: MutableState<Float>,
    private val errorMessage: MutableState<String>,
    private val errorMessage2: MutableState<String>,
    private val textFieldValuePerLimits: MutableState<String>,
) {

    /**
     * Declared as an operator extension on ColumnScope, so it can only be invoked inside a Column
     * scope. It reads limits and the currency code from ML_SessionKeys on each recomposition and
     * updates the shared states only from the two input callbacks.
     */
    @Composable
    operator fun ColumnScope.invoke() {

        // Header band, a fixed 50dp tall with the secondaryBlue background, holding the card
        // title.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(LocalCustomColors.current.secondaryBlue)
                .padding(start = 18.dp, top = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The title text comes from dynamicStringResource, which is given the key and the
            // bundled string resource.
            Text(

                text = dynamicStringResource(
                    "DAILY_TRANSACTION_LIMIT",
                    stringResource(R.string.DAILY_TRANSACTION_LIMIT)
                ),

                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue,
                style = AppFonts.h13,

            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight()
                .padding(horizontal = 20.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Content inside the column
            Text(
                text = dynamicStringResource("MAXIMUM_LIMIT", stringResource(R.string.MAXIMUM_LIMIT)) +
                        "(" + ML_SessionKeys.currencyCode + ")",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue,
                style = AppFonts.h18,
            )
            // Shows the maximum daily limit held in ML_SessionKeys.smDailyMaxLimits, formatted
            // through sMformatValue.
            Text(
                text = sMformatValue(ML_SessionKeys.smDailyMaxLimits),
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h18,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The label is built by concatenation, so the currency code always follows the
            // localized text in parentheses.
            Text(
                text = dynamicStringResource(
                    "CURRENT_MANAGE_LIMIT",
                    stringResource(R.string.CURRENT_MANAGE_LIMIT)
                ) +
                        " (" + ML_SessionKeys.currencyCode + ")",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue,
                style = AppFonts.h18,

                )
            // Shows the current daily limit from ML_SessionKeys.smDailyCurrentLimits, formatted
            // the same way as the maximum.
            Text(
                text = sMformatValue(ML_SessionKeys.smDailyCurrentLimits),
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h18,
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = dynamicStringResource("NEW_LIMIT", stringResource(R.string.NEW_LIMIT)) +
                        " (" + ML_SessionKeys.currencyCode + ")",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue,
                style = AppFonts.h18,

                )
            Spacer(modifier = Modifier.size(20.dp))


            // Gives the slider's position as a fraction of dailyLimitSet, for the custom track.
            // With a slider at 2500 and dailyLimitSet at 10000 the result is 0.25. A zero limit
            // gives 0, and coerceAtLeast(1) keeps a negative limit from becoming the divisor.
            val progressValue = if (ML_SessionKeys.dailyLimitSet == 0) 0f else
                ((sliderValueForDailyLimits.value - 0)
                    .coerceAtLeast(0f)) /
                        (ML_SessionKeys.dailyLimitSet).coerceAtLeast(1)

            // Range runs from 0 to dailyLimitSet, with steps set to dailyLimitSet /
            // Constants.sliderValue minus 1, so the stops land on multiples of the step. For a
            // step of 500 and a limit of 10000, steps is 19, which gives 21 positions: 0, 500, up
            // to 10000. A limit below one step gives steps 0, which makes the slider continuous.
            // On change, integer division snaps the field text to the step: 2730 becomes 5 × 500,
            // so "2500". ML_SessionKeys.updatedNewLimit receives the slider's float as text
            // instead.
            Slider(
                value = sliderValueForDailyLimits.value,
                onValueChange = { newValue ->
                    sliderValueForDailyLimits.value = newValue
                    val selectedMultiplier = newValue.toInt() / (Constants.sliderValue)
                    textFieldValueDailyLimits.value =
                        ((Constants.sliderValue) * (selectedMultiplier)).toString()
                    btnEnable.value = true
                    ML_SessionKeys.sMPerTxnvalueUpdate = true
                    ML_SessionKeys.updatedNewLimit = (sliderValueForDailyLimits.value).toString()
                    if (sliderValueForDailyLimits.value == 0f) {
                        // btnEnable was set to true just above. A zero value overrides it here, so
                        // the button stays disabled at the left end.
                        errorMessage.value = "Amount cannot be 0"
                        btnEnable.value = false
                    }
                    if (sliderValueForDailyLimits.value != 0f) {

                        // Compares against the per-transaction slider. Only errorMessage2 is set
                        // or cleared in the first two branches. errorMessage is cleared only when
                        // both sliders hold the same value.
                        if (sliderValueForDailyLimits.value > sliderValueForPerLimits.value) {
                            errorMessage2.value = ""
                        } else if (sliderValueForPerLimits.value > sliderValueForDailyLimits.value) {
                            errorMessage2.value =
                                "Per transaction limit should be less than Daily limit"

                        } else {
                            errorMessage.value = ""
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) {
                        // Content description that serves as a fixed identifier for the slider.
                        this.contentDescription = "sendMoney_dailyTransLimit_slider"
                    }
                    .height(1.dp),
                valueRange = 0f..ML_SessionKeys.dailyLimitSet.toFloat(),
                steps = ((ML_SessionKeys.dailyLimitSet / Constants.sliderValue) - 1).coerceAtLeast(0),
                colors = SliderDefaults.colors(
                    thumbColor = Color.Blue, activeTrackColor = Color.Blue,
                    inactiveTrackColor = Color.LightGray
                ), thumb = {
                    SliderDefaults.Thumb(
                        interactionSource = remember { MutableInteractionSource() },
                        colors = SliderDefaults.colors(thumbColor = Color.Blue)
                    )
                }, track = {
                    SmNewLimitsFractionSliderB(progressValue)(it)
                }
            )
            // Below the slider, a row shows the range ends: 0 on the left and dailyLimitSet on the
            // right.
            Spacer(modifier = Modifier.height(20.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = "0", style = MaterialTheme.typography.bodyLarge)
                Text(
                    text = ML_SessionKeys.dailyLimitSet.toString(),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            Spacer(modifier = Modifier.size(10.dp))
            // Label for the typed amount, with the currency code appended the same way as the
            // other labels.
            Text(
                text = dynamicStringResource("MFB_AMOUNT", stringResource(R.string.MFB_AMOUNT)) +
                        " (" + ML_SessionKeys.currencyCode + ")",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = LocalCustomColors.current.primaryDarkBlue,
                style = AppFonts.h18,
            )
            Spacer(modifier = Modifier.height(10.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The field shows the stored text rounded to an integer, so "2500" stays "2500",
                // while empty or non-numeric text shows as "0". Input is stripped to digits before
                // validation. Branches are checked in order: empty, zero, not a multiple of the
                // step, above the limit, below the per-transaction limit, then valid. After every
                // edit the resulting text is also copied into
                // ML_SessionKeys.updatedApprovalPerTrans.
                TextField(
                    value = Math.rint((textFieldValueDailyLimits.value.toDoubleOrNull()
                        ?: 0.0)).toInt().toString(),
                    onValueChange = { newValue ->
                        // Filter input to only allow numeric values (digits)
                        var filteredValue = newValue.filter { it.isDigit() }

                        // Check if the filtered value is a valid number
                        val parsedValue = filteredValue.toIntOrNull()
                        ML_SessionKeys.sMPerTxnvalueUpdate = true
                        if (filteredValue.isEmpty()) {
                            // An empty entry clears the stored text, which the field then shows as
                            // "0" through the rounding above. The slider is left where it was.
                            errorMessage.value = "Amount mandatory"
                            textFieldValueDailyLimits.value =
                                ""  // Clear the text field if the input is empty
                            btnEnable.value = false

                        } else if (parsedValue != null) {
                            // Input such as "000" parses to 0 and lands here. The text is still
                            // stored as "000" further down, and the field shows it as "0".
                            if (parsedValue == 0) {
                                errorMessage.value = "Amount cannot be 0"
                                btnEnable.value = false
                            } else if (parsedValue % Constants.sliderValue != 0) {
                                // Check if value is not a multiple of the slider step
                                errorMessage.value =
                                    "Amount should be multiple of ${Constants.sliderValue}"
                                // A value that is not a multiple of the step, such as 2730 with a
                                // step of 500, is kept in the text but does not move the slider.
                                btnEnable.value =
                                    false
                            } else if (parsedValue > ML_SessionKeys.dailyLimitSet) {
                                // An amount above dailyLimitSet is clamped: the slider and the
                                // text are both set to the limit, and the button is still disabled
                                // while the error is shown.
                                sliderValueForDailyLimits.value =
                                    ML_SessionKeys.dailyLimitSet.toFloat()
                                filteredValue = ML_SessionKeys.dailyLimitSet.toString()
                                errorMessage.value =
                                    "Amount should not be greater than ${ML_SessionKeys.dailyLimitSet}."
                                textFieldValueDailyLimits.value =
                                    ML_SessionKeys.dailyLimitSet.toString()
                                btnEnable.value = false
                            } else if (parsedValue < sliderValueForPerLimits.value ||
                                (textFieldValuePerLimits.value != "" && parsedValue < textFieldValuePerLimits.value.toInt())
                            ) {

                                // The amount is checked against both the per-transaction slider
                                // and its typed text, whichever is larger. The slider still moves
                                // to the typed amount, so the two controls stay in step even when
                                // the amount is rejected.
                                errorMessage.value =
                                    "Daily Limit should not less than Per Transaction Limit"
                                btnEnable.value = false
                                sliderValueForDailyLimits.value = filteredValue.toFloat()

                            } else {
                                // This is the only branch that enables the button, clears the
                                // error and records the new limit in
                                // ML_SessionKeys.updatedNewLimit.
                                btnEnable.value = true
                                sliderValueForDailyLimits.value =
                                    filteredValue.toFloat()
                                errorMessage.value = ""
                                sliderValueForDailyLimits.value = parsedValue.toFloat()
                                ML_SessionKeys.updatedNewLimit =
                                    (sliderValueForDailyLimits.value).toString()
                            }
                            // Every numeric branch ends by storing filteredValue. In the
                            // above-limit branch this is the clamped limit text, not what was
                            // typed.
                            textFieldValueDailyLimits.value = filteredValue
                        } else {
                            // Reached when the digits do not fit in an Int, for example eleven
                            // nines. The slider resets to 0, but the stored text is not updated,
                            // so the field keeps its previous value.
                            errorMessage.value = "Amount cannot be empty"
                            sliderValueForDailyLimits.value =
                                0.0f  // If parsedValue is null, reset to 0
                        }
                        // Store the text field value after each change
                        ML_SessionKeys.updatedApprovalPerTrans =
                            textFieldValueDailyLimits.value
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalCustomColors.current.whiteBg)
                        .border(
                            width = 1.dp,
                            color = LocalCustomColors.current.gray,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .semantics(mergeDescendants = false) {
                            // Content description that serves as a fixed identifier for the amount
                            // field.
                            this.contentDescription = "sendMoney_dailyTransLimit_txtFld"
                        },

                    textStyle = TextStyle(color = LocalCustomColors.current.primaryBlack),
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    colors = TextFieldDefaults.colors(
                        unfocusedContainerColor = LocalCustomColors.current.ctextcolor,
                        focusedContainerColor = LocalCustomColors.current.ctextcolor,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent
                    ),
                    singleLine = true,
                )

                // Show error message
                errorMessage.value?.let {
                    // Only a non-empty errorMessage is rendered under the field; errorMessage2 is
                    // not shown in this card.
                    if (it.isNotEmpty()) {
                        Text(
                            text = it,
                            color = LocalCustomColors.current.errorRed,
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.padding(start = 8.dp, top = 4.dp)
                        )
                    }
                }
            }


        }

    }


}

/**
 * Holds the screen's shared state holders, view model, optional navigation controller and font
 * family, and passes all of them unchanged to SmNewLimitsItemContent.
 */
class SmNewLimitsContent constructor(
    private val sliderValueForDailyLimits: MutableState<Float>,
    private val textFieldValueDailyLimits: MutableState<String>,
    private val btnEnable: MutableState<Boolean>,
    private val sliderValueForPerLimits: MutableState<Float>,
    private val textFieldValuePerLimits: MutableState<String>,
    private val mlViewModel: MlLimitsViewModel,
    private val navController: NavHostController?,
    private val interFontFamily: FontFamily,
    private val errorMessage: MutableState<String>,
    private val errorMessage2: MutableState<String>
) {

    /**
     * Applies the caller's paddingValues inside a full-size Box on the whiteBg background.
     */
    @Composable
    fun Content(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = LocalCustomColors.current.whiteBg)
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // Horizontal and vertical padding is applied before imePadding, so the keyboard inset
            // is added inside that margin.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 15.dp, vertical = 10.dp)
                    .imePadding(), // Adjust padding when keyboard is shown
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The list holds exactly one item, so its scrolling mostly serves to keep the form
                // reachable while the keyboard is open.
                item {
                    // A new SmNewLimitsItemContent is built each time this item composes, with the
                    // enclosing Box scope passed as box. Content() here resolves to that object's
                    // member through the with receiver.
                    with(
                        SmNewLimitsItemContent(
                            box = this@Box,
                            mlViewModel = mlViewModel,
                            navController = navController,
                            interFontFamily = interFontFamily,
                            sliderValueForDailyLimits = sliderValueForDailyLimits,
                            textFieldValueDailyLimits = textFieldValueDailyLimits,
                            btnEnable = btnEnable,
                            sliderValueForPerLimits = sliderValueForPerLimits,
                            errorMessage = errorMessage,
                            errorMessage2 = errorMessage2,
                            textFieldValuePerLimits = textFieldValuePerLimits
                        )
                    ) {
                        Content()
                    }
                }
            }
        }
    }
}
