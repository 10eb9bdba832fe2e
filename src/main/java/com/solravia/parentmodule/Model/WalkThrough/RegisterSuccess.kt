/*
 * Describes a guardian registration record: user, account and host CIF identifiers, a numeric user
 * key, creation details, and a status with its change date.
 */
package com.solravia.parentmodule.Model.WalkThrough

data class RegisterSuccess(
    val channelRefNo: String,
    val createdBy: String,
    val createdDate: String,
    val guardianAccountNo: String,
    val guardianAccountUuid: String,
    val guardianHostCif: String,
    val guardianUserId: String,
    val guardianUserKey: Int,
    val guardianUserUuid: String,
    val status: String,
    val statusChangeDate: String
)
