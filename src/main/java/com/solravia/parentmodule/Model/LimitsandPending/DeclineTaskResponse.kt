/*
 * Holds a task reply's reference id, date, status text, seven boolean flags and a nested
 * ResponseStatus.
 */
package com.solravia.parentmodule.Model.LimitsandPending

/**
 * Every field is non-null.
 */
data class DeclineTaskResponse(
    val referencedId: String,
    val approvedDate: String,
    val Status: String,
    val autoRelease: Boolean,
    val autoApprove: Boolean,
    val isPayeeAuthReq: Boolean,
    val isTemplateAuthReq: Boolean,
    val isDelete: Boolean,
    val isInsert: Boolean,
    val isUpdate: Boolean,
    val responseStatus: ResponseStatus
)
