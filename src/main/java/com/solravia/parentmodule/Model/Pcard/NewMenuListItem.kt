/*
 * Describes one menu entry, holding its display sequence and flags as integers and its status as a
 * string.
 */
package com.solravia.parentmodule.Model.Pcard

data class NewMenuListItem(
    val code: String,
    val description: String,
    val displaySequence: Int,
    val domain: String,
    val flags: Int,
    val flexField1: String,
    val status: String
)
