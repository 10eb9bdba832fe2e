/*
 * Gson-mapped response for a prepaid top-up request, combining approval and workflow flags with
 * nested status and detail objects. Every property is nullable with a null default, so keys absent
 * from the JSON stay null rather than failing.
 */
package com.solravia.parentmodule.Model.LimitsandPending

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "Status" is capitalised, unlike the other keys, and maps to the lowercase status
 * property.
 */
data class PrepaidTopupResponse(
    @SerializedName("approvedDate")
    val approvedDate: String? = null,
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("isPayeeAuthReq")
    val isPayeeAuthReq : Boolean? = null,
    @SerializedName("isDelete")
    val isDelete : Boolean? = null,
    @SerializedName("isTemplateAuthReq")
    val isTemplateAuthReq : Boolean? = null,
    @SerializedName("sdoObj")
    val sdoObj: PrePaidSdoObj? = null,
    @SerializedName("responseStatus")
    val responseStatus: PrePaidResponseStatus? = null,
    @SerializedName("autoRelease")
    val autoRelease : Boolean? = null,
    @SerializedName("autoApprove")
    val autoApprove : Boolean? = null,
    @SerializedName("isInsert")
    val isInsert : Boolean? = null,
    @SerializedName("isUpdate")
    val isUpdate : Boolean? = null,
    @SerializedName("referencedId")
    val referencedId: String? = null
)
