/*
 * Holds one inbox notification as Gson maps it from JSON, with each property bound to the key
 * named in its SerializedName.
 */
package com.solravia.parentmodule.Model.settingsModel

/**
 * All eight properties are nullable strings that default to null, so a key missing from the JSON
 * leaves that property null; dates and statuses stay as unparsed text.
 */
data class InboxDetail(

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
