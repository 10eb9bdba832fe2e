/*
 * Groups task counts, reward totals and the task list into one read-only value.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class Earnings(
    val completedTaskCount: Int,
    val earnedTaskCount: Int,
    val earnings: Double,
    val pendingTaskCount: Int,
    val taskList: List<Task>,
    val totalCompletedReward: Double,
    val totalPendingReward: Double
)
