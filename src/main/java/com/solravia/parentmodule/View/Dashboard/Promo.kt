/*
 * Data for one promo: an image bitmap, a label and a deeplink.
 */
package com.solravia.parentmodule.View.Dashboard

import androidx.compose.ui.graphics.ImageBitmap

data class Promo (
    val iconResId: ImageBitmap,
    val label: String,
    val deeplink: String
)
