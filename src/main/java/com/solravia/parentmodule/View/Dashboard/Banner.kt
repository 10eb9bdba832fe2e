/*
 * Immutable dashboard banner: icon resource id, label text and deeplink string.
 */
package com.solravia.parentmodule.View.Dashboard

data class Banner(
    val iconResId: Int,
    val label: String,
    val deeplink: String
)
