/*
 * Pairs a product code and subcode with required daily and per-transaction limit amounts.
 */
package com.solravia.parentmodule.Model.ML_Model.RequestModel

data class UpdateSmRequestModel(
    val productCode: String,
    val productSubcode: String,
    val dailyTxnLimit: Double,
    val perTxnLimit: Double
)
