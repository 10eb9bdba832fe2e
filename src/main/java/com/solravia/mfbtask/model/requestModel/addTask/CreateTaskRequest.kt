/*
 * Describes a task type to create, with all fields as strings plus a nested FlexiJson; each
 * @SerializedName pins the Gson key, so renaming a property keeps the JSON name.
 */
package com.solravia.mfbtask.model.requestModel.addTask

import com.google.gson.annotations.SerializedName

data class CreateTaskRequest(
    @SerializedName("taskTypeName") val taskTypeName: String,
    @SerializedName("taskTypeDesc") val taskTypeDesc: String,
    @SerializedName("taskTypeImageName") val taskTypeImageName: String,
    @SerializedName("status") val status: String,
    @SerializedName("requestedBy") val requestedBy: String,
    @SerializedName("flexiJson") val flexiJson: FlexiJson,
    @SerializedName("isApp") val isApp: String
)
