/*
 * Carries one task type's identity, description, image, status, audit details and version.
 */
package com.solravia.mfbtask.model.addTask

import java.util.Date

/**
 * Every property is mutable and defaults to null, so a Task can be built empty and filled later.
 */
data class Task(
    var taskTypeKey:Int?=null,
    var taskTypeId:String?=null,
    var taskTypeDesc:String?=null,
    var taskTypeName:String?=null,
    var taskTypeImage:String?=null,
    var taskTypeImageName:String?=null,
    var status : String?=null,
    var statusChangeDate:Date?=null,
    var createdBy:String?=null,
    var createdDate:Date?=null,
    var lastAction:String?=null,
    var version :Int?=null,
    var flag:Int?=null
)
