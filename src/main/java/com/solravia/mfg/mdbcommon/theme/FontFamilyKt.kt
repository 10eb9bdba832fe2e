/*
 * Defines text fonts for Compose: a weight-indexed family mixing outfit and inter font resources,
 * a fixed heading style, and a helper to recolour any style.
 */
@file:JvmName("FontFamilyKt")

package com.solravia.mfg.mdbcommon.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solravia.mfg.mdbcommon.R

/**
 * Compose picks the entry whose FontWeight matches the requested one, so Bold resolves to
 * outfitbold and Light to interlight.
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

val h1Style = TextStyle(
    fontFamily = FontFamily(Font(R.font.outfitbold)),
    fontSize = 20.sp
)

/**
 * copy leaves the receiver unchanged; calling with no argument gives black text.
 */
fun TextStyle.withColor(color: Color = Color.Black) : TextStyle {
    return this.copy(color = color)
}
