/*
 * Wraps a back button in a callable object. The constructor captures the icon, click handler and
 * tint, and each invoke call emits the button from those values.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

class AppBarBackButton(
    private val leftImage: Painter?,
    private val onLeftClick: () -> Unit,
    private val tint: Color
) {
    @Composable
    operator fun invoke() {
        // A null leftImage makes invoke emit nothing, so no back button appears in the app bar.
        if (leftImage != null) {
            IconButton(
                onClick = onLeftClick,
                content = {
                    Icon(
                        painter = leftImage,
                        contentDescription = "Back",
                        tint = tint
                    )
                }
            )
        }
    }
}
