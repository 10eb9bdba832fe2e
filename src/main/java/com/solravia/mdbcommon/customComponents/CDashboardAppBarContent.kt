/*
 * Draws the supplied painter as a single icon that accessibility services announce as "More
 * Options".
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

class CDashboardAppBarContent(

    private val rightImage: Painter
) {
    @Composable
    operator fun invoke() {
        // Color.Unspecified applies no tint, so the painter keeps its own colors.
        Icon(
            painter = rightImage,
            contentDescription = "More Options", tint = Color.Unspecified
        )
    }
}
