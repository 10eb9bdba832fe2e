/*
 * Immutable holder for a card's image resource id, title, currency and amount text.
 */
package com.solravia.mfg.mdbcommon.customComponents

data class CardDTO(
    val imageId: Int,
    val title: String,
    val currency: String,
    val amount: String
)
