/*
 * Exposes custom colours through composition; readers without a provider above them get
 * CustomColors.DEFAULT.
 */
@file:JvmName("CustomThemeKt")

package com.solravia.mfg.mdbcommon.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalCustomColors: ProvidableCompositionLocal<CustomColors> = compositionLocalOf { CustomColors.DEFAULT }
