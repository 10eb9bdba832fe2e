/*
 * Pairs a selected date with the visible dates; startDate and endDate are read from the list's
 * ends at construction, so an empty visibleDates throws NoSuchElementException.
 */
package com.solravia.mdbcommon.customComponents.calendar

import androidx.annotation.RequiresApi
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class CalendarUiModel(
    val selectedDate: Date,
    val visibleDates: List<Date>,
) {

    val startDate: Date = visibleDates.first()
    val endDate: Date = visibleDates.last()

    data class Date(
        val date: LocalDate,
        val isSelected: Boolean,
        val isToday: Boolean,
    ) {
        // The "E" pattern gives the abbreviated weekday name, formatted in the default locale.
        @RequiresApi(26)
        val day: String = date.format(DateTimeFormatter.ofPattern("E"))
    }
}
