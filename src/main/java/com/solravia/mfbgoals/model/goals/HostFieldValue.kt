/*
 * Holds HostField's labelled text fields, but without the untyped arrayValue list.
 */
package com.solravia.mfbgoals.model.goals

data class HostFieldValue(

    val fieldType: String,
    val info: String,
    val label: String,
    val textValue: String
)
