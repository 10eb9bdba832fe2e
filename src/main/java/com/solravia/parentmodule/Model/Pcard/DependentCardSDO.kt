/*
 * Groups one dependent's non-null card list with that dependent's name and UUID string.
 */
package com.solravia.parentmodule.Model.Pcard

data class DependentCardSDO(
    val cards: List<Card>,
    val dependentName: String,
    val dependentUUID: String
)
