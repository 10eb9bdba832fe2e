/*
 * Holds one task record with read-only properties: its identity, reward, creator and assignee,
 * schedule, total and remaining counts, debit and credit account numbers and status details, plus
 * a nested FlexiJson and a list of TaskAttribute.
 */
package com.solravia.mfbearnings.Model

/**
 * Every String property defaults to null, but rewardAmount, totalCount, remainingCount, flexiJson
 * and taskAttributesList have no defaults and must always be passed.
 */
data class RetriveTaskResponseModel(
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
    val flexiJson: FlexiJson,
    val status: String? = null,
    val taskAttributesList: List<TaskAttribute>,
    val statusChangeDate: String? = null,
    val channelRefNo: String? = null,
    val declineReason: String? = null,
    val taskTypeImageName: String? = null
)
