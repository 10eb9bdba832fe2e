/*
 * Flattens goal values into one record, keeping amount and balance separate beside a Float
 * progress.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class GoalItem(
    val imageRes: String,
    val title: String,
    val currency: String,
    val amount: Double,
    val balance: Double,
    val progress: Float,
    val status: String,
    val childUserId: String,
    val goalId: String
)
