/*
 * Holds one page of pending tasks with their total counts and response status.
 */
package com.solravia.parentmodule.Model.LimitsandPending

data class PendingTaskList(
    val records: List<PendingTask>,
    val totalRecords: Int,
    val totalWorkflowCount: Int,
    val responseStatus: Responsestat
)
