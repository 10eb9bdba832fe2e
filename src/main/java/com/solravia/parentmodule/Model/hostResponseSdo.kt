/*
 * Immutable host response record grouping status, reference and failure strings, rate and amount
 * numbers, one nested hostFieldValues and a fees value.
 */
package com.solravia.parentmodule.Model

data class hostResponseSdo(
    val hostStatusCode : String,
    val status : String,
    val hostRefNo : String,
    val hostRefDate : String,
    val failureErrorCode : String,
    val failureErrorText : String,
    val txnXRate : Int,
    val txnXAmount : Float,
    val localXRate : Int,
    val localXAmount : Float,
    val hostFieldValues: hostFieldValues,
    val fees : fees


)
