/*
 * Immutable value holder pairing a goal identifier with its status text.
 */
package com.solravia.mfbgoals.model.goals

data class RedeeemGoal(
        val goalId: String,
        val status: String
)
