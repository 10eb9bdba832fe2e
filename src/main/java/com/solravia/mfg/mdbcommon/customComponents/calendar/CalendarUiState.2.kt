package com.solravia.mfg.mdbcommon.customComponents.calendar

import android.os.Build
import androidx.annotation.RequiresApi

import java.time.YearMonth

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
