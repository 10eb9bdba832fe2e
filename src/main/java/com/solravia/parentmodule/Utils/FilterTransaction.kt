/*
 * Filters grouped transactions to an inclusive date window, works out the window bounds for preset
 * or custom ranges, and formats zoned timestamps as URL-encoded ISO strings for API queries.
 * getDateRange yields a start/end pair whose types match the bounds taken by the two filter
 * methods. The date-picker helpers turn a LocalDate into the first or last instant of that day in
 * the device zone. None of the methods keep state between calls.
 */
package com.solravia.parentmodule.Utils

import android.annotation.SuppressLint
import com.solravia.mdbcommon.customComponents.Transaction
import com.solravia.mdbcommon.customComponents.TransactionDouble
import com.solravia.mdbcommon.customComponents.TransactionGroup
import com.solravia.mdbcommon.customComponents.TransactionGroupDouble
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TimeZone

@SuppressLint("NewApi")
class FilterTransaction {
    companion object {
        enum class DateFilterOption(val displayName: String) {
            THIS_MONTH("This Month"),   // Display name for "This Month"
            LAST_MONTH("Last Month"),   // Display name for "Last Month"
            CUSTOM("Custom")            // Display name for Custom Date Range
        }
        fun filterTransactionsByDate(
            transactions: List<TransactionGroup>,
            startDate: ZonedDateTime,
            endDate: ZonedDateTime
        ): List<TransactionGroup> {
            // Both bounds are inclusive, so a transaction stamped exactly at startDate or endDate
            // is kept. A group whose transactions all fall outside is dropped by mapNotNull, not
            // returned empty. Each kept group gets startDate as its dateSort, and groups are
            // ordered by date, largest first.
            return transactions.mapNotNull { group ->
                val filteredTransactions = group.transactions
                    .filter { it.dateTime.isAfter(startDate) || it.dateTime.isEqual(startDate) }
                    .filter { it.dateTime.isBefore(endDate) || it.dateTime.isEqual(endDate) }
                    .sortedByDescending { it.dateTime } // Newest transactions first within the group

                if (filteredTransactions.isNotEmpty()) {
                    TransactionGroup(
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
         * Same inclusive filtering and ordering as filterTransactionsByDate, but the rebuilt
         * TransactionGroupDouble gets only date and the filtered list.
         */
        fun filterTransactionsDoubleByDate(
            transactions: List<TransactionGroupDouble>,
            startDate: ZonedDateTime,
            endDate: ZonedDateTime
        ): List<TransactionGroupDouble> {
            return transactions.mapNotNull { group ->
                val filteredTransactions = group.transactions
                    .filter { it.dateTime.isAfter(startDate) || it.dateTime.isEqual(startDate) }
                    .filter { it.dateTime.isBefore(endDate) || it.dateTime.isEqual(endDate) }
                    .sortedByDescending { it.dateTime } // Newest transactions first within the group

                if (filteredTransactions.isNotEmpty()) {
                    TransactionGroupDouble(
                        date = group.date,
                        transactions = filteredTransactions
                    )
                } else {
                    null
                }
            }.sortedByDescending { it.date }
        }

        @Throws(UnsupportedEncodingException::class)
        fun formatDateForApi(dateTime: ZonedDateTime): String {
            // The output carries only the numeric offset, not a region id. URL encoding then turns
            // a "+05:30" offset into "%2B05%3A30", so a plus sign is not read as a space in a
            // query string.
            val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
            return URLEncoder.encode(
                formatter.format(dateTime),
                StandardCharsets.UTF_8.toString()
            )
        }

        fun formatStartDatePicker(date: LocalDate): ZonedDateTime {
            // The parse of toString gives back the same date. atStartOfDay uses the earliest valid
            // time, so on a day whose midnight falls in a DST gap the start is later than 00:00.
            val localDate = LocalDate.parse(date.toString(), DateTimeFormatter.ISO_LOCAL_DATE)
            return localDate.atStartOfDay(ZoneId.systemDefault())
        }

        fun formatEndDatePicker(date: LocalDate): ZonedDateTime {
            val localDate = LocalDate.parse(date.toString(), DateTimeFormatter.ISO_LOCAL_DATE)
            val localTime = LocalTime.MAX
            // LocalTime.MAX is 23:59:59.999999999, so with the inclusive filters every moment of
            // the chosen day is covered.
            return localDate.atTime(java.time.LocalTime.MAX).atZone(ZoneId.systemDefault())
        }

        @SuppressLint("SimpleDateFormat")
        fun getCurrentDateTimeISO8601(): String {
            // 'Z' is a literal, so it is only correct because the formatter's zone is set to UTC
            // on the next line.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(Date())
        }

        fun getDateRange(option: DateFilterOption, customStartDate: ZonedDateTime? = null, customEndDate: ZonedDateTime? = null): Pair<ZonedDateTime, ZonedDateTime> {
            val now = ZonedDateTime.now()

            return when (option) {
                // Runs from 00:00 on day one of the current month, in now's zone, up to the
                // present instant.
                DateFilterOption.THIS_MONTH -> Pair(now.withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS), now)
                DateFilterOption.LAST_MONTH -> {
                    // YearMonth deals with year rollover and month lengths: in January this gives
                    // December of the previous year, whose atEndOfMonth is day 31.
                    val oneMonthAgo = YearMonth.from(now).minusMonths(1)
                    val startOfLastMonth = oneMonthAgo.atDay(1).atStartOfDay(now.zone)
                    val endOfLastMonth = oneMonthAgo.atEndOfMonth().atTime(23, 59, 59).atZone(now.zone)
                    Pair(startOfLastMonth, endOfLastMonth)
                }
                DateFilterOption.CUSTOM -> {
                    // Failing checks throw IllegalArgumentException. Equal start and end pass,
                    // giving a single-instant range.
                    requireNotNull(customStartDate) { "Custom start and end dates must be provided for CUSTOM option." }
                    requireNotNull(customEndDate) { "Custom start and end dates must be provided for CUSTOM option." }
                    require(!customStartDate.isAfter(customEndDate)) { "Custom start date must be before end date." }

                    Pair(customStartDate, customEndDate)
                }
            }
        }

        @Throws(UnsupportedEncodingException::class)
        fun getEncodedDate(startDate: ZonedDateTime): String {
            // Parsing toString gives back an equal value. Formatting with ISO_OFFSET_DATE_TIME
            // drops the bracketed region id, so the result matches formatDateForApi for the same
            // input.
            return URLEncoder.encode(
                ZonedDateTime.parse(startDate.toString())
                    .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                StandardCharsets.UTF_8.toString()
            )
        }
    }
}
