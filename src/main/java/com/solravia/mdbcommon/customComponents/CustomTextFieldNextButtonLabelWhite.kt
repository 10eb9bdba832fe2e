/*
 * Shows the localized Next label at h13 in the theme's whiteBg color, for use inside a Row.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

@Composable
fun RowScope.CustomTextFieldNextButtonLabelWhite() {
    // The bundled NEXT text becomes the defaultString for the matching "NEXT" key.
    val nextLabelText = stringResource(id = R.string.NEXT)

    // The explicit color argument takes precedence over any color set in AppFonts.h13.
    Text(
        text = dynamicStringResource(
            key = "NEXT",
            defaultString = nextLabelText
        ), style = AppFonts.h13,
        color = LocalCustomColors.current.whiteBg
    )
}
