/*
 * Holds one transaction whose amount is text, with an isPositive flag and a zoned timestamp.
 */
package com.solravia.mdbcommon.customComponents

import java.time.ZonedDateTime

data class Transaction(
    val id: String,
    val title: String,
    val description: String,
    val amount: String,
    val isPositive: Boolean,
    val dateTime: ZonedDateTime
)
