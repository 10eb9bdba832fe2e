/*
 * Draws a single text label inside a row whose top and bottom padding come from the caller, so the
 * row is as tall as the text plus those two values. Because invoke extends RowScope, it must be
 * called from within an existing row scope.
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

internal class CustomButtonSimpleCustomHeight1RowContent(
    private val paddingTopText: Dp,
    private val paddingBottomText: Dp,
    private val text: String,
    private val textColor: Color,
    private val textStyle: TextStyle
) {

    @Composable
    operator fun RowScope.invoke() {
        Row(
            modifier = Modifier
                .padding(top = paddingTopText, bottom = paddingBottomText),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = textColor,
                style = textStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}
