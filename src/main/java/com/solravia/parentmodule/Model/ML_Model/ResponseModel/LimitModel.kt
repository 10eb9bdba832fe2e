/*
 * Bundles per-transaction and per-day amounts with currency, reference number and date, the date
 * kept as a plain string.
 */
package com.solravia.parentmodule.Model.ML_Model.ResponseModel

data class LimitModel(
    val perTransaction: Double,
    val perDay: Double,
    val limitCcy: String,
    val refNo: String,
    val date: String)
