/*
 * Groups names, gender, birth date, identity document and login credentials, none with a default.
 */
package com.solravia.parentmodule.Model.Child

data class AddChildRequestModel(
    val firstName: String,
    val lastName: String,
    val gender: String,
    val dob: String,
    val idType: String,
    val idNumber: String,
    val username: String,
    val password: String,
)
