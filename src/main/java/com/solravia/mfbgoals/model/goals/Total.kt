/*
 * Immutable record pairing an integer image id with title, currency and amount strings.
 */
package com.solravia.mfbgoals.model.goals

data class Total(
        val imageId: Int,
        val title: String,
        val currency: String,
        val amount: String
)
