/*
 * Describes one card: an integer image id, a title, a currency and an amount kept as text.
 */
package com.solravia.mfbgoals.model.goals

data class CardsModel(
    val imageId : Int,
    val title : String,
    val currency : String,
    val amount : String,

)
