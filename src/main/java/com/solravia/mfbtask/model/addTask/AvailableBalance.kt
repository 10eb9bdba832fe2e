/*
 * Holds an account balance and a status, both kept as plain strings.
 */
package com.solravia.mfbtask.model.addTask

data class AvailableBalance(
    val accountBalance: String,
    val status: String
)
