/*
 * Carries a product code with required per-day and per-transaction limit amounts.
 */
package com.solravia.parentmodule.Model.ML_Model.RequestModel

data class UpdateApprovalLimitsRequest(
    val productCode: String,
    val perDayLimit: Double,
    val perTxnLimit: Double
)
