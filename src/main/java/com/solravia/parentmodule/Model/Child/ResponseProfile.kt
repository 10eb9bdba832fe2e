/*
 * Immutable customer profile with contact details, gender and a nested ResponseAddress.
 */
package com.solravia.parentmodule.Model.Child

data class ResponseProfile (
	val customerId: String,
	val customerName: String,
	val emailId: String,
	val mobileNo: String,
	val gender: String,
	val address: ResponseAddress
)
