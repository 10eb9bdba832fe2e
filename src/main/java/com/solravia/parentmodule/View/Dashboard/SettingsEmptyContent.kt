/*
 * A composable lambda that emits no UI, for filling a slot blank.
 */
package com.solravia.parentmodule.View.Dashboard

import androidx.compose.runtime.Composable

@Suppress("all")
internal object SettingsEmptyContent {
    val content: @Composable () -> Unit = {
    }
}
