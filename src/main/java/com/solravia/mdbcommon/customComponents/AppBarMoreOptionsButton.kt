/*
 * Emits an optional more-options icon button for an app bar, using the image, click handler and
 * tint captured when the object is built.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

class AppBarMoreOptionsButton(
    private val isRightAction: Boolean,
    private val onRightClick: () -> Unit,
    private val rightImage: Painter,
    private val tint: Color
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // When isRightAction is false, invoke emits nothing and the actions area gets no button.
        // When it is true, the button calls onRightClick.
        if (isRightAction) {
            IconButton(
                onClick = onRightClick,
                content = {
                    Icon(
                        painter = rightImage,
                        contentDescription = "More Options",
                        tint = tint
                    )
                }
            )
        }
    }
}
