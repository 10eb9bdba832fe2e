/*
 * Adapts a per-item content-type function to an index-based lookup, so invoke(2) returns
 * contentType(items[2]), which may be null.
 */
package com.solravia.mdbcommon.customComponents

import kotlin.jvm.internal.Lambda

// Lambda #3
class PendingListItemContentType<T>(
  private val contentType: (item: T) -> Any?,
  private val items: List<T>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items.get(index))
}
