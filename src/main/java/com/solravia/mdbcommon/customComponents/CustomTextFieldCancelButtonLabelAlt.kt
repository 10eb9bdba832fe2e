/*
 * Shows the localized Cancel label in primary blue with the h13 style, for use inside a Row.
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
fun RowScope.CustomTextFieldCancelButtonLabelAlt() {
    // The bundled string is read first so it can be passed as defaultString, and the key below
    // must match this resource name.
    val cancelLabelText = stringResource(id = R.string.MFB_PARENT_CANCEL)
    Text(
        text = dynamicStringResource(
            key = "MFB_PARENT_CANCEL",
            defaultString = cancelLabelText
        ), style = AppFonts.h13,
        color = LocalCustomColors.current.primaryBlue

    )
}
