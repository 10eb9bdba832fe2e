/*
 * Supplies the cancel label for the limit confirmation screen as a RowScope slot, matching the
 * content type of a Material 3 button. The text is looked up through dynamicStringResource by key,
 * with the bundled string passed alongside. It is drawn in the theme's primary blue with the h13
 * font.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R

internal object ManageLimitConfirmLambda {
    // Cancel button label
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = dynamicStringResource(
                "MFB_PARENT_CANCEL",
                stringResource(R.string.MFB_PARENT_CANCEL)
            ),
            modifier = Modifier.semantics {
                // One label serves both the domestic and international confirm screens;
                // isDomestic picks which id the semantics node carries for UI tests.
                contentDescription = if (isDomestic) {
                    "confirmDomesticTransaction_cancel_btn"
                } else {
                    "confirmInternationLimitsView_cancel_btn"
                }
            },
            color = LocalCustomColors.current.primaryBlue, style = AppFonts.h13
        )
    }
}
