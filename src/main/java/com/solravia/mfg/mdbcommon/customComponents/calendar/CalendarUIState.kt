package com.solravia.mfg.mdbcommon.customComponents.calendar

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * Leading days from the previous month pad the first week, so the list always starts on a Monday.
 * Trailing days after the month's end are not padded.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun YearMonth.getDayOfMonthStartingFromMonday(): List<LocalDate> {
    // Get the first day of the month
    val firstDayOfMonth = LocalDate.of(this.year, this.month, 1)

    // Get the Monday of the week that contains the first day of the month
    val firstMonday = firstDayOfMonth.with(DayOfWeek.MONDAY)

    // Get the first day of the next month, which ends the range (exclusive)
    val firstDayOfNextMonth = firstDayOfMonth.plusMonths(1)

    // Create a sequence of days starting from the first Monday to the last day of the month
    val dayOfMonth = generateSequence(firstMonday) { it.plusDays(1) }
            .takeWhile { it.isBefore(firstDayOfNextMonth) }
            .toList()

    // A 30-day month beginning on a Wednesday gives 32 dates, two from the prior month.
    return dayOfMonth
}

@RequiresApi(Build.VERSION_CODES.O)
fun YearMonth.getDisplayName(): String {
    return month.getDisplayName(
        TextStyle.FULL,
        Locale.getDefault()
    ) + " " + year
}

data class CalendarUiState(
    val yearMonth: YearMonth,
    val dates: List<Date>

) {
    data class Date(
        val dayOfMonth: String,
        val isSelected: Boolean,
    ) {
        companion object {
            val Empty: Date =
                Date(
                    dayOfMonth = "",
                    isSelected = false
                )
        }
    }

    companion object {
        /**
         * YearMonth.now() is read once, when the companion loads, so Init keeps that month. Its
         * dates stay empty until the view model fills them.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        val Init =
            CalendarUiState(
                dates = emptyList(),
                yearMonth = YearMonth.now()
            )
    }
}
