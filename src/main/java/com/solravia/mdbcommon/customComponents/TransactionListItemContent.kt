/*
 * Draws the transaction row at an index with TransactionCard, passing the nullable click handler
 * as onSelectList along with the arrow flag.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lambda #4
class TransactionListItemContent<T>(
    private val items: List<T>,
    private val onClick: ((String) -> Unit)?,
    private val isRightArrow: Boolean
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Each item must be a TransactionGroup or this cast throws.
        val transactionGroup = items.get(index) as TransactionGroup
        TransactionCard(transactionGroup, onSelectList = onClick, isRightArrow = isRightArrow)
    }
}
