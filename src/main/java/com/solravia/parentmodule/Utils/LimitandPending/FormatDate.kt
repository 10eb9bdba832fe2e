/*
 * Two date-text helpers. formatDate parses an ISO offset date-time and renders it as day, short
 * English month and year. formatDate1 keeps the text before the first "T" and returns it as an ISO
 * date. Both throw on text they cannot parse.
 */
package com.solravia.parentmodule.Utils.LimitandPending

import android.annotation.SuppressLint
import android.os.Build

import androidx.annotation.RequiresApi

import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

@SuppressLint("NewApi")
fun formatDate(timestamp: String): String {
    val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    val offsetDateTime = OffsetDateTime.parse(timestamp, formatter)
    return offsetDateTime.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
}

@RequiresApi(Build.VERSION_CODES.O)
fun formatDate1(date: String): String {
    val splitDate = date.split("T", limit = 6)
    val myFormatObj= DateTimeFormatter.ISO_DATE
    val mySplitDate= LocalDate.parse(splitDate[0], myFormatObj)
    return mySplitDate.toString()
}
