package com.solravia.parentmodule.Model

/**
 * Data class wrapping one non-null integer key, compared by value.
 */
data class paymentTypes(
    val payTypeKey: Int
)
