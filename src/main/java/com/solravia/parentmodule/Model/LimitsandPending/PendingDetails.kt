/*
 * Carries one pending workflow record: its audit details, payload object, status and the insert,
 * update or delete flags.
 */
package com.solravia.parentmodule.Model.LimitsandPending

/**
 * No property is nullable or has a default, so every value must be supplied when it is
 * constructed.
 */
data class PendingDetails(

    val auditDetailSDO: AuditDetailSDO,

    val sdoObj: SDOObj,

    val workflowId: String,

    val action: String,

    val status: String,

    val statusCode: String,

    val recordType: String,

    val dataFqcn: String,

    val remarks: String,

    val isDelete: Boolean,

    val isInsert: Boolean,

    val isUpdate: Boolean,

    val responseStatus: Responsestat
)
