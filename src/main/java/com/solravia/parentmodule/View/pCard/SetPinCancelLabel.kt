/*
 * Supplies the cancel label for the PIN creation step of the reset flow as a RowScope slot for a
 * button's content. It shares its text key, colour and font with the reset-card-PIN cancel label
 * and differs only in its semantics id.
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

internal object SetPinCancelLabel {
    // Cancel button label
    internal val content: @Composable RowScope.() -> Unit = {
        Text(
            text = dynamicStringResource(
                "MFB_CHILD_CANCEL",
                stringResource(R.string.MFB_CHILD_CANCEL)
            ),
            modifier = Modifier.semantics {
                // This id extends the reset-card-PIN label's id with a pinCreation segment. That
                // lets a test tell the two identical-looking cancel buttons apart.
                contentDescription = "resetCardPin_pinCreation_cancel_btn"
            },
            color = LocalCustomColors.current.primaryBlue, style = AppFonts.h13
        )
    }
}
