/*
 * Maps a card record from JSON through Gson into ten nullable string properties, including
 * balance, expiry and status, which stay as raw text and are never parsed.
 */
package com.solravia.parentmodule.Model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a JSON key that is absent leaves its property null.
 */
data class Card(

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
