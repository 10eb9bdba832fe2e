/*
 * Immutable pending-task record that adds payee name, card number and child balance to the task
 * fields, each with a default.
 */
package com.solravia.mdbcommon.customComponents

import java.time.ZonedDateTime

/**
 * Data-class equality includes onClick, so otherwise identical instances with different lambdas
 * compare unequal.
 */
data class CarddataListTaskPending(
    val icon: String,
    val taskID : String,
    val taskname: String,
    val taskdesc: String,
    val uniqueACNo: String,
    val amount: String,
    val date: String,
    val recordName: String = "",
    val payeename: String = "",
    val cardNumber: String = "",
    val childBalance: String = "",
    val actionicon: Int,
    val dateTime : ZonedDateTime,
    val onClick: (TaskID:String) -> Unit

)
