/*
 * Holds one report code as nine non-null, read-only fields, compared and copied by value.
 */
package com.solravia.mfbearnings.Model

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
