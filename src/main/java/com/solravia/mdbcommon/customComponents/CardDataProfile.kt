/*
 * Immutable record of six string fields, with generated equality, hashing and copy.
 */
package com.solravia.mdbcommon.customComponents

data class CardDataProfile(
    val id: String,
    val image: String,
    val idName : String,
    val name : String,
    val idAmount: String,
    val Amount: String
)
