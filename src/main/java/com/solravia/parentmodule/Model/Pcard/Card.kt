/*
 * Holds one card's details as an immutable value.
 */
package com.solravia.parentmodule.Model.Pcard

/**
 * Every property has a default, so a Card can be built with no arguments or only known fields.
 */
data class Card(
    val blocked: Boolean = false,
    val cardBalance: String = "",
    val cardHolderName: String = "",
    val cardId: String = "",
    val cardName: String = "",
    val cardNumber: String = "",
    val cardStatus: String = "",
    val cardType: String = "",
    val cardTypeDec: String = "",
    val currency: String = "",
    val cvv: String = "",
    val expiryMonth: String = "",
    val expiryYear: String = "",
    val accountNo: String = "",
    val primaryCard: Boolean = false
)
