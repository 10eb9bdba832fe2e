/*
 * Turns an item key function into an index lookup over items.
 */
package com.solravia.parentmodule.View.Dashboard

class ItemKeyAt(private val key: Function1<Any, Any>, private val items: List<Any>): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
