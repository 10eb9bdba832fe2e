/*
 * Adapts a function value to a LiveData Observer. onChanged forwards each value to that function,
 * and equality and hash code depend only on the wrapped function.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import androidx.lifecycle.Observer
import unnamed.jb0
import unnamed.rb0
import unnamed.sb0

class ObserverFunctionWrapper<T>(private val function: jb0<T?, Unit>) :
    Observer<T>, sb0 {

    override fun getFunctionDelegate(): rb0<*> = function



    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            // An Observer that does not also implement sb0 has no delegate to compare, so it is
            // never equal to this wrapper.
            if (other !is sb0) return false
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }



    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T?) {
        function(value)
    }

}
