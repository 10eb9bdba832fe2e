/*
 * Groups Transaction items under a date string, paired with a separate ZonedDateTime.
 */
package com.solravia.mdbcommon.customComponents

import java.time.ZonedDateTime

data class TransactionGroup(
    val date: String,
    val dateSort: ZonedDateTime,
    val transactions: List<Transaction>
)
