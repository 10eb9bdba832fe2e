/*
 * Immutable record of one card's details, with every field required and non-null; expiry is split
 * into month and year strings, and data-class equality compares all fourteen properties.
 */
package com.solravia.parentmodule.Model.Child

data class Card(
    val cardId: String,
    val cardNumber: String,
    val cardName: String,
    val cardHolderName: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cardStatus: String,
    val currency: String,
    val cardBalance: String,
    val cvv: String,
    val cardType: String,
    val cardTypeDec: String,
    val blocked: Boolean,
    val primaryCard: Boolean


)
