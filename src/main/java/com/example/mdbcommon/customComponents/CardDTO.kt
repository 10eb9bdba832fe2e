/*
 * Carries a card's image resource id, title, currency and amount strings.
 */
package com.example.mdbcommon.customComponents

data class CardDTO(
    val imageId: Int,
    val title: String,
    val currency: String,
    val amount: String
)
