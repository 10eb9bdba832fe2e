package com.solravia.parentmodule.View.settingsView

import com.solravia.parentmodule.Model.settingsModel.Attributes

/**
 * Provides content types for each item in the list
 */
private class ToggleChildControlItemContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Attributes>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Delegates by position, so items must match the list the lazy layout was given.
        return contentType(items[index])
    }
}
