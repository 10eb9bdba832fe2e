/*
 * Holds a customer's message header, text, priority and three parameters; every field is nullable,
 * so callers must null-check each one.
 */
package com.solravia.parentmodule.Model.Notification

data class DataPayload(
    val customerid: String?,
    val header: String?,
    val message: String?,
    val priority: String?,
    val param1: String?,
    val param2: String?,
    val param3: String?,
    val mobileAcknowledgementInfo: String?
)
