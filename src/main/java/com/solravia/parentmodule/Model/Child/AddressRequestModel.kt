/*
 * Pairs a required ProfileOfChild with card holder and image names, which default empty.
 */
package com.solravia.parentmodule.Model.Child

data class AddressRequestModel(
    val cardHolderName: String = "",
    val cardImageName: String = "",
    val profile: ProfileOfChild
)
