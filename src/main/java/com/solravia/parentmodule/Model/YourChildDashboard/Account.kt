/*
 * Holds one account's fields as text plus flexiNumericField1; accountTypeId and currency alone may
 * be omitted, defaulting to null.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class Account(
    val accountBalance: String,
    val accountName: String,
    val accountNo: String,
    val accountStatusId: String,
    val accountTypeId: String? = null,
    val accountUuid: String,
    val currency: String? = null,
    val flexiNumericField1: Int
)
