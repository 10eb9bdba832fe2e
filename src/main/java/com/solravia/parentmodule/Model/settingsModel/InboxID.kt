/*
 * Carries inbox id strings under the JSON key inboxIdList, empty by default.
 */
package com.solravia.parentmodule.Model.settingsModel

data class InboxID(

    @com.google.gson.annotations.SerializedName("inboxIdList")
    var inboxIdList: ArrayList<String> = arrayListOf()

)
