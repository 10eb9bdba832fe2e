package com.solravia.parentmodule.View.settingsView

import com.solravia.parentmodule.Model.settingsModel.Attributes

/**
 * Provides keys for each item in the list
 */
private class ToggleChildControlItemKey(
    private val key: (item: Any) -> Any,
    private val items: List<Attributes>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // index must be within items. Returned keys must be unique, as lazy lists reject
        // duplicates.
        return key(items[index])
    }
}
