/*
 * Holds a smaller account record whose flexiNumericField1 is an Int.
 */
package com.solravia.parentmodule.Model

/**
 * Only currency may be omitted; it defaults to null.
 */
data class Account(
    val accountUuid: String,
    val accountName: String,
    val accountNo: String,
    val accountStatusId: String,
    val accountTypeId: String,
    val flexiNumericField1: Int,
    val accountBalance: String,
    val currency: String? = null
)
