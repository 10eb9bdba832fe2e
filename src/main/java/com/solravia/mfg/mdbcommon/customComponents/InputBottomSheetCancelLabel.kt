/*
 * Renders a "Cancel" text label; as a RowScope extension it can only be called inside a Row's
 * content, and its color and style come from the shared theme.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

@Composable
fun RowScope.InputBottomSheetCancelLabel(){
        Text(
            text = "Cancel",
            modifier = Modifier
                .semantics {
                    // Fixed semantics string that a semantics-based lookup can match on.
                    contentDescription = "goalCreate_cancel_btn"
                },
            color = LocalCustomColors.current.primaryBlue,
            style = AppFonts.h13
        )
}
