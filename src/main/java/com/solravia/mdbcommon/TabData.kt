/*
 * Holds an icon resource id paired with a text label.
 */
package com.solravia.mdbcommon

data class TabData(val iconResId: Int, val label: String)
