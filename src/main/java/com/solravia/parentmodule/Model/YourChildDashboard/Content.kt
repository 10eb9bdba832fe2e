/*
 * Holds amount and balance as doubles beside crDrInd, currency code, description and two date
 * strings.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class Content(
    val amount: Double,
    val balance: Double,
    val crDrInd: String,
    val currencyIsoCode: String,
    val description: String,
    val postDate: String,
    val txnDate: String
)
