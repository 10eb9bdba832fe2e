/*
 * Balance result where only status must be supplied; accountBalance defaults to null and amount to
 * an empty string.
 */
package com.solravia.parentmodule.Model.Child

data class AvailableBalance(
    val accountBalance: String?=null,
    val status: String,
    val amount: String=""
)
