package com.solravia.parentmodule.View.pCard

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

/**
 * There is no RowScope receiver, so this fits a plain composable slot such as a text field
 * placeholder.
 */
internal object ResetCardPinLambda3 {
    // Placeholder text of the CVV field
    internal val lambda3: @Composable () -> Unit = {
        Text(
            text = dynamicStringResource(
                "ENTER",
                stringResource(R.string.ENTER)
            ),
            modifier = Modifier.semantics {
                // This id is set on the Text inside the placeholder, so tests matching it find the
                // hint text.
                contentDescription = "resetCardPin_cvv_txtFld"
            },
            color = LocalCustomColors.current.hintcolor, style = AppFonts.h18
        )
    }
}
