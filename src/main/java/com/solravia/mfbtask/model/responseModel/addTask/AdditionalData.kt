/*
 * Models a response's additional data, whose nullable rollback flag is read from the JSON key
 * "rollback".
 */
package com.solravia.mfbtask.model.responseModel.addTask

import com.google.gson.annotations.SerializedName

data class AdditionalData(
    @SerializedName("rollback")
    val rollback: Boolean?
)
