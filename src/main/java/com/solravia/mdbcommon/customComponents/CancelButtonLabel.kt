/*
 * Renders a cancel label as a Compose Text with the shared h13 style and the theme's primaryBlue
 * color. It also sets a fixed content description through a semantics block. Callers invoke the
 * instance like a function from inside a row layout.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

class CancelButtonLabel(private val cancelButtonText: String)
{
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val fontStyle = AppFonts.h13
        val color = LocalCustomColors.current.primaryBlue
        Text(
            text = cancelButtonText,
            modifier = Modifier.semantics {
                setCancelContentDescription()
            },
            color = color,
            style = fontStyle
        )
    }

    /**
     * Sets the same fixed string on every instance, whatever cancelButtonText holds, so the
     * description stays the same when the visible label text changes.
     */
    private fun SemanticsPropertyReceiver.setCancelContentDescription() {
        contentDescription = "goals_breakCancel_btn"
    }
}
