/*
 * Wraps a response code and message around a list of card options that may contain null entries.
 */
package com.solravia.parentmodule.Model.Pcard

data class MenuList(
    val code: String,
    val manageCardOptions: List<ManageCardOption?>,
    val message: String
)
