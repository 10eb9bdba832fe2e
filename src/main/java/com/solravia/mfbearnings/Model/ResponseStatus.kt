/*
 * Holds a call's outcome as eight non-null fields, including success and rollback flags.
 */
package com.solravia.mfbearnings.Model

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
