/*
 * Immutable record for one report code: text fields, an integer display sequence, integer flags
 * and three flex strings.
 */
package com.solravia.mfbgoals.model.goals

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
