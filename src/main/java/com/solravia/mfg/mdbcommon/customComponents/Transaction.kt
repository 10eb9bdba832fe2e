/*
 * Holds one transaction: its texts, a numeric amount, a separate isPositive flag and a zoned
 * timestamp.
 */
package com.solravia.mfg.mdbcommon.customComponents

import java.time.ZonedDateTime

data class Transaction(
    val title: String,
    val currency: String,
    val description: String,
    val amount: Double,
    val isPositive: Boolean,
    val dateTime: ZonedDateTime
)
