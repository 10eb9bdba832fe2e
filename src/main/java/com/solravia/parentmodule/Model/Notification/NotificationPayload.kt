/*
 * Groups a NotificationData block, a DataPayload block and a mutable_content flag; each may be
 * null, so an absent JSON key leaves it null.
 */
package com.solravia.parentmodule.Model.Notification

import com.google.gson.annotations.SerializedName

data class NotificationPayload(

    @SerializedName("notification")
    val notification: NotificationData?,

    @SerializedName("data")
    val data: DataPayload?,

    @SerializedName("mutable_content")
    val mutableContent: Boolean?,
)
