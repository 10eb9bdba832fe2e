/*
 * Draws one task row by fetching the item at an index, casting it to TaskGroup and passing it to
 * TaskCard with the click handler.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lambda #4
class TasksListItemContent<T>(
  private val items: List<T>,
  private val onClick: (String) -> Unit,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    )  {
        // Any item that is not a TaskGroup makes this cast throw.
        val taskCard = items.get(index) as TaskGroup
        TaskCard(taskCard, onClick)
    }
}
