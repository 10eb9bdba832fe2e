/*
 * Another object whose invoke ignores its single argument and always returns null.
 */
package com.solravia.mdbcommon.customComponents

import kotlin.jvm.internal.Lambda

// Lambda #1
object TransactionListDoubleDefaultContentType : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(_unused_var: Any?): Nothing? = null
}
