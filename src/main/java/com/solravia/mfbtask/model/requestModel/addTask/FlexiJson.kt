/*
 * Holds a single string key, serialized as "key", and is nested in CreateTaskRequest.
 */
package com.solravia.mfbtask.model.requestModel.addTask

import com.google.gson.annotations.SerializedName

data class FlexiJson(
    @SerializedName("key") val key: String
)
