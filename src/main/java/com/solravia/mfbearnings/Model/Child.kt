/*
 * Holds one dependent's user and account details as an immutable value, and data-class equality
 * compares all twenty fields.
 */
package com.solravia.mfbearnings.Model

/**
 * Only profileImage may be null, and every other property must be supplied non-null.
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
    val userId: String,
    val userName: String,
    val firstName: String,
    val lastName: String,
    val gender: String,
    val dob: String,
    val qrCode: String,
    val code: String,
    val message: String,
    val profileImage: String?
)
