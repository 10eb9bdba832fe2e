/*
 * Immutable value holder for a postal address whose five fields are all non-null strings.
 */
package com.solravia.otpmodule.model

data class Address(
    val addressLine1:String,
    val addressLine2:String,
    val city:String,
    val country:String,
    val postalCode:String
)
