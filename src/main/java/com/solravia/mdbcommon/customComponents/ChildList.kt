/*
 * Plain data holder for a child's identifiers, name, status and profile image string.
 */
package com.solravia.mdbcommon.customComponents

data class ChildList(
    val id: String,
    val name: String,
    val childUUID: String,
    val status: String,
    val profileImage:String
)
