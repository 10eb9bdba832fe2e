/*
 * Pairs a workflow id with an amount as strings; both default, so forPending() needs no arguments.
 */
package com.solravia.parentmodule.Model.LimitsandPending

data class forPending(
    val worfflowID : String = "",
    val amount : String = "",
)
