/*
 * Describes one card-management option, tied by integer ids to a merchant and a report, with an
 * integer display sequence.
 */
package com.solravia.parentmodule.Model.Pcard

data class ManageCardOption(
    val displaySeq: Int,
    val flexField1: String,
    val merchantId: Int,
    val reportCode: String,
    val reportDescript: String,
    val reportId: Int
)
