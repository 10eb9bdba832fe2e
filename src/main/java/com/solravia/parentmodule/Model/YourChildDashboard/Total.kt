/*
 * Pairs an image id with a title, currency and an amount kept as text.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class Total(
    val imageId: Int,
    val title: String,
    val currency: String,
    val amount: String
)
