/*
 * Holds one labelled total whose amount is kept as preformatted text, not as a number.
 */
package com.solravia.mfg.mdbcommon.customComponents

data class TotalItem(
    val title: String,
    val currency: String,
    val amount: String,
)
