/*
 * Holds the result of adding a child as one immutable data class, pairing the dependent's account
 * and identity details with a status code and message.
 */
package com.solravia.parentmodule.Model.Child

/**
 * Every property is a non-null val; only dependentUserKey is an Int, while the date of birth,
 * gender and codes stay plain strings.
 */
data class SuccessAddChildModel(
    val dependentUserKey: Int,
    val dependentUserUuid: String,
    val dependentUserId: String,
    val dependentHostCif: String,
    val dependentAccountUuid: String,
    val dependentAccountNo: String,
    val dependentEncPassword: String,
    val idType: String,
    val idNumber: String,
    val userName: String,
    val firstName: String,
    val lastName: String,
    val gender : String,
    val dob: String,
    val qrCode : String,
    val code: String ,
    val message :String
)
