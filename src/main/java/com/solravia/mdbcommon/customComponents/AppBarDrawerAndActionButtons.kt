/*
 * Emits app bar buttons from values captured at construction. An optional drawer-style button
 * calls onLeftClick, and a second button, emitted on every call, calls onRightClick. Both icons
 * share one tint.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

class AppBarDrawerAndActionButtons(
    private val isRightAction: Boolean,
    private val onLeftClick: () -> Unit,
    private val onRightClick: () -> Unit,
    private val leftImage: Painter?,
    private val tint: Color,
    private val rightImage: Painter
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {

        // isRightAction gates the left button, not the right one. When it is true, leftImage must
        // be non-null, because the !! assertion throws on null.
        if (isRightAction){

            IconButton(
                onClick = onLeftClick,
                content = {
                    Icon(
                        painter = leftImage!!,
                        contentDescription = "dashboard_drawer",
                        tint = tint
                    )
                }
            )
        }
        // Emitted whatever isRightAction is, and after the left button, so inside a row it appears
        // after that button.
        IconButton(
            onClick = onRightClick,
            content = {
                Icon(painter = rightImage,
                    contentDescription= "extra_action",
                    tint = tint)
            })
    }
}
