/*
 * Renders the stored label string as one Text in the shared h18 font style, like
 * ButtonTitleContent.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.solravia.mdbcommon.theme.AppFonts

internal class SeeTransactionLabelContent(private val seeTransactionLabel: String) {
    /**
     * Needs both a RowScope and this instance in scope, for example with(content) { Content() }
     * inside a Row.
     */
    @Composable
    fun RowScope.Content() {
        Text(
            text = seeTransactionLabel,
            style = AppFonts.h18
        )
    }
}
