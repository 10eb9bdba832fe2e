package com.solravia.mfbearnings.View.parent_earnings

import com.solravia.mdbcommon.customComponents.Transaction

// Orders transactions by date and time, newest first
class TransactionDateTimeComparator<T> : Comparator<T> {
    /**
     * Swapped arguments give descending order; nulls sort last. Non-Transaction elements throw
     * ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues((b as Transaction).dateTime,(a as Transaction).dateTime)
}
