/*
 * Holds one dependent user's account and profile values as immutable data; profileImage is the
 * only field that may be null.
 */
package com.solravia.parentmodule.Model.LimitsandPending

/**
 * Equality, hashCode and copy cover all twenty properties.
 */
data class Child(
    val dependentUserKey: Int,
    val dependentUserUuid: String,
    val dependentUserId: String,
    val dependentHostCif: String,
    val dependentAccountUuid: String,
    val dependentAccountNo: String,
    val dependentEncPassword: String,
    val idType: String,
    val userUuid: String,
    val userStatus: String,
    val profileImage: String?,
    val userId: String,
    val userName: String,
    val firstName: String,
    val lastName: String,
    val gender: String,
    val dob: String,
    val qrCode: String,
    val code: String,
    val message: String
)
