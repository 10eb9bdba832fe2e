/*
 * Creator and creation date, with audit trail entries that may be null.
 */
package com.solravia.mfbearnings.Model

data class AuditDetailSDO (

	val createdBy: String,

	val createdDate: String,

	val auditTrailSDOs: List<AuditTrailSDO>? = null
)
