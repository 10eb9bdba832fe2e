/*
 * Groups a customer's id, name, email, mobile number and an Address into one record.
 */
package com.solravia.otpmodule.model

data class MobileNumber(
    val address: Address, val customerId: String,
    val customerName: String, val emailId: String,
    val mobileNo: String
)
