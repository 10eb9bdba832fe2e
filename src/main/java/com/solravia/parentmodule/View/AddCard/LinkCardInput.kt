/*
 * Groups three mutable strings: the child and parent CIF values and a card id.
 */
package com.solravia.parentmodule.View.AddCard

data class LinkCardInput(
    var childCif: String,
    var parentCif: String,
    var cardId: String,
)
