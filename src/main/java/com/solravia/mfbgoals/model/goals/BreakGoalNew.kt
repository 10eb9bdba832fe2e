/*
 * Carries host field values with a host reference date, a reference number and a status.
 */
package com.solravia.mfbgoals.model.goals

data class BreakGoalNew(
    val hostFieldValues: List<HostFieldValueNew>,
    val hostRefDate: String,
    val hostRefNo: String,
    val status: String
)
