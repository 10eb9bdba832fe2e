/*
 * Draws the list item at a given index as a TransactionCardNew, passing along the shared click
 * handler and right-arrow flag.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TransactionListNewItemContent(
        private val items: List<Any?>,
        private val onClick: ((Any?) -> Unit)?,
        private val isRightArrow: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every item must be a TransactionGroupNew, or the cast throws ClassCastException.
        TransactionCardNew(items[index] as TransactionGroupNew, onClick, isRightArrow)
    }
}
