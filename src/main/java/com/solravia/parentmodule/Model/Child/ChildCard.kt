/*
 * Holds one child card's details as an immutable value, grouping card data, a nested Profile,
 * blocking flags, and a code and message.
 */
package com.solravia.parentmodule.Model.Child

/**
 * Every property is non-null, and the cards field nests further ChildCard values, so the generated
 * equals and copy also cover that list.
 */
data class ChildCard(
    val cardId : String,
    val cardNumber : String,
    val cardName : String,
    val cardHolderName : String,
    val cardImageName : String,
    val expiryMonth : String,
    val expiryYear : String,
    val profile : Profile,
    val cardStatus : String,
    val currency : String,
    val cardNo : String,
    val cardBalance : String,
    val expDate : String,
    val type : String,
    val cvv : String,
    val dob : String,
    val cardType : String,
    val cardTypeDec : String,
    val pinBlock : String,

    val blocked: Boolean,
    val blockType : String,
    val blockReason : String,
    val otherReason : String,
    val primaryCard : Boolean,

    val code: String,
    val message: String,
    val cards: ArrayList<ChildCard>
)
