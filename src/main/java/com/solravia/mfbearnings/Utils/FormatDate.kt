package com.solravia.mfbearnings.Utils

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import java.time.LocalDate
import java.time.temporal.TemporalAccessor
import unnamed.ApiHelper
import unnamed.DateTimeCompat

@SuppressLint("NewApi")
fun formatDate(timestamp: String): String {
    return ApiHelper.dateFormatter().format(DateTimeCompat.parseOffsetDateTime(timestamp))
}

@RequiresApi(Build.VERSION_CODES.O)
fun formatDate1(date:String):String{
    val formatDate = date.split("T")
    val usableFormat = DateTimeCompat.localDateFormatter()
    val currentDateText: String = DateTimeCompat.formatTemporal(DateTimeCompat.now() as TemporalAccessor)
    // LocalDate.parse throws DateTimeParseException unless currentDateText matches usableFormat
    // exactly.
    val currentDate =  LocalDate.parse(currentDateText, usableFormat)
    // LocalDate.toString always yields ISO-8601 uuuu-MM-dd, with month and day zero-padded.
    val formattedDate = currentDate.toString()
    return formattedDate
}
