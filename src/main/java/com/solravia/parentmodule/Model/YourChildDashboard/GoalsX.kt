/*
 * Describes one goal: its owner, target and current amounts, currency, type, status and virtual
 * account number. Dates stay plain strings; nothing here parses or checks them.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class GoalsX(
    val createdBy: String,
    val createdDate: String,
    val flexiJson: FlexiJsonX,
    val goalAmount: Double,
    val goalBalance: Double,
    val goalCurrency: String,
    val goalDescription: String,
    val goalId: String,
    val goalName: String,
    val goalType: Int,
    val goalTypeImageName: String,
    val lastAction: String,
    val status: String,
    val statusChangeDate: String,
    val userId: String,
    val virtualAccountNumber: String
)
