/*
 * Holds a notification's text, icon, sound and category, all of which may be null; Gson maps
 * clickAction to the click_action key.
 */
package com.solravia.parentmodule.Model.Notification

import com.google.gson.annotations.SerializedName

data class NotificationData(
    val sound: String?,
    val icon: String?,
    val header: String?,
    val title: String?,
    val message: String?,
    val body: String?,
    @SerializedName("click_action")
    val clickAction: String?,
    val category: String?,
)
