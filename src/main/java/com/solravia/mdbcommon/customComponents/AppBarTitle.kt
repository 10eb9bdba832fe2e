/*
 * Renders an app bar title from a TitleType using the app theme. Text is centered in the h4 style
 * with the theme's primaryBlack color, while an image is drawn as an icon in the captured tint.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

class AppBarTitle(
    private val titleType: TitleType,
    private val tint: Color
) {
    @Composable
    operator fun invoke() {
        when (titleType) {
            is TitleType.Text -> {
                // The tint field does not affect text. The color comes from LocalCustomColors at
                // this point in the composition.
                Text(
                    text = titleType.text,
                    color = LocalCustomColors.current.primaryBlack,
                    textAlign = TextAlign.Center,
                    style = AppFonts.h4
                )
            }
            is TitleType.Image -> {
                // Drawn at Icon's default size, unlike AppBarStyledTitle, which forces 130 dp.
                Icon(
                    painter = titleType.painter,
                    contentDescription = "Title Icon",
                    tint = tint
                )
            }
        }
    }

}
