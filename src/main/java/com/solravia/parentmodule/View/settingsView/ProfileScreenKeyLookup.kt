/*
 * Turns a per-item key function into an index-based one: the Number argument becomes an Int index
 * into items.
 */
package com.solravia.parentmodule.View.settingsView

import unnamed.ArityLambda
import unnamed.UnaryFunction

class ProfileScreenKeyLookup(
    private val key: UnaryFunction,
    private val items: List<Any?>
) : ArityLambda(1), UnaryFunction {
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())

    fun invoke(p1: Int): Any? = key.invoke(items[p1])
}
