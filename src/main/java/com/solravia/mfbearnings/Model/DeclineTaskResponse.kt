/*
 * An immutable value grouping a reference id, a date, status text, seven Boolean flags and a
 * nested ResponseStatus.
 */
package com.solravia.mfbearnings.Model

data class DeclineTaskResponse(
    val referencedId: String,
    val approvedDate: String,
    val status: String,
    val autoRelease: Boolean,
    val autoApprove: Boolean,

    val isPayeeAuthReq: Boolean,

    val isTemplateAuthReq: Boolean,

    val isDelete: Boolean,

    val isInsert: Boolean,

    val isUpdate: Boolean,
    val responseStatus: ResponseStatus
)
