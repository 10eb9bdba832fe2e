/*
 * Holds one task record as an immutable value; every field is non-null, and the two counts are
 * plain integers with no range check.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

/**
 * As a data class, equality, hashCode and copy use every listed field.
 */
data class Task(
    val assigneeUserId: String,
    val channelRefNo: String,
    val creatorUserId: String,
    val declineReason: String,
    val endDate: String,
    val flexiJson: FlexiJson,
    val remainingCount: Int,
    val rewardAmount: Double,
    val rewardCurrency: String,
    val startDate: String,
    val status: String,
    val statusChangeDate: String,
    val taskDescription: String,
    val taskFreq: String,
    val taskId: String,
    val taskName: String,
    val taskType: String,
    val taskTypeImageName: String,
    val totalCount: Int,
    val txnCreditAccountNumber: String,
    val txnDebitAccountNumber: String
)
