/*
 * Pairs a display text with an icon, both held as plain strings.
 */
package com.solravia.mdbcommon.customComponents

data class CardwithText(
    val text: String,val icon:String
)
