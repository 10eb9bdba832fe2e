/*
 * Gson maps each key of a card response onto a nullable String property, covering card details and
 * the parent and child identifiers.
 */
package com.solravia.parentmodule.Model.Pcard

import com.google.gson.annotations.SerializedName

data class CardResponseItem(

    @field:SerializedName("cvv")
    val cvv: String? = null,

    @field:SerializedName("cardName")
    val cardName: String? = null,

    @field:SerializedName("cardHolderName")
    val cardHolderName: String? = null,

    @field:SerializedName("cardType")
    val cardType: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("childCif")
    val childCif: String? = null,

    @field:SerializedName("cardExpiryDate")
    val cardExpiryDate: String? = null,

    @field:SerializedName("parentCif")
    val parentCif: String? = null,

    @field:SerializedName("cardMaskedNumber")
    val cardMaskedNumber: String? = null,

    @field:SerializedName("cardId")
    val cardId: String? = null,

    @field:SerializedName("cardBalance")
    val cardBalance: String? = null,

    @field:SerializedName("currency")
    val currency: String? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("cardBrand")
    val cardBrand: String? = null,

    @field:SerializedName("childName")
    val childName: String? = null
)
