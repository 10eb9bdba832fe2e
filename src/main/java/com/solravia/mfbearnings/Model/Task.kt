/*
 * Holds a task type record: description, image, status and audit fields.
 */
package com.solravia.mfbearnings.Model

import java.util.Date

/**
 * Every property is a nullable var defaulting to null, so Task() builds an empty instance that can
 * be filled in later.
 */
data class Task(
    var taskTypeKey: Int? = null,
    var taskTypeId: String? = null,
    var taskTypeDesc: String? = null,
    var taskTypeName:String?=null,
    var taskTypeImage: String? = null,
    var taskTypeImageName: String? = null,
    var status: String? = null,
    var statusChangeDate: Date? = null,
    var createdBy: String? = null,
    var createdDate: Date? = null,
    var lastAction: String? = null,
    var version: Int? = null,
    var flag: Int? = null
)
