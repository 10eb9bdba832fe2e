/*
 * Pairs a Card with its dependent's name, UUID and optional user type key.
 */
package com.solravia.parentmodule.Model.Pcard

data class CardWithDependent(
    val card: Card,
    val dependentName: String,
    val userTypeKey: String?,
    val dependentUUID: String,
)
