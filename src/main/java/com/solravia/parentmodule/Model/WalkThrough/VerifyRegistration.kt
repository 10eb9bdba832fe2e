/*
 * Holds a guardian registration record as immutable values; dates and status stay plain strings.
 */
package com.solravia.parentmodule.Model.WalkThrough

/**
 * Equality and copy cover all twelve fields; only guardianUserKey is an Int.
 */
data class VerifyRegistration(
        val channelRefNo: String,
        val createdBy: String,
        val createdDate: String,
        val guardianAccountNo: String,
        val guardianAccountUuid: String,
        val guardianHostCif: String,
        val guardianNickname: String,
        val guardianUserId: String,
        val guardianUserKey: Int,
        val guardianUserUuid: String,
        val status: String,
        val statusChangeDate: String
)
