/*
 * Shows the localized Enter hint at h18 in the theme's hint color, and takes no parameters.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

@Composable
fun CustomTextFieldEnterHintAlt() {
    // The bundled ENTER text is resolved here and handed to the dynamic lookup under the same key
    // name.
    val ENTER = stringResource(id = R.string.ENTER)
    // The empty Modifier adds no size, padding or semantics, so the parent alone decides layout.
    Text(
        text = dynamicStringResource(
            key = "ENTER",
            defaultString = ENTER
        ),
        style = AppFonts.h18,
        color = LocalCustomColors.current.hintcolor,
        modifier = Modifier
    )
}
