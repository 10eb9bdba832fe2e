/*
 * Two helpers turn ISO-8601 timestamp text into display text: formatDate gives day, short English
 * month and year, and formatDate1 keeps only the yyyy-MM-dd date.
 */
package com.solravia.mfbearnings.Utils

import java.util.Locale
import java.time.format.DateTimeFormatter
import java.time.OffsetDateTime
import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import java.time.LocalDate
import java.time.temporal.TemporalAccessor

@SuppressLint("NewApi")
fun formatDate(timestamp: String): String {
    return OffsetDateTime.parse(timestamp).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
}

@RequiresApi(Build.VERSION_CODES.O)
fun formatDate1(date:String):String{
    // Only the text before the first "T" is kept; anything that is not an ISO date makes
    // LocalDate.parse throw.
    val formatDate = date.split("T")
    val usableFormat = DateTimeFormatter.ISO_DATE
    val currentDateText: String = formatDate[0]
    val currentDate =  LocalDate.parse(currentDateText, usableFormat)
    val formattedDate = currentDate.toString()
    return formattedDate
}
