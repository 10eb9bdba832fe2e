/*
 * Sorts transaction groups newest first by passing right before left to compareValues, so null
 * dates sort last.
 */
package com.solravia.parentmodule.View.childDash

import com.solravia.mdbcommon.customComponents.TransactionGroupDouble

class ViewStatementTransactionGroupComparator<T> : Comparator<TransactionGroupDouble> {
    override fun compare(left: TransactionGroupDouble, right: TransactionGroupDouble): Int {
        return compareValues(right.date, left.date)
    }
}
