/*
 * Carries the fields for validating a fund transfer; amount is a string, while remarks and
 * payeeUuid may be null.
 */
package com.solravia.parentmodule.Model

data class FundValidationRequest(
    val accountUuid: String,
    val accountName: String,
    val amount: String,
    val remarks: String?,
    val payeeUuid: String?,
    val debitCurrency: String,
    val txnSchedule: String
)
