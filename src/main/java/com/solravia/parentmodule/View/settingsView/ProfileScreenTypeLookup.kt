/*
 * Turns a per-item content-type function into an index-based one: the Number argument becomes an
 * Int index into items.
 */
package com.solravia.parentmodule.View.settingsView

import unnamed.ArityLambda
import unnamed.UnaryFunction

class ProfileScreenTypeLookup(
    private val contentType: UnaryFunction,
    private val items: List<Any?>
) : ArityLambda(1), UnaryFunction {
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())

    fun invoke(p1: Int): Any? = contentType.invoke(items[p1])
}
