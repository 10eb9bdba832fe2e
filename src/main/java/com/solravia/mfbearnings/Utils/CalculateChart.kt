package com.solravia.mfbearnings.Utils

import android.util.Log

/**
 * Example: "3" of "4" gives 75; a "0" total yields Infinity or NaN, not 0.
 */
fun getFloatCalc(count: String, total: String): Float {
    return try {
        val floatCount = count.toFloat()
        val floatTotal = total.toFloat()
        // Only the exact text "1" matches; "1.0" goes through the division.
        val finalCalc = if (total == "1") {
            floatCount * 100f // A total of 1 gives the count as a percentage
        } else {
            (floatCount / floatTotal) * 100
        }
        Log.e("final", floatCount.toString())
        finalCalc
    } catch (e: Exception) {
        0.0f // Return 0 if any error occurs, including empty string or invalid float
    }
}
