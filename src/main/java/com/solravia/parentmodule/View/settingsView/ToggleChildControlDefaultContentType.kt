package com.solravia.parentmodule.View.settingsView

/**
 * Default content type for the list
 */
object ToggleChildControlDefaultContentType : (Any) -> Any? {
    /**
     * Every item gets the same null type, so any row can reuse another's composition.
     */
    override fun invoke(item: Any): Any? = null
}
