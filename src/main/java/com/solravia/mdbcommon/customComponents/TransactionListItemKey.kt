/*
 * Index-based key lookup: invoke(i) applies key to items[i], and an index outside the list throws.
 */
package com.solravia.mdbcommon.customComponents

import kotlin.jvm.internal.Lambda

class TransactionListItemKey<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items.get(index))
}
