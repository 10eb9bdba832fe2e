/*
 * Filters grouped tasks by start date only, and repeats the period-to-start-date and UTC timestamp
 * helpers from the pending filter. filterTasksByDate keeps each group's own dateSort and sorts on
 * it, and it passes the date label through formatDate. getStartDateTask turns a period label into
 * the startDate bound, so callers usually call it before filtering.
 */
package com.solravia.parentmodule.Utils.LimitandPending

import android.annotation.SuppressLint
import android.util.Log
import com.solravia.mdbcommon.customComponents.TaskGroup
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.TimeZone

class FilterTask {

    companion object {

        @JvmStatic
        @SuppressLint("NewApi")
        fun filterTasksByDate(
            transactions: List<TaskGroup>, startDate: ZonedDateTime
        ): List<TaskGroup> {
            // Matches the pending filter without type matching; sorting uses each group's dateSort,
            // not the formatted date text.
            return transactions.mapNotNull { group ->
                val filteredTransactions = group.transactions.filter { transaction ->
                    val isAfterStartDate = transaction.dateTime.isAfter(startDate) || transaction.dateTime.isEqual(startDate)
                    isAfterStartDate
                }
                Log.e("filter", filteredTransactions.toString())
                // Groups with no transaction on or after startDate are dropped instead of being
                // kept empty.
                if (filteredTransactions.isNotEmpty()) {
                    TaskGroup(
                        date = formatDate(group.date),
                        dateSort = group.dateSort,
                        transactions = filteredTransactions
                    )
                } else {
                    null
                }
            }.sortedByDescending { it.dateSort }
        }
        /**
         * Uses the same pattern as in FilterPendingTask: UTC, millisecond precision and a literal
         * Z.
         */
        @SuppressLint("SimpleDateFormat")
        fun getCurrentDateTimeISO8601(): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdf.timeZone = TimeZone.getTimeZone("UTC") // Ensuring UTC timezone for ISO 8601

            return sdf.format(Date())
        }
        /**
         * Percent-encodes colons as %3A and escapes nothing else, matching the pending-task
         * version.
         */
        fun getEncodedEndDate():String{
            println("Get Format: ${getCurrentDateTimeISO8601().replace(":", "%3A")}")
            return getCurrentDateTimeISO8601().replace(":", "%3A")
        }
        /**
         * Mirrors getStartDatePendingTask label for label. A change to either set of period labels
         * needs the same change in the other to keep both filters consistent.
         */
        @JvmStatic
        @SuppressLint("NewApi")
        fun getStartDateTask(option: String): ZonedDateTime {
            val now = ZonedDateTime.now()
            Log.e("start", option)
            return when (option) {
                "This Month" -> now.with(TemporalAdjusters.firstDayOfMonth()).truncatedTo(ChronoUnit.DAYS)
                "Last 6 Months" -> now.minusMonths(6).truncatedTo(ChronoUnit.DAYS)
                "This Year" -> now.with(TemporalAdjusters.firstDayOfYear()).truncatedTo(ChronoUnit.DAYS)
                "This Week" -> now.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).truncatedTo(ChronoUnit.DAYS)
                "Till Now" -> ZonedDateTime.of(1970, 1, 1, 0, 0, 0, 0, now.zone)
                else -> ZonedDateTime.of(1970, 1, 1, 0, 0, 0, 0, now.zone)
            }
        }
    }
}
