/*
 * Holds a child's profile: a nickname, three edit-access flags kept as strings, contact details
 * and a nested Address value.
 */
package com.solravia.parentmodule.Model.Child

data class ChildProfileAddress (
    val nickName : String,
    val nickNameEditAccess : String,
    val themeEditAccess : String,
    val profileEditAccess : String,
    val customerId: String,
    val customerName: String,
    val emailId: String,
    val mobileNo: String,
    val gender: String,
    val address: Address
)
