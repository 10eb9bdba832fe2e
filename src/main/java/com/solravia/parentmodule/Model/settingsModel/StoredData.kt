/*
 * Gson-mapped record whose JSON keys come from the annotations, so property `inboxbIdList` is read
 * and written under key "inboxIdList". The app and customer ids default to fixed literal strings,
 * and both status flags default to "Y".
 */
package com.solravia.parentmodule.Model.settingsModel

import com.google.gson.annotations.SerializedName

data class StoredData(
    @SerializedName("appId") var appId: String? = "YOUR_APP_ID",
    @SerializedName("appKey") var appKey: String? = "YOUR_APP_KEY",
    @SerializedName("inboxIdList") var inboxbIdList: String? = null,
    @SerializedName("readStatus") var readStatus: String? = "Y",
    @SerializedName("deleteStatus") var deleteStatus: String? = "Y",
    @SerializedName("customerId") var customerId: String? = "YOUR_CUSTOMER_ID",
)
