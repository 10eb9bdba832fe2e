/*
 * Pairs a list of DependentCardSDO entries with a code and message.
 */
package com.solravia.parentmodule.Model.Pcard

data class CardList(
    val code: String,
    val dependentCardSDOs: List<DependentCardSDO>,
    val message: String
)
