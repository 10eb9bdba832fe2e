/*
 * Carries a task list plus task counts and reward totals, each held as a string.
 */
package com.solravia.mfbearnings.Model

data class ApiResponse(

	val taskList: List<TaskModel>,

	val pendingTaskCount: String,

	val completedTaskCount: String,

	val earnedTaskCount: String,

	val earnings: String,

	val totalPendingReward: String,

	val totalCompletedReward: String
)
