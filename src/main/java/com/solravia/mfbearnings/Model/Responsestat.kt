/*
 * Has the same fields as ResponseStatus except channel, so neither replaces the other.
 */
package com.solravia.mfbearnings.Model

data class Responsestat(
    val rollback: Boolean,
    val statusCode: String,
    val statusMessage: String,
    val success: Boolean,
    val correlationId: String,
    val lang: String,
    val timestamp: String
)
