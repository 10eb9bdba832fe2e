/*
 * Immutable value holding one transaction's fields, with the amount kept as a String and a zoned
 * timestamp.
 */
package com.solravia.mdbcommon.customComponents

import java.time.ZonedDateTime

data class TransactionNew (
    val id: String,
    val title: String,
    val description: String,
    val amount: String,
    val isPositive: Boolean,
    val dateTime: ZonedDateTime
)
