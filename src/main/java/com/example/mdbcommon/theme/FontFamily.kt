/*
 * Defines the shared font family, a bold 20sp heading style and a helper that recolors any text
 * style.
 */
package com.example.mdbcommon.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.example.mdbcommon.R

/**
 * Compose picks a face by weight, so Medium, Bold, SemiBold and Normal load outfit files while the
 * other weights load inter files.
 */
val InterFontFamily = FontFamily(
    Font(R.font.outfitmedium, FontWeight.Medium),
    Font(R.font.outfitbold, FontWeight.Bold),
    Font(R.font.outfitsemibold, FontWeight.SemiBold),
    Font(R.font.interblack, FontWeight.Black),
    Font(R.font.interextrabold, FontWeight.ExtraBold),
    Font(R.font.interextralight, FontWeight.ExtraLight),
    Font(R.font.interlight, FontWeight.Light),
    Font(R.font.outfitregular, FontWeight.Normal),
    Font(R.font.interthin, FontWeight.Thin)
)

val h1Style=TextStyle(fontSize = 20.sp, fontFamily = FontFamily(Font(R.font.outfitbold)))

/**
 * copy returns a new style and leaves the receiver unchanged, and calling with no argument gives
 * black.
 */
fun TextStyle.withColor(color: Color = Color.Black): TextStyle {
    return this.copy(color = color)
}
