/*
 * Current per-transaction and per-day amounts are doubles, but their maxima are integers; currency
 * and limit id are required too.
 */
package com.solravia.parentmodule.Model.ML_Model.ResponseModel

data class GetApprovalLimitsResponse(
    val perTransaction: Double,
    val perDay: Double,
    val limitCcy: String,
    val perTxnMaxLimit: Int,
    val perDayMaxLimit: Int,
    val limitId:String
)
