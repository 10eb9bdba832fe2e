/*
 * Immutable status block of a response, with data-class equality, copy and toString.
 */
package com.solravia.parentmodule.Model.LimitsandPending

data class Responsestat(
    val rollback: Boolean,
    val statusCode: String,
    val statusMessage: String,
    val success: Boolean,
    val correlationId: String,
    val lang: String,
    val timestamp: String
)
