/*
 * Turns a per-item key function into an index-based one, so invoke(i) yields key(items[i]).
 */
package com.solravia.mdbcommon.customComponents

import kotlin.jvm.internal.Lambda

// Lambda #2
class PendingListItemKey<T>(
  private val key: (item: T) -> Any,
  private val items: List<T>,
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items.get(index))
}
