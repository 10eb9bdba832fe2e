/*
 * Draws the supplied painter as an icon that accessibility services announce as "Back", tinted
 * with a color passed in packed Long form.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

class SettingsAppBarContent(
    private val leftImage: Painter,
    private val tint:Long) {
    /**
     * Unlike CDashboardAppBarContent, this icon is tinted, so the tint color replaces the
     * painter's own colors.
     */
    @Composable
    operator fun invoke() {
        // tint holds the packed Color value
        Icon(
            painter = leftImage,
            contentDescription = "Back",
            tint = Color(tint.toULong())
        )
    }
}
