/*
 * Groups the dependent, card, birth-date, CVV and guardian identifiers as one immutable value.
 */
package com.solravia.parentmodule.Model.Pcard

data class PostResetPin(
    val dependentUuid: String,
    val cardId: String,
    val dateOfBirth: String,
    val cvv: String,
    val guardianUuid: String
)
