/*
 * Provides an object whose single-argument invoke returns null for every input.
 */
package com.solravia.mdbcommon.customComponents

import kotlin.jvm.internal.Lambda

// Lambda #1
object TasksListDefaultContentType : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
