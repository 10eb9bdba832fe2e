/*
 * Immutable customer profile holding contact strings and a nested Address value.
 */
package com.solravia.parentmodule.Model.Child

data class Profile(
    val customerId: String,
    val customerName: String,
    val emailId: String,
    val mobileNo: String,
    val gender: String,
    val address: Address
)
