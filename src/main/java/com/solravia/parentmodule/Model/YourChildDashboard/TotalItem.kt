/*
 * Carries the same title, currency and text amount as Total, without the image id.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class TotalItem(
    val title: String,
    val currency: String,
    val amount: String
)
