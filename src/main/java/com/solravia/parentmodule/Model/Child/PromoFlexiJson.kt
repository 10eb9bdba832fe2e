/*
 * Groups a string, a number and a date-as-string for PromoCard.
 */
package com.solravia.parentmodule.Model.Child

data class PromoFlexiJson(
    val flexiStringField: String,
    val flexiNumericField: Long,
    val flexiDateField: String
)
