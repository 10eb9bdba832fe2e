/*
 * Observer of Unit that forwards each change to a wrapped function, with equals and hashCode based
 * on that function, so two wrappers around the same function compare equal.
 */
package com.solravia.mfbearnings.ViewModel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverWrapper(private val function: (Unit) -> Unit) : Observer<Unit>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean = other is Observer<*>&& other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: Unit) = function(value)
}
