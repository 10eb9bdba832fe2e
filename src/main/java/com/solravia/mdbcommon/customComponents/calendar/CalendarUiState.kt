/*
 * Holds the month state: the shown YearMonth and the per-day labels with their selection flags;
 * Init starts at the current month with no dates.
 */
package com.solravia.mdbcommon.customComponents.calendar

import androidx.annotation.RequiresApi
import java.time.YearMonth

data class CalendarUiState(
    val yearMonth: YearMonth,
    val dates: List<Date>,
) {
    companion object {

        @RequiresApi(26)
        val Init = CalendarUiState(
            yearMonth = YearMonth.now(),
            dates = listOf(),
        )
    }

    data class Date(
        val dayOfMonth: String,
        val isSelected: Boolean,
    ) {
        companion object {
            val Empty = Date("", false)
        }
    }
}
