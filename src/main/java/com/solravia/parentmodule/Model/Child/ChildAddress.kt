/*
 * Holds a postal address as five required, non-null, immutable strings.
 */
package com.solravia.parentmodule.Model.Child

data class ChildAddress(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val country: String,
    val postalCode: String
)
