package com.solravia.mfbearnings.View.parent_earnings

import com.solravia.mfbearnings.Model.TaskModel

// Orders tasks by status change date, newest first
class TaskStatusChangeDateComparator<T> : Comparator<T> {
    /**
     * Swapped arguments give descending order; nulls sort last. Non-TaskModel elements throw
     * ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues((b as TaskModel).statusChangeDate, (a as TaskModel).statusChangeDate)
}
