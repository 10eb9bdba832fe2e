/*
 * Immutable postal address of two lines, city, country and postal code.
 */
package com.solravia.parentmodule.Model.Child

data class Address(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val country: String,
    val postalCode: String
)
