/*
 * Pairs a goal identifier with a status string.
 */
package com.solravia.mfbgoals.model.goals

data class BreakGoal(
    val goalId: String,
    val status: String
)
