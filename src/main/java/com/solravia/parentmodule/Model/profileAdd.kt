/*
 * Customer profile record in which only mobileNo is nullable, defaulting to null when omitted.
 */
package com.solravia.parentmodule.Model

data class profileAdd(
    val customerId: String,
    val customerName: String,
    val emailId: String,
    val mobileNo: String? = null,
    val address: address
)
