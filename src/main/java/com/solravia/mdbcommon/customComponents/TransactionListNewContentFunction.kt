/*
 * Returns the content type of the item at a given list index by passing that item to the supplied
 * contentType function.
 */
package com.solravia.mdbcommon.customComponents

class TransactionListNewContentFunction(
        private val contentType: (Any?) -> Any?,
        private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
