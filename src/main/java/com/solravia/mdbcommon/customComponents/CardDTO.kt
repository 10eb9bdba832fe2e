/*
 * Immutable card record: integer image id plus title, currency and amount text.
 */
package com.solravia.mdbcommon.customComponents

data class CardDTO(
    val imageId : Int,
    val title : String,
    val currency: String,
    val amount: String,
)
