/*
 * Key function that returns null for every item passed in.
 */
package com.solravia.parentmodule.View.Dashboard

object ItemKeyNull : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
