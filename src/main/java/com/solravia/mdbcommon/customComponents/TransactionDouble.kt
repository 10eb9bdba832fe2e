/*
 * Has the same fields as Transaction, except that the amount is a Double instead of a string.
 */
package com.solravia.mdbcommon.customComponents

import java.time.ZonedDateTime

data class TransactionDouble(
    val id: String,
    val title: String,
    val description: String,
    val amount: Double,
    val isPositive: Boolean,
    val dateTime: ZonedDateTime
)
