/*
 * Immutable postal address: two street lines, city, country and postal code.
 */
package com.solravia.parentmodule.Model.Child

data class ResponseAddress(
	val addressLine1: String,
	val addressLine2: String,
	val city: String,
	val country: String,
	val postalCode: String
)
