/*
 * Draws a Material 3 radio button with a text label in one row, and the whole row is the click
 * target. The caller owns the selection. The row only reports taps through onClick and shows
 * whatever selected value it is given.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selectedColor: Color,
    unselectedColor: Color,
    textColor: Color,
    spacing: Dp = 8.dp
) {
    val layoutDirection = LocalLayoutDirection.current

    // clickable comes before padding, so the padded strip is also tappable. Start and end already
    // follow the layout direction, so these checks put spacing on the left in both cases. With the
    // default 8.dp, LTR gets start 8.dp and RTL gets end 8.dp, which is also the left.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .clickable { onClick() }
            .padding(
                start = if (layoutDirection == LayoutDirection.Ltr) spacing else 0.dp,
                end = if (layoutDirection == LayoutDirection.Rtl) spacing else 0.dp
            )
    ) {
        // With a null onClick the button takes no taps of its own, so each tap in the row fires
        // the callback once.
        RadioButton(
            selected = selected,
            onClick = null, // Handled by Row clickable
            colors = RadioButtonDefaults.colors(
                selectedColor = selectedColor,
                unselectedColor = unselectedColor
            )
        )
        // The same spacing value sets both this gap and the edge padding.
        Spacer(modifier = Modifier.width(spacing)) // Gap between the RadioButton and the Text
        Text(
            text = label,
            color = textColor,
            fontSize = 16.sp
        )
    }
}
