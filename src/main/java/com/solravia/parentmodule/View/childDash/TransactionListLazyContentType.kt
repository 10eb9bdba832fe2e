/*
 * Turns an item-based content-type function into an index-based one, so an index outside items
 * throws.
 */
package com.solravia.parentmodule.View.childDash

internal class TransactionListLazyContentType(
    private val contentType: Function1<Any, Any>,
    private val items: List<Any>
) : Function1<Int, Any?> {
    public override operator fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
