package com.solravia.mfbtask.addTaskView

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import com.solravia.mdbcommon.theme.LocalCustomColors

/** "Select" hint text in the hint color and the given font family. */
@Composable
internal fun SelectHintText(fontFamily: FontFamily) {
    // The color comes from LocalCustomColors, so it follows the current theme provider.
    Text(
        text = "Select",
        color = LocalCustomColors.current.hintcolor,
        fontFamily = fontFamily,
    )
}
