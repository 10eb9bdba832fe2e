/*
 * Key function that ignores its item and always returns null.
 */
package com.solravia.parentmodule.View.childDash

internal class TransactionListNullKey : Function1<Any, Nothing?> {
    public override operator fun invoke(it: Any): Nothing? = null
}
