/*
 * Draws a plain "Cancel" text inside a row, with no styling or click handling.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.DetailsBottomSheetCancelLabel() {
    Text("Cancel")
}
