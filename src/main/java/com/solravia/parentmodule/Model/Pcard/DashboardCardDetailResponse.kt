/*
 * Holds card details that Gson maps from JSON, with each field bound by @SerializedName to a key
 * of the same name. Every field is a nullable String defaulting to null, so a missing key leaves
 * its field null.
 */
package com.solravia.parentmodule.Model.Pcard

import com.google.gson.annotations.SerializedName

/**
 * Balance, expiry date and CVV arrive as strings, so callers must parse them before any numeric or
 * date use.
 */
data class DashboardCardDetailResponse(
    @SerializedName("cvv") val cvv: String? = null,
    @SerializedName("cardName") val cardName: String? = null,
    @SerializedName("cardHolderName") val cardHolderName: String? = null,
    @SerializedName("cardType") val cardType: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("childCif") val childCif: String? = null,
    @SerializedName("cardExpiryDate") val cardExpiryDate: String? = null,
    @SerializedName("parentCif") val parentCif: String? = null,
    @SerializedName("cardMaskedNumber") val cardMaskedNumber: String? = null,
    @SerializedName("cardId") val cardId: String? = null,
    @SerializedName("cardBalance") val cardBalance: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("cardBrand") val cardBrand: String? = null,
    @SerializedName("childName") val childName: String? = null,
)
