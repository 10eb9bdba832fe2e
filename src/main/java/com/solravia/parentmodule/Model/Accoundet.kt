/*
 * Holds one account record as immutable values, keeping balances and identifiers as unparsed
 * strings.
 */
package com.solravia.parentmodule.Model

/**
 * Only accountNo, hostCifId and customerFirstName may be omitted; customerFirstName also accepts
 * null.
 */
data class Accoundet(
    val relationship: String,
    val appId: String,
    val appKey: String,
    val accountAlias: String,
    val accountUuid: String,
    val accountName: String,
    val accountNo: String = "",
    val accountStatusId: String,
    val accountTypeId: String,
    val hostCifId: String? = null,
    val flexiNumericField1: String,
    val accountBalance: String,
    val currency: String,
    val accountTypeDesc: String,
    val ledgerBalance: String,
    val customerFirstName: String ?= ""
)
