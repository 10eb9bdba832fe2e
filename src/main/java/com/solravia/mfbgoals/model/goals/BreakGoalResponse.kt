/*
 * Groups a fund-goal transaction object, a goal title, a response status and a user id.
 */
package com.solravia.mfbgoals.model.goals

data class BreakGoalResponse(
    val fundGoalTxnSDO: FundGoalTxnSDO,
    val goalTitle: String,
    val responseStatus: ResponseStatus,
    val userId: String
)
