/*
 * Pairs a creator and creation date with a list of AuditTrailSDO entries.
 */
package com.solravia.parentmodule.Model.LimitsandPending

data class AuditDetailSDO(
    val createdBy: String,
    val createdDate: String,
    val auditTrailSDOs: List<AuditTrailSDO>
)
