/*
 * A mutable list of Account values whose overridden members only forward to ArrayList, so it
 * behaves as a plain ArrayList.
 */
package com.solravia.parentmodule.Model.Child

class AccountList : ArrayList<Account>() {

    /**
     * Matching uses Account's data-class equality, comparing every property.
     */
    override fun contains(element: Account): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Account): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Account): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): Account {
        return super.removeAt(index)
    }

    /**
     * Removes only the first equal element, returning false when none matches.
     */
    override fun remove(element: Account): Boolean {
        return super.remove(element)
    }
}
