/*
 * Has the same fields and defaults as DailyLimitDetails, so it too can be built with no arguments.
 */
package com.solravia.parentmodule.Model.ML_Model.ResponseModel

data class PerLimitDetails(
    val maxLimit: Double = 0.0,
    val currentLimit: Double = 0.0,
    val remainingLimit: Double = 0.0,
    val limitCcy: String = ""
)
