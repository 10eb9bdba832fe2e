/*
 * Immutable status record with correlation, language, code, message and timestamp strings, plus
 * success and rollback flags.
 */
package com.solravia.mfbgoals.model.goals

data class ResponseStatus(
        val correlationId: String,
        val lang: String,
        val rollback: Boolean,
        val statusCode: String,
        val statusMessage: String,
        val success: Boolean,
        val timestamp: String
)
