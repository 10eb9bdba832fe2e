package com.solravia.mfbtask.addTaskView

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextAlign
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbtask.Constants
import unnamed.oe1

/**
 * Decoration box for the rewards amount field.
 *
 * Shows a "0.00" placeholder in the H1 style while the field is empty and flags
 * an inline error if it is left empty after interaction; clears the error when
 * the amount does not exceed the available balance or is not a number.
 */
internal class RewardsInputDecorator(
    private val rewardsValue: MutableState<String>,
    private val rewardsHasInteracted: MutableState<Boolean>,
    private val isInlineError: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // When the field is empty, the placeholder is shown and the error is raised only after the
        // user has interacted.
        if (rewardsValue.value.isEmpty()) {
            val h1Style = AppFonts.h1
            Text(
                text = "0.00",
                color = LocalCustomColors.current.primaryBlack,
                textAlign = TextAlign.Start,
                style = h1Style,
            )
            // Only this branch sets the message. The other branches just clear the flag.
            if (rewardsHasInteracted.value) {
                isInlineError.value = true
                errorMessage.value = "Amount is mandatory"
            } else {
                isInlineError.value = false
            }
        } else {
            // If oe1.F returns null, the error clears. Otherwise it clears only when the amount is
            // at most the balance, e.g. 80 against 100.
            val valueD = oe1.F(rewardsValue.value)
            valueD?.let { d ->
                val balance = oe1.F(Constants.availBalance) ?: 0.0
                if (!(d > balance)) {
                    isInlineError.value = false
                }
            } ?: run { isInlineError.value = false }
        }
        innerTextField()
    }
}
