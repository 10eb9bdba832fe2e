/*
 * Holds a labelled total with the same three string fields as TotalItem, but as a distinct type.
 */
package com.solravia.mfg.mdbcommon.customComponents

data class TotalItemGoals(
    val title: String,
    val currency: String,
    val amount: String,
)
