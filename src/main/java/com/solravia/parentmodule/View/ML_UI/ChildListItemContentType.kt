/*
 * Maps a list index to the content type the lambda gives for that item.
 */
package com.solravia.parentmodule.View.ML_UI

internal class ChildListItemContentType(val contentType: (item: Any?) -> Any?, val items : List<Any?>): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
