/*
 * Wraps Compose content in a Material 3 theme whose color scheme is either the dark palette built
 * from ThemeColors.Night or the light one built from ThemeColors.Day.
 */
package com.solravia.mdbcommon

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.solravia.mdbcommon.theme.ThemeColors

/**
 * Only primary, onPrimary, background and surface are set; every other role keeps the library
 * default for its scheme.
 */
private val DarkColorPalette = darkColorScheme(
    primary = ThemeColors.Night.primary,
    onPrimary = ThemeColors.Night.text,
    background = ThemeColors.Night.background,
    surface = ThemeColors.Night.secondary,
)

private val LightColorPalette = lightColorScheme(
    primary = ThemeColors.Day.primary,
    onPrimary = ThemeColors.Day.text,
    background = ThemeColors.Day.background,
    surface = ThemeColors.Day.secondary,
)

@Composable
fun CustomLibTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorPalette else LightColorPalette,
        content = content
    )
}
