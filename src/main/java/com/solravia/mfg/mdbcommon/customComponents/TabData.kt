/*
 * Holds an integer icon resource id and a text label, with generated value equality.
 */
package com.solravia.mfg.mdbcommon.customComponents

data class TabData(val iconResId: Int, val label: String)
