/*
 * Bundles a list of Goal with goalsCount, a GoalsBalance object and a Double goalBalance.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class ApiResponse(
    val goalsList: List<Goal>,
    val goalsBalance: GoalsBalance,
    val goalsCount: Int,
    val goalBalance: Double
)
