/*
 * Holds navigation destination constants, plus a String extension that lowercases each
 * space-separated word and title-cases its first letter.
 */
package com.solravia.parentmodule.Utils

import android.annotation.SuppressLint
import java.util.Locale

enum class NavHelper {
    YourChildDashborad,Dashboard,Fund
}

@SuppressLint("DefaultLocale")
fun String.capitalizeWords(): String {
    return split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.getDefault()).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }
}
