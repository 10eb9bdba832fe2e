/*
 * Holds one transaction record as an immutable value with no logic of its own, and every property
 * is non-null, so whoever builds one must supply all of them.
 */
package com.solravia.parentmodule.Model

/**
 * Being a data class, equals, hashCode, toString and copy cover every constructor property, so two
 * records sharing txnKey but differing in version or flag are unequal, and dates stay unparsed
 * strings.
 */
data class TransactionsDto(
    val txnKey: Long,
    val txnId: String,
    val txnMethod: String,
    val txnType: String,
    val txnDate: String,
    val origTxnDate: String,
    val fromUserId: String,
    val hostRefNo: String,
    val debitAcctCcy: String,
    val debitAcctId: String,
    val payeeAcctId: String,
    val payeeAcctAlias: String,
    val payeeBankUuid: String,
    val payeeBankCode: String,
    val txnCcy: String,
    val txnAmt: Long,
    val txnRemarks: String,
    val txnXamtPriority: String,
    val txnIndXrate: Long,
    val txnIndXamount: Long,
    val isOwnAcct: Boolean,
    val hostStatusCode: String,
    val status: String,
    val statusChangeDate: String,
    val createdBy: String,
    val createdDate: String,
    val modifiedBy: String,
    val modifiedDate: String,
    val lastAction: String,
    val version: Long,
    val flag: Long
)
