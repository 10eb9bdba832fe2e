/*
 * Immutable value pairing a card holder name with a ResponseProfile.
 */
package com.solravia.parentmodule.Model.Child

data class AddressResponseModel(val cardHolderName: String, val profile: ResponseProfile)
