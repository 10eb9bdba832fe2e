/*
 * Maps a card entry from JSON through Gson; its ten keys and nullable string types match Card's
 * exactly, so the same payload fits either class.
 */
package com.solravia.parentmodule.Model

import com.google.gson.annotations.SerializedName

data class CardsItem(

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

	@field:SerializedName("cardBalance")
	val cardBalance: String? = null,

	@field:SerializedName("currency")
	val currency: String? = null,

	@field:SerializedName("cardNumber")
	val cardNumber: String? = null,

	@field:SerializedName("cardStatus")
	val cardStatus: String? = null,

	@field:SerializedName("cardSequenceNumber")
	val cardSequenceNumber: String? = null
)
