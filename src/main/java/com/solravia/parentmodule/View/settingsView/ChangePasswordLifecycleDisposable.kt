package com.solravia.parentmodule.View.settingsView

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Class to handle the disposable effect when the lifecycle changes.
 *
 * @param lifecycleOwner The [LifecycleOwner] to observe.
 * @param observer The [LifecycleEventObserver] to be removed.
 */
class ChangePasswordLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult
{
    /**
     * Dispose method to remove the observer when the effect is disposed.
     */
    override fun dispose()
    {
        // This must be the same observer instance that was added. Otherwise it keeps receiving
        // lifecycle events after the effect leaves composition.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
