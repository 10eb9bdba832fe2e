/*
 * Holds a nickname, three edit-access strings, customer contact fields and an Address as one
 * immutable value, and its generated equality compares all ten properties.
 */
package com.solravia.parentmodule.Model.Child

data class ChildAddressProfile(

    val nickName: String,
    val nickNameEditAccess: String,
    val themeEditAccess: String,
    val profileEditAccess: String,

    val customerId: String,
    val customerName: String,
    val emailId: String,
    val mobileNo: String,
    val gender: String,
    val address:Address
)
