/*
 * Immutable record of title, currency and amount, with the amount kept as a string.
 */
package com.solravia.mfbgoals.model.goals

data class TotalItem(
        val title: String,
        val currency: String,
        val amount: String
)
