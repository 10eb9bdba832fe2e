/*
 * Builds short weekday names in the default locale, Monday first, and recomputes them on every
 * read of daysOfWeek.
 */
package com.solravia.mfg.mdbcommon.customComponents.calendar

import android.os.Build
import androidx.annotation.RequiresApi

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

@RequiresApi(Build.VERSION_CODES.O)
object DateUtil {
    val daysOfWeek: Array<String>
        get() {
            val days: Array<String> = Array(7) { "" }

            for (dow in DayOfWeek.entries) {
                val displayName =
                    dow.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                // DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so index 0 holds Monday
                // and index 6 holds Sunday.
                val index = dow.value - 1

                days[index] = displayName
            }

            return days
        }
}
