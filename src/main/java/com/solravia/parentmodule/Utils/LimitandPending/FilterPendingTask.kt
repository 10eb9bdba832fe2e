/*
 * Filters grouped pending requests by start date and request type, and builds the date bounds
 * these filters use. getStartDatePendingTask turns a period label into the inclusive lower bound
 * that filterPeningTasksByDate takes as startDate. getCurrentDateTimeISO8601 formats the current
 * instant in UTC. getEncodedEndDate returns that timestamp with its colons percent-encoded, ready
 * for a URL query string.
 */
package com.solravia.parentmodule.Utils.LimitandPending

import android.annotation.SuppressLint
import com.solravia.mdbcommon.customComponents.PendingGroup
import com.solravia.mdbcommon.customComponents.TaskGroup
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.TimeZone

class FilterPendingTask {

    companion object {

        /**
         * Keeps transactions dated at or after startDate that also match filterType. It drops
         * groups left empty and orders the rest by group date in descending order.
         */
        @JvmStatic
        @SuppressLint("NewApi")
        fun filterPeningTasksByDate(
            transactions: List<PendingGroup>, startDate: ZonedDateTime, filterType: String = "All Requests"
        ): List<TaskGroup> {
            return transactions.mapNotNull { group ->
                val filteredTransactions = group.transactions.filter { transaction ->
                    val isAfterStartDate = transaction.dateTime.isAfter(startDate) || transaction.dateTime.isEqual(startDate)
                    // Unknown labels fall through to true, just like "All Requests". "Send Money"
                    // excludes prepaid top-ups, which "Pre-paid Card top up" selects by a
                    // case-insensitive taskname match. "Tasks" keeps any recordName outside the
                    // four money and payee names listed.
                    val matchesFilterType = when (filterType) {
                        "Send Money" -> (
                                transaction.recordName == "Send Money" &&
                                        !transaction.taskname.equals("Prepaid Card Topup", ignoreCase = true)
                                )

                        "Request Money" -> transaction.recordName == "Request Money"
                        "Payees (Same Bank)" -> transaction.recordName == "Add Same Bank Payee"
                        "Payees (Other Bank)" -> transaction.recordName == "Add Other Bank Payee"
                        "Tasks" -> !listOf("Send Money", "Request Money","Add Same Bank Payee", "Add Other Bank Payee")
                            .contains(transaction.recordName)

                        "Pre-paid Card top up" -> transaction.taskname.equals("Prepaid Card Topup", ignoreCase = true)
                        "All Requests" -> true
                        else -> true
                    }
                    isAfterStartDate && matchesFilterType
                }

                if (filteredTransactions.isNotEmpty()) {
                    // Each group's dateSort is set to startDate, not to the group's own date.
                    TaskGroup(
                        date = group.date,
                        dateSort = startDate,
                        transactions = filteredTransactions
                    )
                } else {
                    null
                }
            }.sortedByDescending { it.date }
        }
        /**
         * Returns the current instant in UTC with millisecond precision and a literal Z suffix. A
         * new SimpleDateFormat is created on each call, so no instance of that non-thread-safe
         * class is shared.
         */
        @SuppressLint("SimpleDateFormat")
        fun getCurrentDateTimeISO8601(): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdf.timeZone = TimeZone.getTimeZone("UTC") // Ensuring UTC timezone for ISO 8601

            return sdf.format(Date())
        }
        /**
         * Only colons become %3A. Other characters, such as '.', 'T' and 'Z', are left unchanged.
         */
        fun getEncodedEndDate():String{
            println("Get Format: ${getCurrentDateTimeISO8601().replace(":", "%3A")}")
            return getCurrentDateTimeISO8601().replace(":", "%3A")
        }
        /**
         * Returns start-of-day lower bounds in the device's zone. On a Wednesday, "This Week"
         * gives the previous Monday at 00:00, and on a Monday it gives that same day. "Last 6
         * Months" clamps to the target month's last day when that month is shorter. "Till Now" and
         * any unknown label give the 1970 epoch, so no later transaction is excluded.
         */
        @JvmStatic
        @SuppressLint("NewApi")
        fun getStartDatePendingTask(option: String): ZonedDateTime {
            val now = ZonedDateTime.now()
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
