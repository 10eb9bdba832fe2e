/*
 * Holds one goal record, with its ids, currency, target amount, balance, status and creation
 * details.
 */
package com.solravia.mfbgoals.model.goals

/**
 * Only goalBalance is a var, so it can change on an existing instance; the generated equals and
 * hashCode still include it.
 */
data class Goal(
    val goalId: String,
    val goalType: Int,
    val goalName: String,
    val goalDescription: String,
    val userId: String,
    val virtualAccountNumber: String,
    val goalCurrency: String,
    val goalAmount: Double,
    var goalBalance: Double,
    val flexiJson: FlexiJson,
    val status: String,
    val statusChangeDate: String,
    val createdBy: String,
    val createdDate: String,
    val lastAction: String,
    val goalTypeImageName: String,
)
