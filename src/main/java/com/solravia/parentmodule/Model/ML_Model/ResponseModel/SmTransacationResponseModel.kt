/*
 * Bundles the daily and per-transaction limit details into one immutable value.
 */
package com.solravia.parentmodule.Model.ML_Model.ResponseModel

data class SmTransacationResponseModel(
    val dailyTxnlimits: DailyLimitDetails,
    val perTxnLimits: PerLimitDetails
)
