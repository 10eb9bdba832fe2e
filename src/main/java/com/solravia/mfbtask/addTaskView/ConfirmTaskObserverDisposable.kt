/*
 * Removes a lifecycle observer from its owner when Compose disposes the effect that returned this
 * object; implementing DisposableEffectResult directly lets it stand as that result.
 */
package com.solravia.mfbtask.addTaskView

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ConfirmTaskObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
