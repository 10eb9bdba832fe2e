/*
 * Bundles a TaskModel list with task counts and reward totals, all held as String, so they need
 * parsing before arithmetic.
 */
package com.solravia.parentmodule.Model.LimitsandPending

data class ApiResponse(
    val taskList: List<TaskModel>,
    val pendingTaskCount: String,
val completedTaskCount: String,
val earnedTaskCount: String,
val earnings: String,
val totalPendingReward: String,
val totalCompletedReward: String
)
