/*
 * Lays out popup button content centered horizontally: an optional image sized to imageSize, an 8
 * dp gap, then the text. A null imageRes removes both the image and the gap, leaving only the
 * text. Like the outline button content, invoke needs a RowScope receiver.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class PopUpCustomButtonContent(
    private val imageRes: Int?,
    private val imageSize: Dp,
    private val text: String,
    private val textStyle: TextStyle,
) {
    @Composable
    operator fun RowScope.invoke() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacer sits inside let, so text with no image gets no leading 8 dp gap.
            imageRes?.let {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = null,
                    modifier = Modifier.size(imageSize)
                )

                Spacer(modifier = Modifier.width(8.dp))
            }
            // No color argument is passed, so the color comes from textStyle or the ambient
            // default.
            Text(text = text, style = textStyle)
        }
    }
}
