/*
 * Narrows transaction groups to entries on or after a start date and computes that start for a
 * period option. Unlike the task filters it takes no end date. It rebuilds each group with its
 * date passed through formatDate, then sorts groups newest dateSort first. Timestamp helpers
 * return the current UTC time as ISO-8601 text, with an encoded variant for URLs.
 */
package com.solravia.mfbearnings.Utils

import java.time.DayOfWeek
import java.time.temporal.TemporalAdjusters
import java.time.temporal.ChronoUnit
import android.annotation.SuppressLint
import com.solravia.mdbcommon.customComponents.TransactionGroup
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Date
import java.util.TimeZone

public class FilterTransaction {
    companion object{
        @JvmStatic
        @SuppressLint("NewApi")
        fun filterTransactionsByDate(
            transactions: List<TransactionGroup>,
            startDate: ZonedDateTime
        ): List<TransactionGroup> {
            // Transactions exactly at startDate are kept, and a group whose transactions all
            // precede it is dropped rather than kept empty.
            return transactions.mapNotNull { group ->
                val filteredTransactions = group.transactions.filter { transaction ->
                    transaction.dateTime.isAfter(startDate) || transaction.dateTime.isEqual(startDate)
                }

                if (filteredTransactions.isNotEmpty()) {
                    TransactionGroup(formatDate(group.date), group.dateSort, filteredTransactions)
                } else null
            }.sortedByDescending { it.dateSort }

        }

        @SuppressLint("SimpleDateFormat")
        fun getCurrentDateTimeISO(str:String): String {
            // Produces the same UTC text as getCurrentDateTimeISO8601 below.
            val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            iso8601Format.timeZone = TimeZone.getTimeZone("UTC") // Use UTC for Z suffix
            return iso8601Format.format(Date())
        }


        @SuppressLint("SimpleDateFormat")
        fun getCurrentDateTimeISO8601(): String {
            val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            iso8601Format.timeZone = TimeZone.getTimeZone("UTC") // Use UTC for Z suffix
            return iso8601Format.format(Date())
        }


        fun getEncodedEndDate(): String {

            println("Get Format: "+getCurrentDateTimeISO8601().replace(":","%3A"))

            // Colons become %3A so the value can sit in a query string, e.g. 10:15:30 becomes
            // 10%3A15%3A30.
            return getCurrentDateTimeISO8601().replace(":","%3A")
        }
        @JvmStatic
        @SuppressLint("NewApi")
        fun getStartDate(option: String): ZonedDateTime {
            val now = ZonedDateTime.now()
            // From the 31st, "Last 6 Months" lands on the target month's last valid day before
            // truncation, since minusMonths clamps the day-of-month. "Till Now" and unknown labels
            // return 1970-01-01 midnight in the device zone.
            return when (option) {
                "Till Now" -> ZonedDateTime.of(1970, 1, 1, 0, 0, 0, 0, now.zone)

                "Last 6 Months" -> now.minusMonths(6).truncatedTo(
                    ChronoUnit.DAYS
                )
                "This Year" -> now.with(TemporalAdjusters.firstDayOfYear()).truncatedTo(
                    ChronoUnit.DAYS
                )
                "This Month" -> now.with(TemporalAdjusters.firstDayOfMonth()).truncatedTo(
                    ChronoUnit.DAYS)

                "This Week" -> now.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).truncatedTo(
                    ChronoUnit.DAYS)

                else -> ZonedDateTime.of(1970, 1, 1, 0, 0, 0, 0, now.zone)

            }
        }

    }
}
