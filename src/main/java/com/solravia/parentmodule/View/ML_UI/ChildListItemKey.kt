/*
 * Maps a list index to the key the lambda returns for that item.
 */
package com.solravia.parentmodule.View.ML_UI

internal class ChildListItemKey(val key: (item: Any?) -> Any, val items : List<Any?>): Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
