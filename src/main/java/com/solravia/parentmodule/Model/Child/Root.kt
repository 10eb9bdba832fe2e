/*
 * Wraps a mutable java.util.ArrayList of ChildCard entries as one top-level value.
 */
package com.solravia.parentmodule.Model.Child

import java.util.ArrayList

data class Root(
    val cards: ArrayList<ChildCard>
)
