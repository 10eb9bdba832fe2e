/*
 * Adapts a (String?) -> Unit lambda into a LiveData Observer, passing each onChanged value
 * straight to it.
 */
package com.solravia.parentmodule.View.LimitandPending

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class PendingForApprovalObserver(private val function: (String?) -> Unit) : Observer<String?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode follow the wrapped lambda, so two wrappers holding one lambda count as
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: String?) {
        function(value)
    }
}
