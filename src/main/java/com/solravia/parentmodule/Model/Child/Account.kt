/*
 * Holds one account's identifiers, status, type, branch and description as an immutable value.
 */
package com.solravia.parentmodule.Model.Child

/**
 * Every property has a default, so Account() builds an instance of empty strings and zero.
 */
data class Account(
    val accountAlias: String = "",
    val accountId: String = "",
    val accountName: String = "",
    val accountNo: String = "",
    val accountStatusId: String = "",
    val accountTypeId: String = "",
    val branchId: String = "",
    val flexiDateField1: String = "",
    val flexiNumericField1: Int = 0,
    val hostCifId: String = "",
    val relationId: String = "",
    val accountTypeDesc: String = ""
)
