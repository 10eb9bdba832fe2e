/*
 * Holds one immutable record tying a task to a dependent and a guardian user, with payee details,
 * an amount and a status.
 */
package com.solravia.parentmodule.Model.LimitsandPending

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Missing strings
 * become empty, the amount becomes 0.0, and only purposeOfPayment can be null.
 */
data class SDOObj(
		val taskId              : String = "",
		val taskTitle           : String = "",
		val dependentUserId     : String = "",
		val guardianUserId      : String = "",
		val reason              : String = "",
		val payeeAccountName    : String = "",
		val purposeOfPayment    : String? = null,
		val payeeAccountNo      : String = "",
		val payeeUuid           : String = "",
		val amount              : Double = 0.0,
		val payeeName           : String = "",
		val payeeAlias          : String = "",
		val payeeAcctId         : String = "",
		val flexiField2         : String = "",
		val flexiField5         : String = "",
		val flexiField6         : String = "",
		val flexiField7         : String = "",
		val status              : String = ""
)
