/*
 * Wraps content in a theme that publishes CustomColors through LocalCustomColors. It also turns
 * the same colors into the MaterialTheme color scheme, keeping the enclosing typography and
 * shapes.
 */
@file:JvmName("CustomThemeKt")

package com.solravia.mdbcommon.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * Readers outside any CustomTheme get CustomColors.DEFAULT instead of failing.
 */
val LocalCustomColors: ProvidableCompositionLocal<CustomColors> = compositionLocalOf {
    CustomColors.DEFAULT
}

@Composable
fun CustomTheme(
    colors: CustomColors = CustomColors.DEFAULT,
    content: @Composable () -> Unit
) {
    val colorScheme: ColorScheme = colors.toColorScheme()
    colors.primaryBlue.toString()
    CompositionLocalProvider(LocalCustomColors provides colors) {
        // Read before the inner MaterialTheme is applied, so typography and shapes come from the
        // enclosing theme or the Material defaults.
        val theme = MaterialTheme

        MaterialTheme(
            colorScheme = colorScheme,
            typography = theme.typography,
            shapes = theme.shapes,
            content = content
        )
    }
}
