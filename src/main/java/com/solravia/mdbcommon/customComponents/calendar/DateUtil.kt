package com.solravia.mdbcommon.customComponents.calendar

import androidx.annotation.RequiresApi
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

@RequiresApi(26)
object DateUtil {
    /**
     * Index 0 is Monday and index 6 is Sunday, matching the Monday-first grid.
     */
    fun getDaysOfWeek(): Array<String> {
        //one array-element for one day ; index of array  starts at zero
        val daysInMonthIso = Array(7) { "" }

        // DayOfWeek.entries must be called within a @RequiresApi(26)function
        for (dayOfWeek in DayOfWeek.entries) {
            var singleMonth =
                dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())!!
            // DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so subtracting one gives the
            // array index.
            daysInMonthIso[dayOfWeek.value - 1] = singleMonth
        }
        return daysInMonthIso
    }
}
