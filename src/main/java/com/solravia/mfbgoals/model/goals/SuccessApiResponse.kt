/*
 * Immutable record of HostFieldValue entries plus host reference date, number and status strings.
 */
package com.solravia.mfbgoals.model.goals

data class SuccessApiResponse(
        val hostFieldValues: List<HostFieldValue>,
        val hostRefDate: String,
        val hostRefNo: String,
        val status: String
)
