/*
 * Turns an item-based key function into the index-based form that lazy lists call.
 */
package com.solravia.parentmodule.View.childDash

internal class TransactionListLazyKey(
    private val key: Function1<Any, Any>,
    private val items: List<Any>
) : Function1<Int, Any> {
    public override operator fun invoke(index: Int): Any = key.invoke(items[index])
}
