/*
 * Pairs a BaseResponse with status, error code and error description strings.
 */
package com.solravia.parentmodule.Model.Notification

data class NotificationAll(
    val baseResponse: BaseResponse,
    val errorCode: String,
    val errorDesc: String,
    val status: String
)
