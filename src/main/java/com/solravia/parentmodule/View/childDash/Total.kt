package com.solravia.parentmodule.View.childDash

/**
 * Represents a summary of the total information.
 * @param imageId The id of the image.
 * @param title The title of the total section.
 * @param currency The currency in string format.
 * @param amount The total amount in string format.
 */
data class Total(
    val imageId: Int,
    val title: String,
    val currency: String,
    val amount: String
)
