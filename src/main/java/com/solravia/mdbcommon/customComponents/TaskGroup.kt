/*
 * Pairs a date string and a ZonedDateTime with a transaction list.
 */
package com.solravia.mdbcommon.customComponents

import java.time.ZonedDateTime

data class TaskGroup(
    val date: String,
    val dateSort: ZonedDateTime,
    val transactions: List<CarddataListTaskPending>
)
