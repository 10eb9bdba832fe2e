/*
 * Holds one banner entry: its id, decoded image, name, type and url.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.ui.graphics.ImageBitmap

data class Physical(
    val id: String,
    val image: ImageBitmap,
    val name: String,
    val type: String,
    val url: String
)
