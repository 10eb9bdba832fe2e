/*
 * Renders each lazy-list row as a TransactionCardDouble for the transaction group at that index,
 * using the currency fixed at construction.
 */
package com.solravia.parentmodule.View.childDash

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.solravia.mdbcommon.customComponents.TransactionCardDouble
import com.solravia.mdbcommon.customComponents.TransactionGroupDouble

internal class TransactionListLazyItemContent(
    private val items: List<TransactionGroupDouble>,
    private val currency: String
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    public override operator fun invoke(scope: LazyItemScope, index: Int) {
        val item: TransactionGroupDouble = this.items[index]
        // Every row passes the same null and false arguments, and the LazyItemScope receiver is
        // never read.
        TransactionCardDouble(item, null, false, currency)
    }
}
