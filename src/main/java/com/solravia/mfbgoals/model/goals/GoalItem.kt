/*
 * Holds one goal's image name, title, currency, amount, balance, Float progress, status and ids.
 */
package com.solravia.mfbgoals.model.goals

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
