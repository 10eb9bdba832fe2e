/*
 * Holds the same five address fields as ChildrenAddress, but all are required with no defaults.
 */
package com.solravia.parentmodule.Model.Child

data class ImageUploadAddress(
    val addressLine1 :  String,
    val addressLine2 :  String,
    val city :  String,
    val country :  String,
    val postalCode :  String
)
