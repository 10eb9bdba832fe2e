/*
 * Pairs the `notification` and `data` JSON objects of one notification payload.
 */
package com.solravia.parentmodule.Model.settingsModel

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("notification") val notification: Notification,
    @SerializedName("data") val data: NotificationData
)
