/*
 * Composition local giving custom colors, falling back to CustomColors.DEFAULT when none is
 * provided.
 */
package com.example.mdbcommon.theme

import androidx.compose.runtime.compositionLocalOf

val LocalCustomColors = compositionLocalOf { CustomColors.DEFAULT }
