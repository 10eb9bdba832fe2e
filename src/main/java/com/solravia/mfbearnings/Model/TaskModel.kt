/*
 * Immutable task record bundling description, reward, user IDs, schedule dates, counts,
 * transaction results and status; being a data class, it gets value equality and copy.
 */
package com.solravia.mfbearnings.Model

/**
 * Strings default to null and may be omitted; rewardAmount, both counts, the four txn numbers and
 * flexiJson have no defaults, so callers must pass them.
 */
data class TaskModel (
    val taskId: String? = null,
    val taskType: String? = null,
    val taskName: String? = null,
    val taskDescription: String? = null,
    val rewardCurrency: String? = null,
    val rewardAmount: Float,
    val creatorUserId: String? = null,
    val assigneeUserId: String? = null,
    val taskFreq: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val totalCount: Int,
    val remainingCount: Int,
    val txnDebitAccountNumber: String? = null,
    val txnCreditAccountNumber: String? = null,
    val txnReferenceNo: Int,
    val txnStatus: Int,
    val txnFailureCode: Int,
    val txnFailureReason: Int,
    val flexiJson: flexiJsonClass,
    val status: String? = null,
    val statusChangeDate: String? = null,
    val channelRefNo: String? = null,
    val declineReason: String? = null,
    val taskTypeImageName: String? = null
)
