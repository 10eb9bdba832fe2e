/*
 * Builds the data for a month grid: one extension lists the month's LocalDates starting from the
 * Monday on or before the 1st, and the other formats the month name and year in the device's
 * default locale.
 */
@file:JvmName("CalendarUIStateKt")

package com.solravia.mdbcommon.customComponents.calendar

import androidx.annotation.RequiresApi
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale

@RequiresApi(26)
fun YearMonth.getDayOfMonthStartingFromMonday(): List<LocalDate> {
    val firstDayOfMonth = YearMonth.of(year, month).atDay(1)
    val firstDayWeek = DayOfWeek.MONDAY
    val startDate = firstDayOfMonth.with(TemporalAdjusters.previousOrSame(firstDayWeek))
    // first day of the following month, used as the exclusive upper bound
    val lastDayOfMonth = firstDayOfMonth.plusMonths(1)

    // Steps one day at a time and stops before the next month's 1st, so the list ends on the
    // month's last day with no trailing days. For example, if the 1st is a Thursday, the list
    // opens with the three days before it, so a 30-day month gives 33 entries.
    return generateSequence(startDate) { it.plusDays(1) }
        .takeWhile { it.isBefore(lastDayOfMonth) }
        .toList()
}

@RequiresApi(26)
fun YearMonth.getDisplayName(): String {
    return "${month.getDisplayName( TextStyle.FULL, Locale.getDefault())} $year"
}
