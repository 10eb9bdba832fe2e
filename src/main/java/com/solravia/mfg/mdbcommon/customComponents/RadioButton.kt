/*
 * Shows a radio button and a text label in one row, and the whole row passes taps to onClick. The
 * caller holds the selected state, and the dot moves only when the caller changes checked.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CustomRadioButton(
    label: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selectedColor: Color,
    unselectedColor: Color,
    textColor: Color,
    spacing: Dp = 8.dp // default spacing
) {
    // Start and end padding already follow layout direction, so swapping them puts the spacing on
    // the left edge both ways: before the button in LTR and after the label in RTL.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    // The inner RadioButton gets a null onClick, so only this clickable handles taps. spacing is
    // used both as this padding and as the gap before the label.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(
                start = if (!isRtl) spacing else 0.dp,
                end = if (isRtl) spacing else 0.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Radio Button
        RadioButton(
            selected = checked,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = selectedColor,
                unselectedColor = unselectedColor
            )
        )

        // Space between radio button and text
        Spacer(modifier = Modifier.width(spacing))

        // Label
        Text(
            text = label,
            color = textColor,
            fontSize = 16.sp
        )
    }
}
