/*
 * Holds one inbox message as strings: its ids, category, text, read and deletion status, and
 * created and updated dates.
 */
package com.solravia.parentmodule.Model.Notification

data class InboxDetail(
    val createdDate: String,
    val deleteStatus: String,
    val deviceUniqueId: String,
    val inboxId: String,
    val messageCategory: String,
    val notificationMessage: String,
    val readStatus: String,
    val updatedDate: String
)
