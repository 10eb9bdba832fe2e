/*
 * Gson model for a notification's data block, in which `language` is the only field allowed to be
 * null.
 */
package com.solravia.parentmodule.Model.settingsModel

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("header") val header: String,
    @SerializedName("message") val message: String,
    @SerializedName("category") val category: String,
    @SerializedName("language") val language: String?
)
