/*
 * Pairs a BaseResponseX with status, error code and error description strings.
 */
package com.solravia.parentmodule.Model.Notification

data class ReadStatusSuccess(
    val baseResponse: BaseResponseX,
    val errorCode: String,
    val errorDesc: String,
    val status: String
)
