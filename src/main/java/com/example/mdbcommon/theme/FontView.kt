/*
 * Exposes one-face font families, one per outfit weight file, for text that sets a family directly
 * instead of choosing a weight.
 */
package com.example.mdbcommon.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.example.mdbcommon.R

object FontView {
    val Medium = FontFamily(
        Font(R.font.outfitmedium)
    )
    val Bold = FontFamily(
        Font(R.font.outfitbold)
    )
    val SemiBold = FontFamily(
        Font(R.font.outfitsemibold)
    )
    val Regular = FontFamily(
        Font(R.font.outfitregular)
    )
}
