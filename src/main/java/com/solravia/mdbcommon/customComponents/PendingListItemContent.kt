/*
 * Renders one pending-list row by looking up the item at a given index and drawing it with
 * PendingCard, passing along the instance's click handler and pendingType.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Lambda #4
class PendingListItemContent<T>(
  private val items: List<T>,
  private val onClick: (String, String, String, String) -> Unit,
  private val pendingType: PendingType,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Each item must be a TaskGroup or this cast throws; the scope argument is not used.
        val task = items.get(index) as TaskGroup
        PendingCard(task, onClick, pendingType)
    }
}
