package com.solravia.parentmodule.Model.Pcard

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the structure of the JSON response for a prepaid link card.
 */
data class PrePaidLinkCardResponse(
    @SerializedName("parentCif") val parentCif: String? = null,
    @SerializedName("cardMaskedNumber") val cardMaskedNumber: String? = null,
    @SerializedName("cardName") val cardName: String? = null,
    @SerializedName("cardHolderName") val cardHolderName: String? = null,
    @SerializedName("cardId") val cardId: String? = null,
    @SerializedName("cardExpiryDate") val cardExpiryDate: String? = null,
    @SerializedName("cardType") val cardType: String? = null,
    @SerializedName("linkedAt") val linkedAt: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("relationshipId") val relationshipId: String? = null,
    @SerializedName("childCif") val childCif: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("cardBrand") val cardBrand: String? = null,
    @SerializedName("childName") val childName: String? = null,
    @SerializedName("productName") val productName: String? = null
)
