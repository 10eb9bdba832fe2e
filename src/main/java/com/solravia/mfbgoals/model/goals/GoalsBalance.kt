/*
 * Immutable record pairing an account's identifying fields with a Double balance.
 */
package com.solravia.mfbgoals.model.goals

data class GoalsBalance(
    val userId: String,
    val accountNo: String,
    val accountType: String,
    val accountName: String,
    val accountHolderName: String,
    val balance: Double
)
