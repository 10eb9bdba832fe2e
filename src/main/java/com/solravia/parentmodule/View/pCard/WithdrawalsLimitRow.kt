/*
 * Shows a full-width row with a daily ATM withdrawal label on the left and a Stepper on the right,
 * limited to the range 1 to 10. The current value is read from atmLimitState and passed in. The
 * callback writes each new value back and raises hasChangesState, so whoever owns those states
 * sees both the limit and the change flag.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

private class WithdrawalsLimitRow(
    private val atmLimitState: MutableState<Int>,
    private val hasChangesState: MutableState<Boolean>
) {

    @Composable
    operator fun ColumnScope.invoke() {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = "Max no. of ATM Withdrawals / Day",
                style = AppFonts.h17,
                color = LocalCustomColors.current.primaryBlack
            )

            // The weighted spacer takes the leftover width and pushes the stepper to the row's
            // right edge.
            Spacer(modifier = Modifier.weight(1f))

            // Reading value during composition makes this row recompose whenever atmLimitState
            // changes.
            val currentLimit = atmLimitState.value
            Stepper(
                currentLimit,
                1..10,
                { newValue ->

                    atmLimitState.value = newValue

                    // This is set on every callback without comparing against the previous value,
                    // and nothing in this row resets it.
                    hasChangesState.value = true
                }
            )
        }
    }
}
