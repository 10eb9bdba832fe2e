package com.solravia.parentmodule.View.childDash

import com.solravia.mdbcommon.customComponents.TransactionDouble

/**
 * Orders transactions by their date and time, newest first.
 */
class DateDescendingComparator : Comparator<TransactionDouble> {
    override fun compare(o1: TransactionDouble, o2: TransactionDouble): Int {
        // Arguments are swapped so later dateTime sorts first; compareValues ranks null lowest, so
        // nulls go last.
        return compareValues(o2.dateTime, o1.dateTime)
    }
}
