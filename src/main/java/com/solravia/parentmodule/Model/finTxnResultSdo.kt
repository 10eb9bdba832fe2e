/*
 * Carries one transaction record as a flat set of read-only values, with no logic of its own.
 * Dates such as txnRefDate and startDate stay as raw strings and are never parsed, and amount and
 * installments are plain Int values.
 */
package com.solravia.parentmodule.Model

/**
 * Every property is non-nullable and has no default, so each caller must supply all values.
 * Equality, hashCode, toString and copy are generated from every property.
 */
data class finTxnResultSdo(val txnRefNo:String,
                           val txnRefDate:String,
                           val txnRemarks:String,
                           val customerRefNo:String,
                           val hostRefNo:String,
                           val failureErrorCode:String,
                           val failureErrorText:String,
                           val accountNo:String,
                           val accountUuid:String,
                           val accountName:String,
                           val amount:Int,
                           val purposeOfPayment: String,
                           val payeeAccountName: String,
                           val payeeAccountNo: String,
                           val purposeCode: String,
                           val reason: String,
                           val mcifUuid: String,
                           val debitAcctUuid: String,
                           val startDate: String,
                           val frequency: String,
                           val installments: Int,
                           val transferMode: String,
                           val payeeUuid: String,
                           val creditAcctUuid: String,
                           val debitCurrency: String  )
