/*
 * Defines two fixed colour palettes, Day and Night, as singleton subclasses of a sealed class, so
 * a when over ThemeColors can cover both without an else branch.
 */
package com.solravia.mdbcommon.theme

import com.solravia.mdbcommon.theme.WhiteColor1 as whiteColor1
import com.solravia.mdbcommon.theme.BlackColor1 as blackColor1
import com.solravia.mdbcommon.theme.BlueColor1 as blueColor1
import com.solravia.mdbcommon.theme.RedColor1 as redColor1
import androidx.compose.ui.graphics.Color

/**
 * Both palettes share light_bg as background and differ only in secondary, primary and text.
 */
sealed class ThemeColors(
    val background: Color,
    val secondary: Color,
    val primary: Color,
    val text: Color
) {
    /**
     * In each palette the text colour equals the secondary colour.
     */
    object Day : ThemeColors(
        background = light_bg,
        secondary = whiteColor1,
        primary = blueColor1,
        text = whiteColor1
    )

    object Night : ThemeColors(
        background = light_bg,
        secondary = blackColor1,
        primary = redColor1,
        text = blackColor1
    )
}
