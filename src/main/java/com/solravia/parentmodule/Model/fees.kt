/*
 * Holds one fee entry: template id, code, description, currency code and an Int amount.
 */
package com.solravia.parentmodule.Model

data class fees(
    val feeTemplateUuid: String,
    val feeCode: String,
    val feeDescription: String,
    val feeCcyCode: String,
    val feeAmount: Int
    )
