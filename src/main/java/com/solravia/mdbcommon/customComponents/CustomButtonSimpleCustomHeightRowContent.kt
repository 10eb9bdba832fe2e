/*
 * Shows a text label in a row whose vertical padding is set by the caller, so those padding values
 * decide the row's height around the text. The invoke operator extends RowScope and must be called
 * inside one, for example a Button's content.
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
import androidx.compose.ui.unit.Dp

internal class CustomButtonSimpleCustomHeightRowContent(
    private val paddingTopText: Dp,
    private val paddingBottomText: Dp,
    private val text: String,
    private val textColor: Color,
    private val textStyle: TextStyle
) {

    @Composable
    operator fun RowScope.invoke() {
        // Padding is applied to this inner Row, not to the caller's row, so it adds to any padding
        // the enclosing button already has.
        Row(
            modifier = Modifier
                .padding(top = paddingTopText, bottom = paddingBottomText),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = textColor,
                style = textStyle
            )
        }
    }
}
