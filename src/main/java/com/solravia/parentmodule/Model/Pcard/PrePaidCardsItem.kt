/*
 * Describes one entry of PrePaidCardListResponse.cards, with Gson matching each property to its
 * annotated JSON key.
 */
package com.solravia.parentmodule.Model.Pcard

import com.google.gson.annotations.SerializedName

/**
 * All eight properties are nullable Strings that default to null, so expiryDate and cardNumber may
 * be missing.
 */
data class PrePaidCardsItem(

	@field:SerializedName("expiryDate")
	val expiryDate: String? = null,

	@field:SerializedName("cardName")
	val cardName: String? = null,

	@field:SerializedName("cardHolderName")
	val cardHolderName: String? = null,

	@field:SerializedName("cardId")
	val cardId: String? = null,

	@field:SerializedName("cardType")
	val cardType: String? = null,

	@field:SerializedName("productShortCode")
	val productShortCode: String? = null,

	@field:SerializedName("cardNumber")
	val cardNumber: String? = null,

	@field:SerializedName("cardBrand")
	val cardBrand: String? = null
)
