/*
 * Index-to-content-type adapter over an untyped list; unlike the generic variants, contentType
 * here must return a non-null value.
 */
package com.solravia.mdbcommon.customComponents

import kotlin.jvm.internal.Lambda

class TransactionListDoubleItemContentType(
    private val contentType: (item: Any?) -> Any,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any = contentType(items.get(index))
}
