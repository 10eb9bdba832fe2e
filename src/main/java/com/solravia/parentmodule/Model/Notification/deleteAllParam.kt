/*
 * Bundles the app id and key, customer id, a list of inbox ids, a delete status and a boolean read
 * status.
 */
package com.solravia.parentmodule.Model.Notification

import java.util.ArrayList

data class deleteAllParam(
    val appId: String,
    val appKey: String,
    val customerId: String,
    val deleteStatus: String,
    val inboxIdList: ArrayList<String>,
    val readStatus: Boolean
)
