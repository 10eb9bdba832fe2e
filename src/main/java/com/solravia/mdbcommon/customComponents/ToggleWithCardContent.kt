/*
 * Shows a one-line label with a switch that fills the remaining width on its right. The switch
 * shows toggleState and reports taps through onClick, so the caller holds the on/off state and
 * must flip it for the switch to move. When the switch is off, it is also dimmed.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

@Composable
fun ToggleWithCardContent_new(
    text: String,
    toggleState: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) { // content
        // weight(1f) gives the label all the width the switch does not need, so the switch keeps
        // its natural size.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 5.dp),
            style = AppFonts.h13,
            text = text,
            color = LocalCustomColors.current.primaryBlack
        )
        // onCheckedChange ignores the new Boolean and only calls onClick, so the caller must work
        // out the next state itself.
        Switch(
            colors =
                SwitchDefaults.colors(
                    checkedThumbColor = LocalCustomColors.current.whiteBg,
                    checkedTrackColor = LocalCustomColors.current.successGreen,
                    uncheckedThumbColor = LocalCustomColors.current.disabledGray,
                    uncheckedTrackColor = LocalCustomColors.current.whiteBg.copy(alpha = 0.1f)
                ),
            modifier = Modifier
                .semantics {
                    // Sets this fixed string as the switch's content description for accessibility
                    // services and semantics-based lookups.
                    contentDescription = "manageChildAppControl_switch"
                }
                .then(
                    if (!toggleState) {
                        // This alpha sits on top of the unchecked colours and dims the whole
                        // switch, both thumb and track.
                        Modifier.alpha(0.6f) // 半透明
                    } else {
                        // A bare Modifier adds nothing to the chain, so the switch is fully opaque
                        // when on.
                        Modifier
                    }
                ),
            checked = toggleState,
            onCheckedChange = {
                onClick()
            }
        )
    }
}
