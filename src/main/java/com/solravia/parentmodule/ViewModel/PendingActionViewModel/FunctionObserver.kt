/*
 * Adapts a (T) -> Unit function into an androidx Observer that passes each onChanged value to it;
 * equals and hashCode use the wrapped function, so wrappers of one function instance compare
 * equal.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?) =
        other is Observer<*> && other is  FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
