/*
 * Immutable task record with text display fields, a ZonedDateTime and a click callback that takes
 * a task ID.
 */
package com.solravia.mdbcommon.customComponents

import java.time.ZonedDateTime

/**
 * Only recordName has a default, so every other field must be passed.
 */
data class CarddataListTask(
    val icon: String,
    val taskID: String,
    val taskname: String,
    val taskdesc: String,
    val uniqueACNo: String,
    val amount: String,
    val date: String,
    val recordName: String = "",
    val actionicon: Int,
    val dateTime : ZonedDateTime,
    val onClick: (TaskID:String) -> Unit
)
