/*
 * Links a task to a dependent user and a guardian user.
 */
package com.solravia.mfbearnings.Model

/**
 * taskId and taskTitle default to empty strings, while both user ids are required.
 */
data class SDOObj (

    val taskId: String = "",
    val taskTitle: String = "",
    val dependentUserId: String,
    val guardianUserId: String,
)
