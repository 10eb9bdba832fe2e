/*
 * A content-type function that ignores its item and always returns null.
 */
package com.solravia.parentmodule.View.ML_UI

internal object ChildListItemNullContentType : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
