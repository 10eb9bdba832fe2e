/*
 * Groups the fields for funding a goal; txnAmount is a String, so nothing here checks that it is
 * numeric.
 */
package com.solravia.mfbgoals.model.goals

data class FundGoal(
    val childUserId: String,
    val creditAccountNumber: String,
    val debitAccountNumber: String,
    val parentUserId: String,
    val txnAmount: String,
    val txnCurrency: String,
    val txnRemarks: String,
    val txnSchedule: String,
    val goalId: String
)
