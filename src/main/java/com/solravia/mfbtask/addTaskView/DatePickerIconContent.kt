/*
 * Draws a 22dp tappable calendar image; a tap sets the caller's shared showDatePicker flag to true
 * so the caller can react by showing a date picker.
 */
package com.solravia.mfbtask.addTaskView

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.solravia.mfbtask.R

/**
 * Trailing icon (calendar) for the due date field.
 *
 * @param showDatePicker State to trigger showing the date picker when tapped
 */
@Composable
internal fun DatePickerIconContent(
    showDatePicker: MutableState<Boolean>
) {
    val painter: Painter = painterResource(R.drawable.common_calender_blue)
    // The fixed tag string is set as this icon's semantics description, separate from the
    // description passed to Image.
    val iconModifier = Modifier
        .semantics { contentDescription = "createtask_calendar_icon" }
        .size(22.dp)
    Image(
        painter = painter,
        contentDescription = "Calendar Image",
        modifier = iconModifier.clickable {
            openDatePicker(showDatePicker)
        }
    )
}

/**
 * Only ever writes true, so closing the picker depends on whoever shares this state setting it
 * back to false.
 */
private fun openDatePicker(showDatePicker: MutableState<Boolean>) {
    showDatePicker.value = true
}
