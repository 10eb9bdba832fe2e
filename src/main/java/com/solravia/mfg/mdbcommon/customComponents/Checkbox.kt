/*
 * Draws round-by-default checkboxes whose checked state is owned by the caller: each composable
 * only reads `checked` and reports the flipped value through `onCheckedChange`. It redraws only
 * after the caller passes the new value back. `CustomCheckbox` shows just the box.
 * `CustomCheckboxWithText` repeats the same box and adds a label after an 8.dp gap. Sizes are
 * given as plain Ints and turned into dp or sp inside.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
 * `size` is the box edge in dp. The check icon is drawn at 60% of it.
 */
@Composable
fun CustomCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkedColor: Color = Color.Blue,
    size: Int,
    shape: Shape = CircleShape,
    borderColor: Color,
    borderWidth: Dp,
) {
    // Clickable comes before padding, so the 4.dp padding ring also toggles the box. The test tag
    // lets UI tests find the whole row.
    Row(
        modifier = Modifier
            .clickable { onCheckedChange(!checked) }
            .padding(4.dp)
            .testTag("Checkbox"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // Background and border use the same shape, so the fill never spills past the outline.
        // When unchecked the fill is transparent and only the border shows.
        Box(
            modifier = Modifier
                .size(size.dp)
                .background(
                    color = if (checked) {
                        checkedColor
                    } else {
                        Color.Transparent
                    },
                    shape = shape
                )
                .border(BorderStroke(borderWidth, borderColor), shape = shape)
                .clickable {onCheckedChange(!checked)},
            contentAlignment = Alignment.Center
        ) {
            // The icon is drawn only when `checked` is true. For example, size 20 gives a 12.dp
            // white check that is centred by the Box's contentAlignment.
            if (checked) {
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

/**
 * This works like `CustomCheckbox`, with a text label. `boxSize` is in dp, `textSize` is in sp,
 * and this row has no test tag.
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
    // The row, the box and the label each carry their own clickable. A tap on the box or the label
    // is handled by that element, so each tap calls `onCheckedChange` once.
    Row(
        modifier = Modifier
            .clickable { onCheckedChange(!checked) }
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        Box(
            modifier = Modifier
                .size(boxSize.dp)
                .background(
                    color = if (checked) {
                        checkedColor
                    } else {
                        Color.Transparent
                    },
                    shape = shape
                )
                .border(
                    BorderStroke(borderWidth, borderColor),
                    shape = shape
                )
                .clickable {
                    onCheckedChange(!checked)
                },
            contentAlignment = Alignment.Center
        ) {
            if (checked) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size((boxSize * 0.6).dp),
                    tint = Color.White
                )
            }
        }


        // This fixed 8.dp gap separates the box from the label. It is also reached through the
        // row's clickable.
        Spacer(modifier = Modifier.width(8.dp))


        // Tapping the label toggles the box the same way tapping the box does.
        Text(
            text = label,
            modifier = Modifier.clickable {
                onCheckedChange(!checked)
            },
            color = textColor,
            fontSize = textSize.sp
        )
    }
}
