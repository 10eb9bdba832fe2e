/*
 * Same fields as HostFieldValue but a separate type, so instances of the two never compare equal.
 */
package com.solravia.mfbgoals.model.goals

data class HostFieldValueNew(

    val fieldType: String,
    val info: String,
    val label: String,
    val textValue: String
)
