/*
 * Holds one task attribute record as an immutable data class.
 */
package com.solravia.parentmodule.Model.LimitsandPending

/**
 * All fields are required and non-null, and its dates are strings rather than Date as in Task.
 */
data class TaskAttribute(
    val taskAttrKey:Int,
    val attributeId:String,
    val attributeType:String,
    val dataBlob:String,
    val status:String,
    val statusChangeDate:String,
    val createdBy:String,
    val createdDate:String,
    val lastAction:String,
    val version:Int,
    val flag:Int
)
