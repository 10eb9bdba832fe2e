/*
 * Finds the start of a reporting period, keeps only the grouped transactions dated at or after
 * that start, and builds a percent-encoded UTC timestamp string. A label from getStartDateLimit
 * gives a ZonedDateTime that filterTransactionsByDateLimit uses as its cutoff. Each surviving
 * group is rebuilt with its date text passed through formatDate and with the cutoff as its second
 * constructor argument.
 */
package com.solravia.parentmodule.Utils.LimitandPending

import android.annotation.SuppressLint

import com.solravia.mdbcommon.customComponents.TransactionGroupNew

import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TimeZone

class FilterTransactionsPendingLimit {


    companion object {
        @JvmStatic
        @SuppressLint("NewApi")
        fun filterTransactionsByDateLimit(
            transactions: List<TransactionGroupNew>,
            startDate: ZonedDateTime
        ): List<TransactionGroupNew> {
            // Filtered list
            val filteredList = transactions.mapNotNull { transactionGroup ->
                val filteredTransactions = transactionGroup.transactions.mapNotNull { transaction ->
                    if (transaction.dateTime.isAfter(startDate) || transaction.dateTime.isEqual(
                            startDate
                        )
                    ) {
                        transaction
                    } else {
                        null
                    }
                }

                // Groups with no transactions left are dropped, which also guarantees the maxOf
                // call below never sees an empty list.
                if (filteredTransactions.isNotEmpty()) {
                    TransactionGroupNew(
                        formatDate(transactionGroup.date),
                        startDate,
                        filteredTransactions
                    )
                } else
                    null
            }
            // Orders groups newest first by each group's latest transaction, compared as Instants
            // so differing zones still compare correctly.
            return filteredList.sortedByDescending { group -> group.transactions.maxOf { it.dateTime.toInstant() } }
        }

        @SuppressLint("SimpleDateFormat")
        fun getCurrentDateTimeISO8601Limit(): String {
            // The literal 'Z' suffix is only accurate because the next line forces the formatter
            // to UTC.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(Date())
        }

        fun getEncodedEndDateLimit(): String {
            println("Get Format: " + getCurrentDateTimeISO8601Limit().replace(":", "%3A"))
            // Each colon becomes "%3A", so a time part such as 12:30:45 becomes 12%3A30%3A45.
            return getCurrentDateTimeISO8601Limit().replace(":", "%3A")
        }

        @JvmStatic
        @SuppressLint("NewApi")
        fun getStartDateLimit(option: String): ZonedDateTime {
            // Uses the system default zone, so midnight boundaries follow the device's zone.
            val currentDate = ZonedDateTime.now()
            // Labels match exactly and case-sensitively; any unrecognised label gets the same
            // fixed early start as "Till Now".
            return when (option) {
                "This Week" -> currentDate.with(DayOfWeek.MONDAY).truncatedTo(ChronoUnit.DAYS)
                "This Month" -> currentDate.withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS)
                "This Year" -> currentDate.withDayOfYear(1).truncatedTo(ChronoUnit.DAYS)
                "Till Now" -> ZonedDateTime.of(2000, 1, 1, 0, 0, 0, 0, currentDate.zone) // Default long period
                else -> ZonedDateTime.of(2000, 1, 1, 0, 0, 0, 0, currentDate.zone) // Fallback
            }
        }
    }
}
