/*
 * Draws a checkbox-like toggle, either alone or followed by a text label, using the same box in
 * both cases. Neither composable keeps state: the caller passes in `checked` and gets `!checked`
 * back through `onCheckedChange`. The caller must store that value and recompose, or the box never
 * changes. The box is filled with `checkedColor` only when checked, and its border is always
 * drawn. A white check icon appears inside it, sized to 60% of the box.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.unit.sp

/**
 * The row and the box each toggle when tapped, so the 4dp row padding around the box is also
 * tappable. The test tag lets UI tests find this toggle.
 */
@Composable
fun CustomCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkedColor: Color = Color.Blue,
    boxSize: Int,
    shape: Shape = CircleShape,
    borderColor: Color,
    borderWidth: Dp,
) {
    Row(
        modifier = Modifier
            .clickable { onCheckedChange(!checked) }
            .padding(4.dp)
            .testTag("Checkbox"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fill and the border use the same `shape`, so they line up. When unchecked, the fill
        // is transparent and only the border shows.
        Box(
            modifier = Modifier
                .size(boxSize.dp)
                .background(if (checked) checkedColor else Color.Transparent, shape)
                .border(BorderStroke(borderWidth, borderColor), shape)
                .clickable { onCheckedChange(!checked) },
            contentAlignment = Alignment.Center
        ) {
            if (checked) {
                // The icon is drawn only when checked. Example: a `boxSize` of 20 gives 20 * 0.6 =
                // 12.0, so the icon is 12dp inside a 20dp box.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier
                        .size((boxSize * 0.6).toFloat().dp),
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Draws the same box as `CustomCheckbox`, then a label. The label's size comes from `textSize` in
 * sp. This row has no test tag.
 */
@Composable
fun CustomCheckboxWithText(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String,
    textColor: Color = Color.Black,
    checkedColor: Color = Color.Blue,
    textSize: Int,
    boxSize: Int,
    shape: Shape = CircleShape,
    borderColor: Color,
    borderWidth: Dp,
) {
    Row(
        modifier = Modifier
            .clickable { onCheckedChange(!checked) }
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Box with the checked icon
        Box(
            modifier = Modifier
                .size(boxSize.dp)
                .background(if (checked) checkedColor else Color.Transparent, shape)
                .border(BorderStroke(borderWidth, borderColor), shape)
                .clickable { onCheckedChange(!checked) },  // This makes sure clicking the box works
            contentAlignment = Alignment.Center
        ) {
            if (checked) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier
                        .size((boxSize * 0.6).toFloat().dp),
                    tint = Color.White
                )
            }
        }

        // Sets an 8dp gap between box and label. The label, the box and the row all send
        // `!checked`, so a tap anywhere on them asks for the same flip.
        Spacer(modifier = Modifier.width(8.dp))

        // Clicking the text also toggles the checkbox
        Text(
            text = label,
            modifier = Modifier
                .clickable { onCheckedChange(!checked) },
            color = textColor,
            fontSize = textSize.sp
        )
    }
}
