/*
 * Lets a Compose DisposableEffect return this object so that, when the effect is disposed, the
 * given observer is removed from the owner's lifecycle.
 */
package com.solravia.parentmodule.View.childDash

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // After removal the observer gets no more lifecycle events from this owner.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
