/*
 * Holds a postal address as five immutable, non-null string fields.
 */
package com.solravia.parentmodule.Model

/**
 * Two instances are equal only when all five fields match.
 */
data class address (
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val country: String,
    val postalCode: String
)
