/*
 * Holds one card's image id, title, currency and amount; amount stays text, not a number.
 */
package com.solravia.parentmodule.View.childDash

data class CardsModel (
    val imageId: Int,
    val title: String,
    val currency: String,
    val amount: String,
)
