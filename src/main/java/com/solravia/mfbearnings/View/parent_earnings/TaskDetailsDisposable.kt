/*
 * Removes the given observer from the owner's lifecycle when the DisposableEffect that returns
 * this result leaves composition.
 */
package com.solravia.mfbearnings.View.parent_earnings

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class TaskDetailsDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
