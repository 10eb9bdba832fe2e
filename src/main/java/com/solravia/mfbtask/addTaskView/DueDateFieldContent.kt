package com.solravia.mfbtask.addTaskView

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbtask.CommonSessionKeys

/**
 * Due date text field (read-only, bound to [displayDate]) with a calendar icon trailing action.
 *
 * @param displayDate Holds the formatted due date value
 * @param taskDueDateFieldEmpty Updated with the current due date value
 * @param interFontFamily Font family used for the placeholder text
 * @param showDatePicker Controls when the date picker should be shown
 */
@Composable
private fun ColumnScope.DueDateFieldContent(
    displayDate: MutableState<String>,
    taskDueDateFieldEmpty: MutableState<String>,
    interFontFamily: FontFamily,
    showDatePicker: MutableState<Boolean>
) {
    // readOnly blocks keyboard edits; the text always comes from displayDate, so the field changes
    // only when other code writes that state.
    TextField(
        value = displayDate.value,
        onValueChange = remember(displayDate, taskDueDateFieldEmpty) {
            { value: String ->
                CommonSessionKeys.setDueDate(displayDate.value)
                // Session store and taskDueDateFieldEmpty get the same string, keeping both in
                // step. The lambda reads displayDate when invoked, so remembering it per state
                // object does not pin an old date.
                taskDueDateFieldEmpty.value = displayDate.value
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        readOnly = true,
        textStyle = AppFonts.h18,
        placeholder = {
            Text(text = "Select Date", fontFamily = interFontFamily)
        },
        trailingIcon = {
            DatePickerIconContent(showDatePicker)
        },
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedTextColor = LocalCustomColors.current.primaryBlack,
            unfocusedContainerColor = LocalCustomColors.current.whiteBg,
            focusedContainerColor = LocalCustomColors.current.whiteBg,
            unfocusedIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent
        )
    )
}
