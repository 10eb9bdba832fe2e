/*
 * Gson model for the visible part of a push notification. Each property reads the JSON key named
 * in its annotation.
 */
package com.solravia.parentmodule.Model.settingsModel

import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("click_action") val clickAction: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("sound") val sound: String,
    @SerializedName("category") val category: String
)
