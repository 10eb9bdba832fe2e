/*
 * Draws a Material 3 radio button and a text label in one clickable row, with colors and spacing
 * taken from parameters. The row handles the click and calls onClick, while the button only shows
 * the selected state the caller passes in.
 */
package com.solravia.mdbcommon.customComponents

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
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * No selection state is kept here. selected defaults to true, so the caller must pass the new
 * value back in after each click.
 */
@Composable
fun CustomRadioButton(
    tag: String = "rdbtn",
    label: String,
    selected: Boolean = true,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selectedColor: Color = Color(0xFF1E3868),
    unselectedColor: Color = LocalCustomColors.current.primaryBlue,
    textColor: Color = Color.Black,
    gap: Dp = 8.dp
) {
    val direction = LocalLayoutDirection.current

    // The gap pads only the leading edge. In left-to-right layout, start is gap and end is 0.dp.
    // In right-to-left layout it is the reverse.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(
                start = if (direction == LayoutDirection.Ltr) gap else 0.dp,
                end = if (direction == LayoutDirection.Rtl) gap else 0.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = null, // Let parent handle click
            colors = RadioButtonDefaults.colors(
                selectedColor = selectedColor,
                unselectedColor = unselectedColor
            )
        )

        // The same gap also separates button and label, so with 8.dp there is 8.dp before the
        // button and 8.dp between the button and the label.
        Spacer(modifier = Modifier.width(gap))

        Text(
            text = label,
            color = textColor,
            style = AppFonts.H18
        )
    }
}
