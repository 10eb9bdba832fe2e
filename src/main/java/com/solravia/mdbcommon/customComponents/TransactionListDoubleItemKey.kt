/*
 * Resolves a list index to the key that the key function computes for the untyped item stored
 * there.
 */
package com.solravia.mdbcommon.customComponents

import kotlin.jvm.internal.Lambda

class TransactionListDoubleItemKey(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>,
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items.get(index))
}
