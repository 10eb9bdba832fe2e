/*
 * Holds a goals listing: the goals, a balance summary, a count and a numeric balance.
 */
package com.solravia.mfbgoals.model.goals

data class ApiResponse(
    val goalsList: List<Goal>,
    val goalsBalance: GoalsBalance,
    val goalsCount: Int,
    val goalBalance: Double
)
