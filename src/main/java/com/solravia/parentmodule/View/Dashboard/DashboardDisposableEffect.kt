/*
 * Handles cleanup when the dashboard effect is disposed. It clears the shared bottom-navigation
 * value and removes the given observer, so that observer stops receiving lifecycle events.
 */
package com.solravia.parentmodule.View.Dashboard

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.solravia.mfbearnings.Constants

class DashboardDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        Constants.navigation_bottom = ""
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
