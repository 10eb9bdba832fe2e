/*
 * Groups inbox entries for an app with their category and total and unread counts.
 */
package com.solravia.parentmodule.Model.Notification

data class BaseResponse(
	val appId: String,
	val appKey: String,
	val inboxDetailList: List<InboxDetail>,
	val messageCategory: String,
	val totalRecordCount: Int,
	val totalUnReadCount: Int
)
