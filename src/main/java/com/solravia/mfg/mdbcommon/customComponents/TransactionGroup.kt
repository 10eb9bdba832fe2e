package com.solravia.mfg.mdbcommon.customComponents

import java.time.ZonedDateTime

// Groups transactions under a single date
data class TransactionGroup(
    val date: ZonedDateTime,
    val transactions: List<Transaction>
)
