/*
 * Draws checkbox controls, round by default, whose look comes entirely from the checked argument:
 * the fill switches between the given color and transparent, and a white check icon appears only
 * when checked. Neither function keeps state. Each tap calls onCheckedChange with the inverse of
 * checked, so the caller must store that value and recompose with it for the control to change.
 * The second variant adds a text label after an 8 dp gap.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

// Transparent when unchecked, color fill when checked - tap anywhere
@Composable
fun CustomCheckbox(
    tag: String = "chckbox",
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    color: Color = Color.Blue,
    size: Int,
    shape: Shape = CircleShape,
    borderColor: Color,
    borderWidth: Dp
) {

    // The row is made clickable before padding is applied, so the 4 dp margin on every side is
    // part of the tap target too. A tap on the box is taken by the box's own clickable, so
    // onCheckedChange still runs once per tap.
    Row(
        modifier = Modifier
            .clickable(onClick = { onCheckedChange(!checked) })
            .padding(4.dp)
            .testTag(tag),
        horizontalArrangement = Arrangement.Start,  // Align items to the left
        verticalAlignment = Alignment.CenterVertically // Vertically center label and checkbox
    ) {

        // The checkbox box
        Box(
            modifier = Modifier
                .size(size.dp)
                .background(
                    color = if (checked) color else Color.Transparent,
                    shape = shape
                )
                .border(
                    BorderStroke(borderWidth, borderColor),
                    shape = shape
                )
                .clickable(onClick = { onCheckedChange(!checked) }),
            contentAlignment = Alignment.Center
        ) {
            // The background is drawn before the border, so the border stays visible over the
            // fill. The icon is composed only while checked, so an unchecked box shows just its
            // border.
            if (checked) {
                // The check scales with the box: a size of 20 gives 20 * 0.6 = 12 dp, leaving a 4
                // dp band of fill on each side.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size((size * 0.6).dp),
                    tint = Color.White
                )
            }
        }
    }
}

// Transparent when unchecked, color fill when checked - tap anywhere
@Composable
fun CustomCheckboxWithText(
    tag: String = "chckbox",
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String,
    textColor: Color = Color.Black,
    checkedColor: Color = LocalCustomColors.current.primaryBlue,
    size: Int = 14,
    boxSize: Int = 18,
    shape: Shape = CircleShape,
    borderColor: Color = LocalCustomColors.current.primaryBlue,
    borderWidth: Dp = 1.dp
) {

    // The default colors are read from LocalCustomColors when the function is called, so they
    // follow whatever value that local holds at the call site. The end padding is 2 dp rather than
    // 4 dp.
    Row(
        modifier = Modifier
            .clickable(onClick = { onCheckedChange(!checked) })
            .padding(start = 4.dp, top = 4.dp, end = 2.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,  // Align items to the left
        verticalAlignment = Alignment.CenterVertically // Vertically center label and checkbox
    ) {

        // The checkbox box
        Box(
            modifier = Modifier
                .size(boxSize.dp)
                .background(
                    color = if (checked) checkedColor else Color.Transparent,
                    shape = shape
                )
                .border(
                    BorderStroke(borderWidth, borderColor),
                    shape = shape
                )
                .clickable(
                    onClick = { onCheckedChange(!checked) }
                ),
            contentAlignment = Alignment.Center
        ) {
            if (checked) {
                // The icon is sized from boxSize, so with the default of 18 it is 18 * 0.6 = 10.8
                // dp.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size((boxSize * 0.6).dp),
                    tint = Color.White
                )
            }
        }

        // A tap on this gap falls through to the row's clickable, so it toggles the value as well.
        Spacer(modifier = Modifier.width(8.dp))

        // The label has its own clickable, which handles taps on the text itself. It sends the
        // same !checked value as the box and the row.
        Text(
            modifier = Modifier.clickable(onClick = { onCheckedChange(!checked) }),
            text = label,
            color = textColor,
            style = AppFonts.h18
        )
    }
}
