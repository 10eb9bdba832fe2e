/*
 * Builds the Material 3 Typography for the app, setting three roles to one font family with fixed
 * colours; every other role keeps the Material defaults.
 */
package com.solravia.mdbcommon.theme

import com.solravia.mdbcommon.theme.InterFontFamily as interFontFamily
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Sizes step down 22, 16, 14 sp with Bold, Medium and SemiBold weights; because each style carries
 * its own colour, Material Text uses that colour over the local content colour unless a caller
 * passes one.
 */
val AppTypography = Typography(
    titleLarge = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = interFontFamily,
        color = Color.Black
    ),
    bodyLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
        color = Color.DarkGray
    ),
    labelLarge = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFontFamily,
        color = Color.Gray
    )
)
