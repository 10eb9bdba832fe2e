/*
 * Immutable value holder shaped like hostFieldValueLists but adding label and info, and nesting a
 * single hostFieldValueLists instance rather than a collection.
 */
package com.solravia.parentmodule.Model

data class hostFieldValues(
    val fieldType : String,
    val textValue : String,
    val dateValue : String,
    val amountValue : Float,
    val currencyIsoCode : String,
    val byteValue : String,
    val arrayValue : String,
    val value : String,
    val label : String,
    val info : String,
    val hostFieldValueLists: hostFieldValueLists
)
