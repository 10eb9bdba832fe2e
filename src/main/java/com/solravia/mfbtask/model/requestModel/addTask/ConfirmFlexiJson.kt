/*
 * Holds a single string key and is nested in ConfirmCreateTaskRequest as its flexiJson.
 */
package com.solravia.mfbtask.model.requestModel.addTask

data class ConfirmFlexiJson(
    val key: String
)
