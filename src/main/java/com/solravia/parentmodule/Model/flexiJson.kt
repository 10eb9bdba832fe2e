/*
 * Groups one string, one integer and one string-held date value.
 */
package com.solravia.parentmodule.Model

/**
 * Equality compares all three fields.
 */
data class flexiJson(
    val flexiStringField: String,
    val flexiNumericField: Int,
    val flexiDateField: String
)
