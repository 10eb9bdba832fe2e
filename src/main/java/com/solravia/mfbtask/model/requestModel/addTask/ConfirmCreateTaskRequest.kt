/*
 * Carries the details for confirming a new task: name, type, reward, creator and assignee,
 * schedule, counts, debit and credit accounts, plus a nested ConfirmFlexiJson; unlike
 * CreateTaskRequest, it has no @SerializedName keys.
 */
package com.solravia.mfbtask.model.requestModel.addTask

data class ConfirmCreateTaskRequest(
    val taskType: String,
    val taskName: String,
    val taskDescription: String,
    val rewardCurrency: String,
    val rewardAmount: Double,
    val creatorUserId: String,
    val assigneeUserId: String,
    val taskFreq: String,
    val startDate: String,
    val endDate: String,
    val totalCount: Int,
    val remainingCount: Int,
    val txnDebitAccountNumber: String,
    val txnCreditAccountNumber: String,
    val flexiJson: ConfirmFlexiJson
)
