/*
 * Keeps a fixed set of scaled-pixel text sizes as shared constants, so callers pick a named size
 * instead of writing sp values inline.
 */
package com.solravia.mdbcommon.theme

import androidx.compose.ui.unit.sp

/**
 * The steps are uneven and some sizes, such as 6, 17 and 19, are absent.
 */
object FontSize {
    val size5 = 5.sp
    val size7 = 7.sp
    val size8 = 8.sp
    val size9 = 9.sp
    val size10 = 10.sp
    val size11 = 11.sp
    val size12 = 12.sp
    val size13 = 13.sp
    val size14 = 14.sp
    val size15 = 15.sp
    val size16 = 16.sp
    val size18 = 18.sp
    val size20 = 20.sp
    val size22 = 22.sp
    val size24 = 24.sp
    val size26 = 26.sp
    val size30 = 30.sp
    val size32 = 32.sp
}
