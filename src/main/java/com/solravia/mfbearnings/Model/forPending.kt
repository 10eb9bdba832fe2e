/*
 * Pairs worfflowID with an amount, both required non-null strings.
 */
package com.solravia.mfbearnings.Model

data class forPending(val worfflowID: String, val amount: String)
