/*
 * One errorDetails entry of CreateTaskResponse; Gson fills obj from the JSON key object and leaves
 * absent keys null.
 */
package com.solravia.mfbtask.model.responseModel.addTask

import com.google.gson.annotations.SerializedName

data class ErrorDetail(
    @SerializedName("object") val obj: String?,
    @SerializedName("field") val field: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("codeClass") val codeClass: String?
)
