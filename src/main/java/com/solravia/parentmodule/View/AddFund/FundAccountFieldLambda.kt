/*
 * Decorates the amount input. While the field is empty it shows a "0.00" placeholder and keeps
 * Next disabled. On every recomposition it keeps the shared inline-error flag and message in step
 * with the text, then draws the real input through innerTextField.
 */
package com.solravia.parentmodule.View.AddFund

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

class FundAccountFieldLambda(
    private val rewardsValue: MutableState<String>,
    private val btnNext: MutableState<Boolean>,
    private val rewardsHasInteracted: MutableState<Boolean>,
    private val isInlineError: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val availBalance: MutableState<String>
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        if (rewardsValue.value.isEmpty()) {
            Text(
                text = "0.00",
                modifier = Modifier.semantics { contentDescription = "" },
                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h1,
                textAlign = TextAlign.Start
            )
            btnNext.value = false
            // An empty field counts as an error only after the user has touched it, so the form
            // does not open showing "Amount is mandatory".
            if (rewardsHasInteracted.value) {
                isInlineError.value = true
                errorMessage.value = "Amount is mandatory"
            }
            else
                isInlineError.value = false
        }
        else {
            // With availBalance "50.00", "20" or "abc" clears the error, while "80" keeps whatever
            // flag was set before. An unparsable balance counts as 0.0, so any positive amount
            // keeps the flag. This branch never sets btnNext back to true.
            val amount = rewardsValue.value.toDoubleOrNull()
            // An amount above the available balance leaves the error flag untouched
            if (amount == null || !(amount > (availBalance.value.toDoubleOrNull() ?: 0.0)))
                isInlineError.value = false
        }

        innerTextField()
    }

}
