/*
 * Describes a JSON response for an image upload, which Gson maps onto one data class through the
 * SerializedName keys. The class combines a status envelope (status, statusCode, message, path)
 * with task-type details, audit fields and error details. Every property is nullable, so any key
 * missing from the JSON reads as null and callers must check before use.
 */
package com.solravia.mfbtask.model.responseModel.addTask

import com.google.gson.annotations.SerializedName

/**
 * Kotlin code that builds this directly must pass the first six arguments, while the rest default
 * to null. additionalData nests an AdditionalData object from this same package.
 */
data class UploadImageResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("path") val path: String?,
    @SerializedName("contextPath") val contextPath: String?,

    @SerializedName("taskTypeKey") val taskTypeKey: Int? = null,
    @SerializedName("taskTypeId") val taskTypeId: String? = null,

    @SerializedName("taskTypeDesc") val taskTypeDesc: String? = null,
    @SerializedName("taskTypeName") val taskTypeName: String? = null,
    @SerializedName("taskTypeImage") val taskTypeImage: String? = null,
    @SerializedName("taskTypeImageName") val taskTypeImageName: String? = null,

    @SerializedName("flexiJson") val flexiJson: Map<String, String>? = null,

    @SerializedName("statusChangeDate") val statusChangeDate: String? = null,

    @SerializedName("createdBy") val createdBy: String? = null,
    @SerializedName("createdDate") val createdDate: String? = null,

    @SerializedName("lastAction") val lastAction: String? = null,

    @SerializedName("modifiedBy") val modifiedBy: String? = null,
    @SerializedName("modifiedDate") val modifiedDate: String? = null,

    @SerializedName("version") val version: Int? = null,
    @SerializedName("flag") val flag: Int? = null,

    @SerializedName("errorDetails") val errorDetails: List<String>? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("codeClass") val codeClass: String? = null,

    @SerializedName("additionalData") val additionalData: AdditionalData? = null,
)
