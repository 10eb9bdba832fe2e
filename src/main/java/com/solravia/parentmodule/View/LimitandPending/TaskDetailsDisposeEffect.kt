/*
 * Returned from a Compose DisposableEffect, this result removes the given lifecycle observer from
 * its owner's lifecycle when the effect is disposed.
 */
package com.solravia.parentmodule.View.LimitandPending

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class TaskDetailsDisposeEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
