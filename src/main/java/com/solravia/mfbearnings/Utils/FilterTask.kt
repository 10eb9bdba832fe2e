/*
 * Filters task groups to a date window and computes both ends of that window for period options;
 * the same option string goes to getStartDateTask, getEndDateTask and filterTasksByDate. The month
 * end is the first instant of the next month, matching the filter's exclusive isBefore check. Week
 * and year ends are the period's last nanosecond, matching its inclusive check. Timestamp helpers
 * format the current time as ISO-8601 text.
 */
package com.solravia.mfbearnings.Utils

import java.time.DayOfWeek
import java.time.temporal.ChronoUnit
import android.annotation.SuppressLint
import android.util.Log
import com.solravia.mdbcommon.customComponents.TaskGroup
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.TimeZone

public class FilterTask {
    companion object{
        @JvmStatic
        @SuppressLint("NewApi")
        fun filterTasksByDate(
            transactions: List<TaskGroup>,
            startDate: ZonedDateTime,
            endDate: ZonedDateTime,selectedfilter:String
        ): List<TaskGroup> {
            // Keeps only transactions inside the window for selectedfilter, rebuilds each group
            // with them, and sorts groups newest dateSort first; the fallback branch tests only
            // the lower bound.
            return transactions.mapNotNull { group ->
                val filteredTransactions = group.transactions.filter { transaction ->

                    when (selectedfilter) {
                        "Last 6 Months" -> (transaction.dateTime.isAfter(startDate) || transaction.dateTime.isEqual(startDate)) &&
                                (transaction.dateTime.isBefore(endDate) || transaction.dateTime.isEqual(endDate))

                        // The month's end bound is exclusive
                        "This Month" -> (transaction.dateTime.isAfter(startDate) || transaction.dateTime.isEqual(startDate)) &&
                                transaction.dateTime.isBefore(endDate)

                        "This Week" ->  (transaction.dateTime.isAfter(startDate) || transaction.dateTime.isEqual(startDate)) &&
                                (transaction.dateTime.isBefore(endDate) || transaction.dateTime.isEqual(endDate))
                        "This Year" ->(transaction.dateTime.isAfter(startDate) || transaction.dateTime.isEqual(startDate)) &&
                                (transaction.dateTime.isBefore(endDate) || transaction.dateTime.isEqual(endDate))
                        else -> transaction.dateTime.isAfter(startDate) || transaction.dateTime.isEqual(startDate)

                    }

                }

                if (filteredTransactions.isNotEmpty()) {
                    // Logs the kept count for each surviving group at error level under tag
                    // items1.
                    Log.e("items1", filteredTransactions.size.toString())

                    TaskGroup(group.date, group.dateSort, filteredTransactions)
                } else null

            }.sortedByDescending { it.dateSort }

        }


        @JvmStatic
        @SuppressLint("NewApi")
        fun getEndDateTask(option: String): ZonedDateTime {
            val now = ZonedDateTime.now()
            Log.e("start",option)
            // For "Last 6 Months" the end is the call moment, so later-stamped entries fail the
            // inclusive check; "Till Now" also returns now, but the filter's fallback branch never
            // reads it.
            return when (option) {
                "Till Now" -> now
                "Last 6 Months" -> now
                "This Month" -> {
                    // Truncating the month's last day to midnight and adding one day gives 00:00
                    // on the 1st of the next month. For example, a call on the 14th of a 30-day
                    // month returns midnight after day 30, used as an exclusive bound.
                    now.with(TemporalAdjusters.lastDayOfMonth()).truncatedTo(
                    ChronoUnit.DAYS).plusDays(1)}

                "This Week" -> {
                    // nextOrSame finds this week's Sunday (today if it is Sunday); midnight after
                    // it minus 1 ns is Sunday 23:59:59.999999999, the last instant the inclusive
                    // check accepts.
                    now.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)).truncatedTo(ChronoUnit.DAYS).plusDays(1).minusNanos(1)
                }

                "This Year" -> {
                    // Same pattern for the year: the result is the final nanosecond of 31 December
                    // in the device zone.
                    now.with(TemporalAdjusters.lastDayOfYear()).truncatedTo(
                        ChronoUnit.DAYS).plusDays(1).minusNanos(1)
                }

                else -> now

            }

        }

        @SuppressLint("SimpleDateFormat")
        fun getCurrentDateTimeISO8601(): String {
            val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            iso8601Format.timeZone = TimeZone.getTimeZone("UTC") // Use UTC for Z suffix
            return iso8601Format.format(Date())
        }

        @SuppressLint("SimpleDateFormat")
        fun getCurrentDateTimeISO8601IST(): String {
            val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // Same pattern, but the fields are rendered in Asia/Kolkata wall-clock time, 5 h 30
            // min ahead of the UTC variant; the trailing Z is still the quoted literal.
            iso8601Format.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
            return iso8601Format.format(Date())
        }
        fun getEncodedEndDate(): String {

            println("Get Format: "+getCurrentDateTimeISO8601().replace(":","%3A"))

            return getCurrentDateTimeISO8601().replace(":","%3A")
        }
        @JvmStatic
        @SuppressLint("NewApi")
        fun getStartDateTask(option: String): ZonedDateTime {
            val now = ZonedDateTime.now()
            Log.e("start",option)
            // Start bounds match the other start-date helpers: midnight on the period's first day
            // in the device zone, or the 1970 epoch date for "Till Now" and unknown options.
            return when (option) {
                "Till Now" -> {
                    ZonedDateTime.of(1970, 1, 1, 0, 0, 0, 0, now.zone)
                }

                "Last 6 Months" -> now.minusMonths(6).truncatedTo(
                    ChronoUnit.DAYS)

                "This Year" -> now.with(TemporalAdjusters.firstDayOfYear()).truncatedTo(
                    ChronoUnit.DAYS)

                "This Month" -> now.with(TemporalAdjusters.firstDayOfMonth()).truncatedTo(
                    ChronoUnit.DAYS)

                "This Week" -> now.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).truncatedTo(
                    ChronoUnit.DAYS)

                else -> ZonedDateTime.of(1970, 1, 1, 0, 0, 0, 0, now.zone)

            }
        }
    }
}
