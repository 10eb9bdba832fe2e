/*
 * Pairs a user's ids, name, status and relation with a nested Account, alongside separate
 * accountNo and accountUuid fields.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class DependentsItem(
    val account: Account,
    val accountNo: String,
    val accountUuid: String,
    val relation: String,
    val userId: String,
    val userName: String,
    val userStatus: String,
    val userUuid: String
)
