/*
 * Renders one lazy-list tile by showing img[index] in ImageCard; index must lie within img's
 * bounds or the lookup throws.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap

@Composable
fun LazyItemScope.ImageTilesItem(
    index: Int,
    img: List<ImageBitmap>,
    onClick: () -> Unit
) {
    ImageCard(img[index],onClick)
}
