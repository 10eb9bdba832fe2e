/*
 * Holds one task type record with its status, audit and version fields.
 */
package com.solravia.parentmodule.Model.LimitsandPending

import java.util.Date

/**
 * Every property defaults to null, so Task() builds an empty record to fill in later.
 */
data class Task(
    var taskTypeKey:Int?=null,
    var taskTypeId:String?=null,
    var taskTypeDesc:String?=null,
    var taskTypeName:String?=null,
    var taskTypeImage:String?=null,
    var taskTypeImageName:String?=null,
    var status:String?=null,
    var statusChangeDate:Date?=null,
    var createdBy:String?=null,
    var createdDate:Date?=null,
    var lastAction:String?=null,
    var version:Int?=null,
    var flag:Int?=null
)
