/*
 * Holds a code and message pair, both non-null strings.
 */
package com.solravia.parentmodule.Model

data class FundValidationResponse(
    val code: String,
    val message: String
)
