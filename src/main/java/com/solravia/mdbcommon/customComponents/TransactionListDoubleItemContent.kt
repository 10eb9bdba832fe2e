/*
 * Renders the row at a given index as a TransactionCardDouble, forwarding the click handler, arrow
 * flag and currency string held by the instance.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TransactionListDoubleItemContent(
    private val items: List<Any?>,
    private val onClick: (Any?) -> Unit,
    private val isRightArrow: Boolean,
    private val currency: String,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The list is untyped, so any element that is not a TransactionGroupDouble, null included,
        // makes this cast throw.
        val transactionGroup = items.get(index) as TransactionGroupDouble
        TransactionCardDouble(
            transactionGroup,
            onClick, isRightArrow, currency
        )
    }
}
