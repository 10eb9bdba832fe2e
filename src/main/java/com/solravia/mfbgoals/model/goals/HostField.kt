/*
 * Labelled field record carrying both a text value and an untyped list.
 */
package com.solravia.mfbgoals.model.goals

data class HostField(
    val arrayValue: List<Any>,
    val fieldType: String,
    val info: String,
    val label: String,
    val textValue: String
)
