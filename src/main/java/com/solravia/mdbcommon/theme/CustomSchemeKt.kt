/*
 * Maps the app's CustomColors onto a Material 3 ColorScheme by filling every constructor slot from
 * a CustomColors property. Material components themed with the result then draw in app colors. The
 * mapping is fixed, with no light or dark variants.
 */
@file:JvmName("CustomSchemeKt")

package com.solravia.mdbcommon.theme

import androidx.compose.material3.ColorScheme

/**
 * Each call builds a new ColorScheme. Several roles share one color, and some share it with their
 * "on" pair, such as primaryContainer and onPrimaryContainer. screenBackground alone fills eight
 * roles: background, surfaceVariant, surfaceTint, surfaceDim and the four High, Highest, Low and
 * Lowest surface containers.
 */
fun CustomColors.toColorScheme(): ColorScheme = ColorScheme(
    primary = primaryBlue,
    onPrimary = primaryBlack,
    primaryContainer = dashboardTileBackground,
    onPrimaryContainer = dashboardTileBackground,
    inversePrimary = primaryBlack,
    secondary = primaryBlack,
    onSecondary = secondaryBlack,
    secondaryContainer = loginBackground1,
    onSecondaryContainer = loginBackground2,
    tertiary = primaryDarkBlue,
    onTertiary = primaryDarkBlue,
    tertiaryContainer = disabledTimer,
    onTertiaryContainer = disabledTimer,
    background = screenBackground,
    onBackground = primaryBlack,
    surface = dashboardBackground,
    onSurface = primaryBlack,
    surfaceVariant = screenBackground,
    onSurfaceVariant = secondaryBlack,
    surfaceTint = screenBackground,
    inverseSurface = disabledGray,
    inverseOnSurface = disabledGray,
    error = errorRed,
    onError = primaryBlack,
    errorContainer = errorRed,
    onErrorContainer = primaryBlack,
    outline = dashboardTileBorder,
    outlineVariant = disabledGray,
    scrim = successGreen,
    surfaceBright = callBackground,
    surfaceDim = screenBackground,
    surfaceContainer = disabledGray,
    surfaceContainerHigh = screenBackground,
    surfaceContainerHighest = screenBackground,
    surfaceContainerLow = screenBackground,
    surfaceContainerLowest = screenBackground
)
