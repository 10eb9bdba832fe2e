/*
 * Turns a count and a total, both given as strings, into a percentage: a count of 3 with a total
 * of 12 gives 25. Any parse failure returns 0.
 */
package com.solravia.parentmodule.Utils.LimitandPending

import android.util.Log

fun getFloatCalc(count: String, total: String) : Float{
    return try {
        val finalCount = count.toFloat()
        // Total "1" gives the count as a percentage.
        val result = if (total == "1"){
            finalCount * 100f
        }else{
            // A total of "0" gives Infinity or NaN rather than an exception, because float
            // division does not throw.
            val value = total.toFloat()
            (finalCount/value)*100
        }
        Log.e("final", finalCount.toString())
        result
    } catch (e: Exception) {
        0f
    }
}
