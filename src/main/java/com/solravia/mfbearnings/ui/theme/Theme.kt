package com.solravia.mfbearnings.ui.theme

import androidx.compose.runtime.Composable
import com.solravia.mdbcommon.theme.CustomTheme

/** The earnings module's screens in the kit's theme (its colours through LocalCustomColors). */
@Composable
fun MbdbfgTheme(content: @Composable () -> Unit) {
    CustomTheme(content = content)
}
