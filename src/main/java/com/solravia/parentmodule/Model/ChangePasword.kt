package com.solravia.parentmodule.Model

/**
 * Both check flags are Strings, not Booleans, and every field is required.
 */
data class ChangePasword(

    val groupID: String,

    val merchantKeyword: String,

    val userId: String,

    val oldPassword: String,

    val newPassword: String,

    val isHistoryCheckRequired: String,

    val validateOldPassword: String
)
