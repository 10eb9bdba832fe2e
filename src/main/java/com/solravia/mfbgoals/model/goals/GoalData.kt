/*
 * Carries goal input with goalType as a String, an optional goalAmount, and flexiJson as a string
 * map.
 */
package com.solravia.mfbgoals.model.goals

data class GoalData(
    val goalType: String,
    val goalName: String,
    val goalDescription: String,
    val userId: String,
    val goalCurrency: String,
    val goalAmount: Double?,
    val goalBalance: Double,
    val flexiJson: Map<String, String>,
    val appSelection: String,
)
