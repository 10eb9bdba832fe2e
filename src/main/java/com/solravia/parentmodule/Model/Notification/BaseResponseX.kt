/*
 * Holds an app's identifiers with its read and delete statuses as strings.
 */
package com.solravia.parentmodule.Model.Notification

data class BaseResponseX(
    val appId: String,
    val appKey: String,
    val deleteStatus: String,
    val readStatus: String
)
