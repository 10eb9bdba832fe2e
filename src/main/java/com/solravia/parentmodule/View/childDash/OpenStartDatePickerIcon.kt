/*
 * Draws a date-range icon whose accessibility label names the start date picker.
 */
package com.solravia.parentmodule.View.childDash

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.solravia.mdbcommon.theme.LocalCustomColors

@Composable
fun OpenStartDatePickerIcon() {
    Icon(
        imageVector = Icons.Default.DateRange,
        contentDescription = "Open Start Date Picker",
        tint = LocalCustomColors.current.primaryBlue
    )
}
