/*
 * Single-resource font families for the four outfit faces, each fixed to one face with no
 * weight-based lookup.
 */
package com.solravia.mfg.mdbcommon.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.solravia.mfg.mdbcommon.R

object FontView {
    val Medium = FontFamily(Font(R.font.outfitmedium))
    val Bold = FontFamily(Font(R.font.outfitbold))
    val SemiBold = FontFamily(Font(R.font.outfitsemibold))
    val Regular = FontFamily(Font(R.font.outfitregular))
}
