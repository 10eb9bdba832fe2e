/*
 * Renders one text label in a row padded above and below by caller-set amounts, so the row's
 * height is the text height plus paddingTopText and paddingBottomText: for example, 12.dp and 8.dp
 * around 20.dp-tall text give 40.dp.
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

internal class CustomButtonSimpleCustomHeightNewRowContent(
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
            // No textAlign is passed, so wrapped lines keep the default start alignment.
            Text(
                text = text,
                color = textColor,
                style = textStyle,
            )
        }
    }
}
