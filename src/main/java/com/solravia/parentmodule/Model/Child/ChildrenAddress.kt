/*
 * A child's address whose five fields all default to empty strings, so callers may omit any of
 * them.
 */
package com.solravia.parentmodule.Model.Child

data class ChildrenAddress(
    val addressLine1 :  String = "",
    val addressLine2 :  String = "",
    val city :  String = "",
    val country :  String = "",
    val postalCode :  String = ""
)
