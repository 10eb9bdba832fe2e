/*
 * Narrows pending-task groups to a date window and computes the window's start for period options
 * such as "This Week" or "Till Now". A caller gets startDate from getStartDatePendingTask,
 * supplies its own endDate, and passes both with the same option string to
 * filterPeningTasksByDate. Both when-blocks must therefore use identical labels. The remaining
 * helpers format the current UTC time for requests.
 */
package com.solravia.mfbearnings.Utils

import java.time.DayOfWeek
import java.time.temporal.TemporalAdjusters
import java.time.temporal.ChronoUnit
import android.annotation.SuppressLint
import com.solravia.mdbcommon.customComponents.PendingGroup
import com.solravia.mdbcommon.customComponents.TaskGroup
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Date
import java.util.TimeZone

public class FilterPendingTask {
    companion object{
        @JvmStatic
        @SuppressLint("NewApi")
        fun filterPeningTasksByDate(
            transactions: List<PendingGroup>,
            startDate: ZonedDateTime,
            endDate: ZonedDateTime,selectedfilter:String
        ): List<TaskGroup> {
            // Each PendingGroup becomes a TaskGroup holding only its matching transactions. Week,
            // year and six-month windows include both bounds, while an unknown label such as "Till
            // Now" checks only startDate and never reads endDate.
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

                // mapNotNull drops groups with no matches, so the result never contains an empty
                // group.
                if (filteredTransactions.isNotEmpty()) {


                    TaskGroup(group.date, group.dateSort, filteredTransactions)
                } else null

            }.sortedByDescending { it.dateSort }

        }
        @SuppressLint("SimpleDateFormat")
        fun getCurrentDateTimeISO8601(): String {
            // A fresh formatter per call keeps SimpleDateFormat's mutable state unshared, and the
            // quoted Z is a literal, yielding text shaped like yyyy-MM-ddTHH:mm:ss.SSSZ.
            val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            iso8601Format.timeZone = TimeZone.getTimeZone("UTC") // Use UTC for Z suffix
            return iso8601Format.format(Date())
        }
        fun getEncodedEndDate(): String {

            // Each ':' becomes its percent-encoding %3A so the timestamp fits a URL query; the
            // printed and returned values come from separate clock reads.
            println("Get Format: "+getCurrentDateTimeISO8601().replace(":","%3A"))

            return getCurrentDateTimeISO8601().replace(":","%3A")
        }
        @JvmStatic
        @SuppressLint("NewApi")
        fun getStartDatePendingTask(option: String): ZonedDateTime {
            val now = ZonedDateTime.now()
            // Bounds are midnight in the device zone: "This Week" on a Wednesday afternoon yields
            // the preceding Monday at 00:00, and on a Monday it yields that same day. "Till Now"
            // and unrecognised labels fall back to the 1970 epoch date, so the lower bound admits
            // all earlier data.
            return when (option) {
                "Till Now" -> ZonedDateTime.of(1970, 1, 1, 0, 0, 0, 0, now.zone)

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
