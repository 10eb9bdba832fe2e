/*
 * A typed list of report code entries that overrides lookup, size and removal members.
 */
package com.solravia.parentmodule.Model.LimitsandPending

class ReportCode : ArrayList<ReportCodeItem>(){
    /**
     * Each override here only delegates to ArrayList, so the behaviour is unchanged.
     */
    override fun contains(element: ReportCodeItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    /**
     * Matching uses ReportCodeItem's data-class equality and returns -1 when nothing matches.
     */
    override fun indexOf(element: ReportCodeItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ReportCodeItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): ReportCodeItem {
        return super.removeAt(index)
    }

    /**
     * This removes only the first equal element.
     */
    override fun remove(element: ReportCodeItem): Boolean {
        return super.remove(element)
    }
}
