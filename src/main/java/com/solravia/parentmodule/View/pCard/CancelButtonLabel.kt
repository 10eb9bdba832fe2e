/*
 * Renders a localized cancel label as styled text, and gives it an accessibility content
 * description that depends on whether the view is for domestic or international limits. The invoke
 * extension resolves the text through dynamicStringResource, using the bundled string resource as
 * the fallback argument. It then delegates the description choice to the companion helper, which
 * receives the isDomestic flag stored at construction.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R

private class CancelButtonLabel(
    private val isDomestic: Boolean
) {

    companion object {

        /**
         * Writes straight to the receiver's contentDescription: true selects the domestic
         * identifier and false selects the international one.
         */
        fun cancelButtonSemantics(
            isDomestic: Boolean,
            semantics: SemanticsPropertyReceiver
        ) {
            semantics.contentDescription =
                if (isDomestic)
                    "domesticTransactionLimitsView_cancel_btn"
                else
                    "internationalTransactionLimitsView_cancel_btn"
        }
    }

    @Composable
    operator fun RowScope.invoke() {

        val cancelText = dynamicStringResource(
            "MFB_CHILD_CANCEL",
            stringResource(R.string.MFB_CHILD_CANCEL)
        )

        Text(
            text = cancelText,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // The receiver is passed explicitly as this because the helper is a plain
                    // function, not an extension on SemanticsPropertyReceiver.
                    cancelButtonSemantics(isDomestic, this)
                },
            color = LocalCustomColors.current.primaryBlue,
            style = AppFonts.h13
        )
    }
}
