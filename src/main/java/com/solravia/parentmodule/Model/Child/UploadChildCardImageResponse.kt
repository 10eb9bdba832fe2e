/*
 * Pairs a card holder's name with an ImageUploadProfile as one immutable response value.
 */
package com.solravia.parentmodule.Model.Child

data class UploadChildCardImageResponse(
    val cardHolderName: String,
    val profile: ImageUploadProfile
)
