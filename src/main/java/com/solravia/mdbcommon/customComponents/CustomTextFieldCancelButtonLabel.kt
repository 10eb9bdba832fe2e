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
fun RowScope.CustomTextFieldCancelButtonLabel() {
    // The dynamic key "MFB_PARENT_CANCEL" mirrors the resource name, and the bundled text is its
    // defaultString. Keep both names in step.
    val cancelLabelText = stringResource(id = R.string.MFB_PARENT_CANCEL)
    Text(
        text = dynamicStringResource(
            key = "MFB_PARENT_CANCEL",
            defaultString = cancelLabelText
        )
        , color = LocalCustomColors.current.primaryBlue, style = AppFonts.h13
    )
}
