/*
 * Renders a stored button title as one Text in the shared h18 font style.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.solravia.mdbcommon.theme.AppFonts

internal class ButtonTitleContent(private val buttonTitle: String) {
    /**
     * Callable only inside a Row-like scope, with this instance as receiver.
     */
    @Composable
    fun RowScope.Content() {
        Text(
            text = buttonTitle,
            style = AppFonts.h18
        )
    }
}
