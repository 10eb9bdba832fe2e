/*
 * Gson fills this from a response body using the SerializedName keys, and any key that is absent
 * stays null.
 */
package com.solravia.parentmodule.Model.Pcard

import com.google.gson.annotations.SerializedName

/**
 * Both the cards list and each of its entries are nullable, so callers need to null-check twice.
 */
data class PrePaidCardListResponse(

	@field:SerializedName("cards")
	val cards: List<PrePaidCardsItem?>? = null,

	@field:SerializedName("transDescription")
	val transDescription: String? = null,

	@field:SerializedName("statusMessage")
	val statusMessage: String? = null,

	@field:SerializedName("statusCode")
	val statusCode: String? = null
)
