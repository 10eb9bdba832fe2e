/*
 * Renders a Material 3 Text where each styling parameter is nullable and a null falls back to a
 * fixed value rather than the theme: black, 16 sp, normal weight and style, default family, start
 * alignment, 20 sp line height, clipping and unlimited lines. Soft wrapping is always on.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun CustomLabel(
    name: String = "lbl_",
    textInp: String,
    modifier: Modifier,
    fontSize: TextUnit? = 16.sp,
    fontWeight: FontWeight? = null,
    color: Color? = null,
    textAlign: TextAlign? = null,
    maxLines: Int? = Int.MAX_VALUE,
    lineHeight: TextUnit? = 20.sp,
    textDecoration: TextDecoration? = null,
    overflow: TextOverflow? = TextOverflow.Clip,
    fontFamily: FontFamily? = null,
    fontStyle: FontStyle? = null,
) {
    // Each fallback repeats its parameter default, so passing null gives the same result as
    // leaving the argument out; textDecoration alone is passed through unchanged, and a null there
    // means no decoration.
    Text(
        text = textInp,
        modifier = modifier,
        color = color ?: Color.Black,
        fontSize = fontSize ?: 16.sp,
        fontStyle = fontStyle ?: FontStyle.Normal,
        fontWeight = fontWeight ?: FontWeight.Normal,
        fontFamily = fontFamily ?: FontFamily.Default,
        textDecoration = textDecoration,
        textAlign = textAlign ?: TextAlign.Start,
        lineHeight = lineHeight ?: 20.sp,
        overflow = overflow ?: TextOverflow.Clip,
        softWrap = true,
        maxLines = maxLines ?: Int.MAX_VALUE,
    )
}
