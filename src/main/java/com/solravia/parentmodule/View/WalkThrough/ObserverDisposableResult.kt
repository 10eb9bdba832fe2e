/*
 * Removes the given observer from a LifecycleOwner's lifecycle when the Compose DisposableEffect
 * that returned this result is disposed.
 */
package com.solravia.parentmodule.View.WalkThrough

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposableResult(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
