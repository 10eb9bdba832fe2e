/*
 * A mutable ArrayList of Child values whose list behavior is unchanged.
 */
package com.solravia.mfbearnings.Model

class ChildList : ArrayList<Child>() {
    /**
     * Every override just delegates to ArrayList, so lookups match by full data-class equality of
     * Child.
     */
    override fun contains(element: Child): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Child): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Child): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): Child {
        return super.removeAt(index)
    }

}
