/*
 * Immutable child goal details where every field is a String defaulting to empty, so callers may
 * pass any subset.
 */
package com.solravia.parentmodule.View.Dashboard

data class ChildDetailsGoals(
    val userName: String = "",
    val userId: String = "",
    val userStatus: String = "",
    val title: String = "",
    val accno: String = "",
    val currency: String = "",
    val accountUuid: String = "",
    val amount: String = "",
    val profileImage: String=""
)
