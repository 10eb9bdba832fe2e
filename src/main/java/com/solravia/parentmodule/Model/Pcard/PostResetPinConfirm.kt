/*
 * Holds the same five non-null fields as PostResetPin, plus a pinBlock string.
 */
package com.solravia.parentmodule.Model.Pcard

data class PostResetPinConfirm(
     val dependentUuid: String,
     val cardId: String,
     val dateOfBirth: String,
     val cvv: String,
     val pinBlock: String,
     val guardianUuid: String
)
