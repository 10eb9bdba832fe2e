/*
 * Holds one inbox notification entry read by Gson, with the same eight JSON keys and nullable
 * string properties as InboxDetail.
 */
package com.solravia.parentmodule.Model.settingsModel

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor, and keys
 * absent from the JSON simply stay null.
 */
data class InboxDetailList(

    @com.google.gson.annotations.SerializedName("deleteStatus")
    var deleteStatus: String? = null,
    @com.google.gson.annotations.SerializedName("readStatus")
    var readStatus: String? = null,
    @com.google.gson.annotations.SerializedName("notificationMessage")
    var notificationMessage: String? = null,
    @com.google.gson.annotations.SerializedName("messageCategory")
    var messageCategory: String? = null,
    @com.google.gson.annotations.SerializedName("createdDate")
    var createdDate: String? = null,
    @com.google.gson.annotations.SerializedName("updatedDate")
    var updatedDate: String? = null,
    @com.google.gson.annotations.SerializedName("inboxId")
    var inboxId: String? = null,
    @com.google.gson.annotations.SerializedName("deviceUniqueId")
    var deviceUniqueId: String? = null

)
