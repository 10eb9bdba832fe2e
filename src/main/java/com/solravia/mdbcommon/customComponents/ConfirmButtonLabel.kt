/*
 * Renders a confirm label as plain Compose Text with the shared h13 style and the theme's
 * ctextcolor. Unlike the cancel label, it sets no content description.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

class ConfirmButtonLabel(private val confirmButtonText: String)
{
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val fontStyle = AppFonts.h13
        // The color is read from the composition local, so it follows whichever custom colors are
        // provided above this call.
        val color = LocalCustomColors.current.ctextcolor
        Text(
            text = confirmButtonText,
            color = color,
            style = fontStyle
        )
    }
}
