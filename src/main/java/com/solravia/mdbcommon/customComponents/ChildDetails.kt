/*
 * Child account details as strings, each defaulting to empty when omitted.
 */
package com.solravia.mdbcommon.customComponents

data class ChildDetails(
    val userId: String = "",
    val title: String = "",
    val accno: String = "",
    val currency: String = "",
    val accountUuid: String = "",
    val amount: String = ""
)
