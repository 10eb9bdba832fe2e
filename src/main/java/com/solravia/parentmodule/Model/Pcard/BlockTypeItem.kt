/*
 * One block type entry; its generated equals compares all nine fields, which BlockType lookups
 * use.
 */
package com.solravia.parentmodule.Model.Pcard

data class BlockTypeItem(
    val code: String,
    val description: String,
    val displaySequence: Int,
    val domain: String,
    val flags: Int,
    val flexField1: String,
    val flexField2: String,
    val flexField3: String,
    val status: String
)
