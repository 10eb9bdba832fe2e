/*
 * Models a response decoded with Gson that holds app identifiers, record and unread counts, a
 * message category, and inbox data as both a list and a single detail.
 */
package com.solravia.parentmodule.Model.settingsModel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; Gson can use it, which
 * keeps the defaults for keys that are absent from the JSON.
 */
data class BaseResponse(
    @SerializedName("appId")
    var appId: String? = null,

    @SerializedName("appKey")
    var appKey: String? = null,

    @SerializedName("totalRecordCount")
    var totalRecordCount: Int? = null,

    @SerializedName("inboxDetailList")
    var inboxDetailList: ArrayList<InboxDetailList> = arrayListOf(),

    @SerializedName("inboxDetail")
    var inboxDetail: InboxDetail? = InboxDetail(),

    @SerializedName("messageCategory")
    var messageCategory: String? = null,

    @SerializedName("totalUnReadCount")
    var totalUnReadCount: Int? = null
)
