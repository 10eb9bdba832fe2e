package com.solravia.mdbcommon.customComponents

import java.time.ZonedDateTime

/**
 * Groups pending card transactions by date
 *
 * This data class is used to organize card transactions into groups based on their date.
 *
 * @property date The formatted date string used as the group header
 * @property dateSort The ZonedDateTime used for sorting the groups chronologically
 * @property transactions List of card transactions that occurred on this date
 */
data class PendingGroup(
    val date: String,
    val dateSort: ZonedDateTime,
    val transactions: List<CarddataListTaskPending>
)
