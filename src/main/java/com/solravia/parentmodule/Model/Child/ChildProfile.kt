/*
 * Holds a child's customer identity, contact details, gender and a nested ChildAddress as one
 * immutable value.
 */
package com.solravia.parentmodule.Model.Child

data class ChildProfile(
    val customerId: String,
    val customerName: String,
    val emailId: String,
    val mobileNo: String,
    val gender: String,
    val address: ChildAddress
)
