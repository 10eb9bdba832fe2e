/*
 * Immutable goal-card holder with the same image id, title, currency and amount fields.
 */
package com.solravia.mfg.mdbcommon.customComponents

data class CardDTOGoals(
    val imageId: Int,
    val title: String,
    val currency: String,
    val amount: String
)
