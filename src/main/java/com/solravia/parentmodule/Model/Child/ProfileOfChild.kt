/*
 * Profile variant whose string fields default to empty, so callers may supply only the
 * ChildrenAddress.
 */
package com.solravia.parentmodule.Model.Child

data class ProfileOfChild(
    val customerId: String = "",
    val customerName: String = "",
    val emailId: String = "",
    val mobileNo: String = "",
    val gender: String = "",
    val address: ChildrenAddress
)
