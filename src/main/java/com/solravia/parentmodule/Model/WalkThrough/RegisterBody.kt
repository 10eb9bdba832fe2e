/*
 * Pairs a guardian user id with a guardian account number, both as strings.
 */
package com.solravia.parentmodule.Model.WalkThrough

data class RegisterBody(
    val guardianUserId: String,
    val guardianAccountNo: String
)
