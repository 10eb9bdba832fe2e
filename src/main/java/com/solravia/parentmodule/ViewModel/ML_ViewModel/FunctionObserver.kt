/*
 * Wraps a lambda that takes a nullable value as a LiveData Observer whose equality and hash follow
 * the wrapped function.
 */
package com.solravia.parentmodule.ViewModel.ML_ViewModel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Two wrappers match only when their delegates are equal; plain Observers without
            // FunctionAdapter never match.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
