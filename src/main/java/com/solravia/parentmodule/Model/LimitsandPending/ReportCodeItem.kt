/*
 * Holds one report code entry; data-class equality compares all nine fields.
 */
package com.solravia.parentmodule.Model.LimitsandPending

data class ReportCodeItem(
    val code: String,
    val description: String,
    val displaySequence: Int,
    val domain: String,
    val flags: Int,
    val flexField1: String,
    val flexField2: String,
    val flexField3: String,
    val status: String
)
