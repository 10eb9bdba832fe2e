/*
 * Renders one Text whose styling arguments are nullable, replacing each null with a fixed fallback
 * before it reaches Text. The color falls back to primaryBlack from the theme's LocalCustomColors.
 * Any explicit argument overrides the matching field of textStyle, which defaults to AppFonts.h13.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * Passing null gives the fallback value. For example, maxLines = null becomes Int.MAX_VALUE, the
 * same as the default, and fontSize = null becomes TextUnit.Unspecified, so textStyle's own size
 * applies.
 */
@Composable
fun CustomLabel(
    textInp: String,
    modifier: Modifier,
    fontSize: TextUnit? = 16.sp,
    weight: FontWeight? = null,
    color: Color? = null,
    align: TextAlign? = null,
    maxLines: Int? = Int.MAX_VALUE,
    lineHeight: TextUnit? = 20.sp,
    decoration: TextDecoration? = null,
    overflow: TextOverflow? = TextOverflow.Clip,
    family: FontFamily? = null,
    fontStyle: FontStyle? = null,
    textStyle: TextStyle = AppFonts.h13
)  {

    // The value is read from the composition local, so it follows whichever custom colors are
    // provided above this call.
    val resultedColor = color ?: LocalCustomColors.current.primaryBlack
    val maxLine : Int = maxLines ?: Int.MAX_VALUE
    // A null lineHeight becomes 20.sp rather than Unspecified, so textStyle's line height is
    // always overridden. softWrap is always true.
    Text(
        text = textInp,
        color = resultedColor,
        modifier = modifier,
        textAlign = align?:TextAlign.Start,
        lineHeight = lineHeight ?: 20.sp,
        style = textStyle,
        fontSize = fontSize ?: TextUnit.Unspecified,
        fontWeight = weight,
        fontFamily = family,
        fontStyle = fontStyle,
        overflow = overflow ?: TextOverflow.Clip,
        softWrap = true,
        maxLines = maxLine,
        textDecoration = decoration
    )
}
