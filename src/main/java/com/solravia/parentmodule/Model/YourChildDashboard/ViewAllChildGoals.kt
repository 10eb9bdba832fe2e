/*
 * Groups a list of child goals with their count and balance totals.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class ViewAllChildGoals(
    val goalBalance: Double,
    val goalsBalance: GoalsBalanceX,
    val goalsCount: Int,
    val goalsList: List<GoalsX>
)
