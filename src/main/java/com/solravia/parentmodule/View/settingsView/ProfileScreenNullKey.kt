package com.solravia.parentmodule.View.settingsView

import unnamed.ArityLambda
import unnamed.UnaryFunction

// Key selector for list items that always yields no key.
class ProfileScreenNullKey : ArityLambda(1), UnaryFunction {
    override fun invoke(p1: Any?): Nothing? {
       return null
    }

    companion object {
        /**
         * Stateless, so one static instance serves every caller.
         */
        @JvmField
        val INSTANCE = ProfileScreenNullKey()
    }
}
