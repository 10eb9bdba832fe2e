/*
 * Every style comes from one helper, so all share InterFontFamily and differ only in size and
 * weight; screens read them as plain values. Properties in an object initialise top to bottom,
 * which matters for the upper-case aliases at the end. Several levels hold identical settings, but
 * each is a separate instance.
 */
package com.solravia.mdbcommon.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The kit's text styles by level, all in [InterFontFamily]; the upper-case names are the same
 * styles under the names some components use.
 */
object AppFonts {
    /**
     * The Int becomes sp here, so style(13, FontWeight.SemiBold) is 13sp semibold Inter; changing
     * this helper changes every style below.
     */
    private fun style(size: Int, weight: FontWeight) =
        TextStyle(fontFamily = InterFontFamily, fontSize = size.sp, fontWeight = weight)

    val interTypography: FontFamily = InterFontFamily

    val h1 = style(24, FontWeight.Bold)
    val h4 = style(20, FontWeight.SemiBold)
    val h5 = style(20, FontWeight.Medium)
    val h6 = style(18, FontWeight.SemiBold)
    val h7 = style(18, FontWeight.Medium)
    val h8 = style(16, FontWeight.Bold)
    val h9 = style(16, FontWeight.Medium)
    val h11 = style(16, FontWeight.Normal)
    val h12 = style(15, FontWeight.SemiBold)
    val h13 = style(14, FontWeight.Normal)
    val h14 = style(14, FontWeight.Medium)
    val h16 = style(14, FontWeight.Bold)
    val h17 = style(14, FontWeight.SemiBold)
    val h18 = style(16, FontWeight.SemiBold)
    /**
     * Same size and weight as h18 but a separate TextStyle, so changing one leaves the other
     * alone.
     */
    val h18CTA = style(16, FontWeight.SemiBold)
    val h19 = style(12, FontWeight.SemiBold)
    val h20 = style(12, FontWeight.Medium)
    val h20Bold = style(12, FontWeight.Bold)
    val h21 = style(12, FontWeight.Normal)
    val h22 = style(11, FontWeight.Medium)
    val h23 = style(11, FontWeight.Normal)
    /**
     * Same settings as h14; likewise h30 matches h25 and caption2 matches h28.
     */
    val h24 = style(14, FontWeight.Medium)
    val h25 = style(13, FontWeight.Normal)
    val h26 = style(22, FontWeight.Bold)
    val h27 = style(28, FontWeight.Bold)
    val h28 = style(10, FontWeight.Normal)
    val h30 = style(13, FontWeight.Normal)
    val h31 = style(13, FontWeight.Medium)
    /**
     * The approve and decline transaction labels both render with this style.
     */
    val h33 = style(13, FontWeight.SemiBold)
    val h34 = style(26, FontWeight.SemiBold)
    val h39 = style(32, FontWeight.Bold)
    val caption2 = style(10, FontWeight.Normal)

    /**
     * Each alias points to the same object as its lower-case style. It has to be declared after
     * that style, because an earlier read would see it uninitialised.
     */
    @JvmField val H13 = h13
    @JvmField val H14 = h14
    @JvmField val H18 = h18
    @JvmField val H23 = h23
    @JvmField val H24 = h24
    @JvmField val H30 = h30
}
