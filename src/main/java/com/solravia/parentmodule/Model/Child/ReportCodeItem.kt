/*
 * Immutable value for one report code: description, display order, domain, flags, flex fields,
 * status.
 */
package com.solravia.parentmodule.Model.Child

data class ReportCodeItem(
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
