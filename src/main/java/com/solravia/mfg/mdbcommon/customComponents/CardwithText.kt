/*
 * Immutable data class holding text, icon and id strings; equality compares all three.
 */
package com.solravia.mfg.mdbcommon.customComponents

data class CardwithText(val text: String, val icon: String, val id: String)
