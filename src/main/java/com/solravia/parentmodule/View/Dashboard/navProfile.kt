/*
 * Bundles an icon bitmap, a display name and an integer qr value.
 */
package com.solravia.parentmodule.View.Dashboard

import androidx.compose.ui.graphics.ImageBitmap

data class navProfile(val icon: ImageBitmap,val name: String,val qr: Int )
