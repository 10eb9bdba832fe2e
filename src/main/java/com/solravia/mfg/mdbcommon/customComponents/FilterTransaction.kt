/*
 * Works out date ranges and filters grouped transactions by them. getStartDate turns a period
 * label into a start time, and filterTransactionsByDate uses it as an inclusive lower bound.
 * getCurrentDateTimeISO8601 formats the current instant in UTC, and getEncodedEndDate
 * percent-encodes its colons.
 */
package com.solravia.mfg.mdbcommon.customComponents

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.TimeZone

@SuppressLint("NewApi")
class FilterTransaction {

        companion object {

            // Keeps only transactions on or after startDate, newest first, and drops groups left empty
            @JvmStatic
            fun filterTransactionsByDate(
                transactions: List<TransactionGroup>,
                startDate: ZonedDateTime
            ): List<TransactionGroup> {
                return transactions.mapNotNull { group ->
                    val filteredTransactions = group.transactions.filter {
                        // isEqual compares instants, so a transaction at the same moment written
                        // in another zone still passes the inclusive bound.
                        it.dateTime.isAfter(startDate) || it.dateTime.isEqual(startDate)
                    }.sortedByDescending { it.dateTime }

                    // A group whose transactions all fall before startDate becomes null here, and
                    // mapNotNull then removes it.
                    if (filteredTransactions.isNotEmpty()) {
                        TransactionGroup(group.date, filteredTransactions)
                    } else {
                        null
                    }
                }.sortedByDescending { it.date }  // Sort groups by date in descending order
            }

            @SuppressLint("SimpleDateFormat")
            fun getCurrentDateTimeISO8601(): String {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                // The pattern writes a literal 'Z', so the formatter must be set to UTC for the
                // suffix to be correct.
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                return sdf.format(Date())
            }

            /**
             * A time such as 12:30:05 becomes 12%3A30%3A05.
             */
            fun getEncodedEndDate():String {
                println("Get Format: " + getCurrentDateTimeISO8601().replace(":","%3A"))
                return getCurrentDateTimeISO8601().replace(":","%3A")
            }

            @JvmStatic
            @SuppressLint("NewApi")
            fun getStartDate( option: String): ZonedDateTime{
                // Each result is midnight in the system zone. For example, "This Week" on a
                // Wednesday gives that week's Monday, and on a Monday gives the same day. Midnight
                // 1970-01-01 in the system zone keeps any transaction dated after it.
                return when (option) {
                    "Last 6 Months" -> ZonedDateTime.now().minusMonths(6).truncatedTo(ChronoUnit.DAYS)
                    "This Week" -> ZonedDateTime.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).truncatedTo(ChronoUnit.DAYS)
                    "This Month" -> ZonedDateTime.now().with(TemporalAdjusters.firstDayOfMonth()).truncatedTo(ChronoUnit.DAYS)
                    "Till Now" -> ZonedDateTime.of(1970, 1, 1, 0, 0, 0, 0, ZonedDateTime.now().zone)
                    else -> ZonedDateTime.of(1970, 1, 1, 0, 0, 0, 0, ZonedDateTime.now().zone) // Default case, same as "Till Now"
                }
            }
        }
}
