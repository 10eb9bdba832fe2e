/*
 * Holds contact details plus an ImageUploadAddress; unlike ChildProfileAddress, it has no nickname
 * or edit-access fields.
 */
package com.solravia.parentmodule.Model.Child

data class ImageUploadProfile(
    val customerId: String,
    val customerName: String,
    val emailId: String,
    val mobileNo: String,
    val gender: String,
    val address: ImageUploadAddress
)
