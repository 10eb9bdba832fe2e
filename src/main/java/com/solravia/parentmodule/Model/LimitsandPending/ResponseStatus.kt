/*
 * Describes a service call's outcome with its tracing context; every field is non-nullable.
 */
package com.solravia.parentmodule.Model.LimitsandPending

data class ResponseStatus(
    val rollback: Boolean,
    val statusCode: String,
    val statusMessage: String,
    val success: Boolean,
    val channel: String,
    val correlationId: String,
    val lang: String,
    val timestamp: String
)
