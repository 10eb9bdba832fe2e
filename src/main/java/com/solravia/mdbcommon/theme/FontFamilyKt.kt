/*
 * Sets up the app's font family and a heading style from bundled font resources, plus a helper
 * that recolors any TextStyle. InterFontFamily maps weights to font files, so Compose picks the
 * file whose weight matches a text's fontWeight.
 */
@file:JvmName("FontFamilyKt")

package com.solravia.mdbcommon.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.R

/**
 * Medium, Bold, SemiBold and Normal use outfit files, and the other five weights use inter files.
 * No italic files are registered.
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

/**
 * Uses its own one-font family, so text in this style draws from the outfitbold file whatever
 * fontWeight it sets.
 */
val h1Style: TextStyle = TextStyle(
    fontSize = 20.sp,
    fontFamily = FontFamily(Font(R.font.outfitbold))
)

/**
 * copy keeps every other attribute. With no argument the color becomes black, so
 * h1Style.withColor() gives 20sp outfitbold text in black.
 */
fun TextStyle.withColor(color: Color = Color.Black) = copy(color = color)
