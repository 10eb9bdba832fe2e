/*
 * Holds one inbox read/delete request; its array compares by reference in equals.
 */
package com.solravia.parentmodule.Model.Notification

data class readDeleteParam(
    val appId: String,
    val appKey: String,
    val customerId: String,
    val deleteStatus: String,
    val inboxIdList: Array<String>,
    val readStatus: String
)
