/*
 * Models a calendar view: one selected date and the visible dates, each flagged as selected or
 * today, with a formatted day label.
 */
package com.solravia.mfg.mdbcommon.customComponents.calendar

import android.os.Build
import androidx.annotation.RequiresApi

import java.time.LocalDate

import unnamed.DateFormats

data class CalendarUiModel(
    val selectedDate: Date,
    val visibleDates: List<Date>
) {
    /**
     * Both first() and last() throw if visibleDates is empty, so the model needs at least one
     * date.
     */
    val startDate = visibleDates.first()
    val endDate = visibleDates.last()

    data class Date(
        val date: LocalDate,
        val isSelected: Boolean,
        val isToday: Boolean
    ) {
        @RequiresApi(Build.VERSION_CODES.O)
        val day: String = date.format(DateFormats.dayFormatter())
    }
}
