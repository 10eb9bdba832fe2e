/*
 * Holds max, current and remaining amounts plus currency; every field has a default, so none must
 * be passed.
 */
package com.solravia.parentmodule.Model.ML_Model.ResponseModel

data class DailyLimitDetails(
    val maxLimit: Double = 0.0,
    val currentLimit: Double = 0.0,
    val remainingLimit: Double = 0.0,
    val limitCcy: String = ""
)
