/*
 * Holds one pending workflow record as immutable values, with equality and copying generated by
 * the data class from every constructor field.
 */
package com.solravia.mfbearnings.Model

/**
 * The delete, insert and update flags are separate values, and nothing here checks them against
 * each other.
 */
data class PendingDetails(val auditDetailSDO: AuditDetailSDO, val sdoObj: SDOObj, val workflowId: String,
                          val action: String, val status: String, val statusCode: String,
                          val recordType: String, val dataFqcn: String,
                          val remarks: String, val isDelete: Boolean, val isInsert: Boolean, val isUpdate: Boolean,
                          val responseStatus: Responsestat)
