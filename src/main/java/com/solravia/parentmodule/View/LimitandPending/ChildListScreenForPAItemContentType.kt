/*
 * Maps a lazy list index to its content type by applying contentType to items[index].
 */
package com.solravia.parentmodule.View.LimitandPending

internal class ChildListScreenForPAItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: kotlin.collections.List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
