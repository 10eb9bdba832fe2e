/*
 * Holds one task record as an immutable value, grouping task details, reward currency and amount,
 * creator and assignee, schedule, counts, transaction fields and status, with a nested
 * flexiJsonClass value.
 */
package com.solravia.parentmodule.Model.LimitsandPending

/**
 * No property has a default, so every call must pass all of them, and nothing checks that
 * remainingCount stays within totalCount.
 */
data class TaskModel(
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
    val txnReferenceNo: Int,
    val txnStatus: Int,
    val txnFailureCode: Int,
    val txnFailureReason: Int,
    val flexiJson: flexiJsonClass,
    val status: String,
    val statusChangeDate: String,
    val channelRefNo: String,
    val declineReason: String,
    val taskTypeImageName : String
)
