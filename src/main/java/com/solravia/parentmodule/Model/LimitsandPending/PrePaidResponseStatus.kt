/*
 * Maps a prepaid service's status block from JSON, with Gson matching each field to the key named
 * in its annotation.
 */
package com.solravia.parentmodule.Model.LimitsandPending

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing key leaves it null; callers must
 * treat a null success or rollback apart from false, and statusCode is compared as text.
 */
data class PrePaidResponseStatus(
    @SerializedName("rollback") val rollback : Boolean? = null,
    @SerializedName("success") val success : Boolean? = null,
    @SerializedName("channel") val channel : String? = null,
    @SerializedName("correlationId") val correlationId : String? = null,
    @SerializedName("lang") val lang : String? = null,
    @SerializedName("statusMessage") val statusMessage : String? = null,
    @SerializedName("statusCode") val statusCode : String? = null,
    @SerializedName("timestamp") val timestamp : String? = null
)
