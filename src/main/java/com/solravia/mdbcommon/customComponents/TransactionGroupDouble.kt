/*
 * Groups TransactionDouble items under a single ZonedDateTime, with no date string.
 */
package com.solravia.mdbcommon.customComponents

import java.time.ZonedDateTime

data class TransactionGroupDouble(
    val date: ZonedDateTime,
    val transactions: List<TransactionDouble>
)
