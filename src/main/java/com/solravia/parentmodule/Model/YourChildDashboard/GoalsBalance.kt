/*
 * Holds one user's account details and its balance as a Double.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class GoalsBalance(
    val userId: String,
    val accountNo: String,
    val accountType: String,
    val accountName: String,
    val accountHolderName: String,
    val balance: Double
)
