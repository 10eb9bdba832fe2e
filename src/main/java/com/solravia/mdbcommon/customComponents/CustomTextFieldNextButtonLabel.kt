/*
 * Shows the localized Next label with the h13 style, for use inside a Row.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts

@Composable
fun RowScope.CustomTextFieldNextButtonLabel() {
    val nextLabelText = stringResource(id = R.string.NEXT)

    // No color is passed, so the text takes its color from the style or, failing that, from the
    // surrounding content color.
    Text(
        text = dynamicStringResource(
            key = "NEXT",
            defaultString = nextLabelText
        ), style = AppFonts.h13
    )
}
