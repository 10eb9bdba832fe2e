/*
 * Supplies per-index item content for a lazy list: each index draws RenderTogglechildcontrolItem
 * for items[index] with the stored user id and view model, with deletion turned off.
 */
package com.solravia.parentmodule.View.settingsView

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solravia.parentmodule.Model.settingsModel.Attributes
import com.solravia.parentmodule.Utils.viewModel

/**
 * Represents the content of a single item in the list
 */
private class ToggleChildControlItemContent(
    private val items: List<Attributes>,
    private val userUuid: String,
    private val viewModel: viewModel,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
            val item = items[index]
            // A keyless remember keeps one no-op drawer callback per item, passed unchanged on
            // every recomposition.
            val isDrawerOpen = remember { { _: Boolean -> } }

            RenderTogglechildcontrolItem(
                userUUID = userUuid,
                item = item,
                viewModel = viewModel,
                mDeleteiItem = false,
                isDrawerOpen = isDrawerOpen
            )
    }
}
