/*
 * Immutable record of six string fields; as a data class it compares by value.
 */
package com.solravia.parentmodule.Model

data class payeeType(
    val payeeTypeId: String,
    val payeeTypeName: String,
    val dataFcqn: String,
    val programId: String,
    val appId: String,
    val status: String
)
