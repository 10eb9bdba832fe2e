/*
 * Renders an app bar title from a TitleType. The Text variant applies the captured color, size,
 * weight and family. The Image variant draws the painter as a fixed-size icon and ignores those
 * text settings.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

class AppBarStyledTitle(
    private val titleType: TitleType,
    private val textColor: Color,
    private val fontSize: TextUnit,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily
) {

    @Composable
    operator fun invoke() {
        when (titleType) {
            is TitleType.Text -> {
                // A null fontWeight is passed straight through, so Text then uses its default
                // weight instead of a caller-chosen one.
                Text(
                    text = titleType.text,
                    color = textColor,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily

                )
            }

            is TitleType.Image -> {
                // Fixed at 130 dp square. Color.Unspecified applies no tint, so the painter keeps
                // its own colors and textColor has no effect here.
                Icon(
                    painter = titleType.painter,
                    contentDescription = "Title Icon",
                    modifier = Modifier.size(130.dp),
                    tint = Color.Unspecified
                )
            }

        }

    }
}
