/*
 * Groups the guardian, dependent and card identifiers with value, reasons and block type.
 */
package com.solravia.parentmodule.Model.Pcard

data class BlockCard(
    val dependentUuid: String,
    val guardianUuid: String,
    val cardId: String,
    val value: String,
    val reason: String,
    val otherReason: String,
    val blockType: String
)
