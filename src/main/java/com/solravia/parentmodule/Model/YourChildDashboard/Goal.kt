/*
 * Holds one goal's target amount, balance, currency, status and audit fields, with nested
 * FlexiJson.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

/**
 * goalBalance alone is var; changing it alters equals and hashCode, so avoid it while hashed.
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
    val goalTypeImageName: String
)
