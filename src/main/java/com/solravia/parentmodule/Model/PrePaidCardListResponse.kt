/*
 * Describes a prepaid card response whose fields are bound to JSON keys through Gson's
 * SerializedName annotations.
 */
package com.solravia.parentmodule.Model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null; the type can hold both a cards list and a single
 * card.
 */
data class PrePaidCardListResponse(
	@SerializedName("cards")
	val cards: List<CardsItem>? = null,

	@SerializedName("transDescription")
	val transDescription: String? = null,

	@SerializedName("statusMessage")
	val statusMessage: String? = null,

	@SerializedName("card")
	val card: Card? = null,

	@SerializedName("statusCode")
	val statusCode: String? = null
)
