/*
 * Pairs a label with its info text, both held as non-null strings.
 */
package com.solravia.parentmodule.Model.Pcard

data class DynamicField(
    val info: String,
    val label: String
)
