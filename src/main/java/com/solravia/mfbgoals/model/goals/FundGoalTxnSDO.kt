/*
 * Holds a status, a reference number and a date as Strings, plus a list of HostField entries.
 */
package com.solravia.mfbgoals.model.goals

data class FundGoalTxnSDO(
    val hostFieldValues: List<HostField>,
    val hostRefDate: String,
    val hostRefNo: String,
    val status: String
)
