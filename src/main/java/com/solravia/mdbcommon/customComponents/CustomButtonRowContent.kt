/*
 * Lays out a button label as one row: an optional icon, the text, then an optional icon, all
 * centered vertically. The constructor fixes every setting and the RowScope invoke operator draws
 * them, so it runs only inside a row scope, such as a Button's content lambda. One drawable id
 * serves both icon slots.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.LocalCustomColors

internal class CustomButtonRowContent(
    private val painter: Int?,
    private val isImageLeft: Boolean,
    private val imageSize: Dp,
    private val text: String,
    private val textColor: Color,
    private val textStyle: TextStyle,
    private val isImageRight: Boolean,
) {
    @Composable
    operator fun RowScope.invoke() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left icon appears only when a drawable id is given and isImageLeft is true; its
            // tint is read from LocalCustomColors during composition, so it follows the current
            // theme.
            if (painter != null && isImageLeft) {
                val colorFilter = ColorFilter.tint(
                    LocalCustomColors.current.primaryBlue
                )
                Image(
                    painter = painterResource(id = painter),
                    contentDescription = null,
                    modifier = Modifier
                        .size(imageSize),
                    colorFilter = colorFilter
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            Text(
                text = text,
                color = textColor,
                style = textStyle,
            )
            // With both flags true, the same drawable is drawn on each side of the text; a null id
            // shows the text alone.
            if (painter != null && isImageRight) {
                Spacer(modifier = Modifier.size(8.dp))
                // No colorFilter is passed here, so this icon keeps the drawable's own colors,
                // unlike the tinted left one.
                Image(
                    painter = painterResource(id = painter),
                    contentDescription = null,
                    modifier = Modifier
                        .size(imageSize),
                )
            }
        }
    }
}
