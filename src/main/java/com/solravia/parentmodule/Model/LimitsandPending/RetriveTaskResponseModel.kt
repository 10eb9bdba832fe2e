/*
 * Describes one task as read back from a response: its reward, its people, its schedule and
 * counts, its debit and credit accounts and its status, plus a FlexiJson payload and a list of
 * TaskAttribute entries.
 */
package com.solravia.parentmodule.Model.LimitsandPending

import com.solravia.parentmodule.Model.YourChildDashboard.FlexiJson

/**
 * Every field is non-nullable with no default, so direct construction needs all twenty-two values.
 */
data class RetriveTaskResponseModel(
    val taskId: String,
    val taskType: String,
    val taskName: String,
    val taskDescription: String,
    val rewardCurrency: String,
    val rewardAmount: Float,
    val creatorUserId: String,
    val assigneeUserId: String,
    val taskFreq: String,
    val startDate: String,
    val endDate: String,
    val totalCount: Int,
    val remainingCount: Int,
    val txnDebitAccountNumber: String,
    val txnCreditAccountNumber: String,
    val flexiJson: FlexiJson,
    val status: String,
    val taskAttributesList: List<TaskAttribute>,
    val statusChangeDate: String,
    val channelRefNo: String,
    val declineReason: String,
    val taskTypeImageName: String
)
