/*
 * Sorts transactions newest first by passing right before left to compareValues, so null dateTime
 * values sort last.
 */
package com.solravia.parentmodule.View.childDash

import com.solravia.mdbcommon.customComponents.TransactionDouble

class ViewStatementTransactionDoubleComparator<T> : Comparator<TransactionDouble> {
    override fun compare(left: TransactionDouble, right: TransactionDouble): Int {
        return compareValues(right.dateTime, left.dateTime)
    }
}
