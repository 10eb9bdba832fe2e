/*
 * Same fields as GoalsBalance in another order, but with balance as an Int.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class GoalsBalanceX(
    val accountHolderName: String,
    val accountName: String,
    val accountNo: String,
    val accountType: String,
    val balance: Int,
    val userId: String
)
