/*
 * Wraps four bundled font resources, one weight each, as single-font FontFamily values for Compose
 * text.
 */
package com.solravia.mdbcommon.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.solravia.mdbcommon.R

/**
 * Each Font is registered at the default normal weight, so a fontWeight set on a style is matched
 * against that single entry.
 */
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
