/*
 * Holds one child's user and account identifiers, relation and status; only account and
 * profileImage may be null.
 */
package com.solravia.parentmodule.Model

data class ChildList(val userId: String, val userUuid: String, val userName: String,
                     val userStatus: String, val accountNo: String,
                     val accountUuid: String, val relation: String,
                     val account: Account?, val profileImage: String?)
