/*
 * Holds a confirmed task as plain values: task identity and wording, the users involved, schedule
 * dates, total and remaining counts, debit and credit accounts, and status, with numeric extras
 * nested in ConfirmResponseFlexiJson.
 */
package com.solravia.mfbtask.model.responseModel.addTask

data class ConfirmCreateTaskResponse(
    val taskId: String,
    val taskType: String,
    val taskName: String,
    val taskDescription: String,
    val rewardCurrency: String,
    val creatorUserId: String,
    val assigneeUserId: String,
    val taskFreq: String,
    val startDate: String,
    val endDate: String,
    val totalCount: Int,
    val remainingCount: Int,
    val txnDebitAccountNumber: String,
    val txnCreditAccountNumber: String,
    val flexiJson: ConfirmResponseFlexiJson,
    val status: String
)
