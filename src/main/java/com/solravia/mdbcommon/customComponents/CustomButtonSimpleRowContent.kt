/*
 * Draws a plain button label: one text in a row with fixed 10.dp padding above and below, using
 * the app's h13 font and the caller's color. Only the text and its color are configurable.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.AppFonts

internal class CustomButtonSimpleRowContent(
    private val text: String,
    private val textColor: Color
) {

    @Composable
    operator fun RowScope.invoke() {
        // The fixed 10.dp on each side adds 20.dp to the text height within the row.
        Row(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = textColor,
                style = AppFonts.h13
            )
        }
    }
}
