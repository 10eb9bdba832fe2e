/*
 * Immutable value holder in which amountValue is a Float and every other property is a non-null
 * String.
 */
package com.solravia.parentmodule.Model

data class hostFieldValueLists(
    val fieldType : String,
    val textValue : String,
    val dateValue : String,
    val amountValue : Float,
    val currencyIsoCode : String,
    val byteValue : String,
    val groupLabel : String,
    val arrayValue : String,
    val value : String,


    )
