/*
 * Groups TransactionNew items under a date string and a separate ZonedDateTime, like
 * TransactionGroup.
 */
package com.solravia.mdbcommon.customComponents

import java.time.ZonedDateTime

data class TransactionGroupNew(
    val date: String,
    val dateSort: ZonedDateTime,
    val transactions: List<TransactionNew>
)
