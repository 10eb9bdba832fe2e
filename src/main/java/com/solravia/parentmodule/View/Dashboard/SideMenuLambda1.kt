package com.solravia.parentmodule.View.Dashboard

import androidx.compose.runtime.Composable

@Suppress("all")
internal object SideMenuLambda1 {
    /**
     * Emits no UI, so callers get an empty composable slot.
     */
    val lambda1: @Composable () -> Unit = {
    }
}
