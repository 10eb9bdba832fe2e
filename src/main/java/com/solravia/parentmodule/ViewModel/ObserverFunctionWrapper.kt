/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each onChanged value
 * straight to that function.
 */
package com.solravia.parentmodule.ViewModel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality and hash follow the wrapped function, so two wrappers around the same function
        // count as the same observer.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int { return functionDelegate.hashCode() }

    override fun onChanged(p0: Any?) { function.invoke(p0) }
}
