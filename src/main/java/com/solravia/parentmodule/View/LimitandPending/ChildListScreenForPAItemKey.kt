/*
 * Maps a lazy list index to its item key by applying key to items[index].
 */
package com.solravia.parentmodule.View.LimitandPending

internal class ChildListScreenForPAItemKey(
    private val key: (Any?) -> Any?,
    private val items: kotlin.collections.List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
