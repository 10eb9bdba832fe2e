package com.solravia.parentmodule.View.LimitandPending

// Default content type for list items: none.
internal object ChildListScreenForPAItemKeyNull : (Any?) -> Any? {

    /**
     * The argument is ignored, and every item maps to null.
     */
    override fun invoke(_unused: Any?): Any? {
        return null
    }
}
